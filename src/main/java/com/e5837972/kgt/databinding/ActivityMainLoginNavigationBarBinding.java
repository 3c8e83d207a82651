/*
 * Binds a small layout whose LinearLayout root holds an ImageButton and a TextView.
 * ActivityMainLoginBinding.bind builds one from its ly_retrieve_bar child, and the inflate methods
 * create one on their own from activity_main_navigation_bar.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityMainLoginNavigationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibNavigationBack;

  @NonNull
  public final TextView tvNavigationLabel;

  private ActivityMainLoginNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibNavigationBack, @NonNull TextView tvNavigationLabel) {
    this.rootView = rootView;
    this.ibNavigationBack = ibNavigationBack;
    this.tvNavigationLabel = tvNavigationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; with attachToParent true the root is added by addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static ActivityMainLoginNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_login_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ib_navigation_back, then tv_navigation_label; if both are absent, only
   * ib_navigation_back is named. The root is cast to LinearLayout last, so a root of another class
   * throws a ClassCastException even when both children exist.
   */
  @NonNull
  public static ActivityMainLoginNavigationBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ib_navigation_back;
      ImageButton ibNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ibNavigationBack == null) {
        break missingId;
      }

      id = R.id.tv_navigation_label;
      TextView tvNavigationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationLabel == null) {
        break missingId;
      }

      return new ActivityMainLoginNavigationBarBinding((LinearLayout) rootView, ibNavigationBack,
          tvNavigationLabel);
    }
    // For a missing label the message ends in ":id/tv_navigation_label". When this runs inside the
    // login binding's bind, that exception propagates out unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
