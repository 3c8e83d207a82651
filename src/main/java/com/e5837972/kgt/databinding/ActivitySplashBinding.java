/*
 * Binds the splash layout. inflate reads R.layout.activity_splash, and bind looks up six child
 * views in a fixed order and stores them with the root in final fields. A lookup that returns null
 * ends the search at once and becomes a NullPointerException naming that view's resource name, so
 * a partly filled binding is never returned. getRoot hands back the root typed as
 * ConstraintLayout.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mBottomAdimg;

  @NonNull
  public final TextView mBottomAdtext;

  @NonNull
  public final RelativeLayout mBottomTips;

  @NonNull
  public final ProgressBar mprogressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * mBottomAdtext and progressText are both TextView, so swapping them still compiles; keep the
   * order bind's call uses.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mBottomAdimg, @NonNull TextView mBottomAdtext,
      @NonNull RelativeLayout mBottomTips, @NonNull ProgressBar mprogressBar,
      @NonNull TextView progressText, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.mBottomAdimg = mBottomAdimg;
    this.mBottomAdtext = mBottomAdtext;
    this.mBottomTips = mBottomTips;
    this.mprogressBar = mprogressBar;
    this.progressText = progressText;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches the root only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in this order. If mprogressBar is absent, id holds R.id.mprogressBar at the
    // break, the progressText and splash_container lookups never run, and the error names
    // mprogressBar.
    missingId: {
      id = R.id.mBottomAdimg;
      ImageView mBottomAdimg = ViewBindings.findChildViewById(rootView, id);
      if (mBottomAdimg == null) {
        break missingId;
      }

      id = R.id.mBottomAdtext;
      TextView mBottomAdtext = ViewBindings.findChildViewById(rootView, id);
      if (mBottomAdtext == null) {
        break missingId;
      }

      id = R.id.mBottomTips;
      RelativeLayout mBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (mBottomTips == null) {
        break missingId;
      }

      id = R.id.mprogressBar;
      ProgressBar mprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (mprogressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, mBottomAdimg, mBottomAdtext,
          mBottomTips, mprogressBar, progressText, splashContainer);
    }
    // The name comes from the last ID assigned before the break, which is the ID of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
