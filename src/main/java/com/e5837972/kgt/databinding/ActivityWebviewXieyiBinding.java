/*
 * Binds the web-page layout, which has a ConstraintLayout root and five children: an ImageView, a
 * Group, a Toolbar, a TextView and a WebView. The inflate overloads build the view tree and
 * delegate to bind. bind finds the five children by id in order and throws on the first one that
 * is absent. The private constructor only stores the results for the public fields and getRoot.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Holds the views of R.layout.activity_webview_xieyi, a web page under a toolbar with a loading
 * panel.
 */
public final class ActivityWebviewXieyiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animImage;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility set on it is applied to every view
   * it references, so loadpanel shows or hides those views together.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final Toolbar recentHistoryToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  private ActivityWebviewXieyiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animImage, @NonNull Group loadpanel, @NonNull Toolbar recentHistoryToolbar,
      @NonNull TextView toolbarTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.loadpanel = loadpanel;
    this.recentHistoryToolbar = recentHistoryToolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attach stays false so the inflated
    // root, not the parent, comes back; it is added explicitly below.
    View root = inflater.inflate(R.layout.activity_webview_xieyi, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewXieyiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Falling out of this block means one lookup failed, and id then holds that lookup's id; the
    // return inside runs only when all five views were found.
    missingId: {
      id = R.id.anim_image;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.loadpanel;
      // Group is a View subclass, so findChildViewById locates it among the root's descendants
      // like any other child.
      Group loadpanel = ViewBindings.findChildViewById(rootView, id);
      if (loadpanel == null) {
        break missingId;
      }

      id = R.id.recent_history_toolbar;
      Toolbar recentHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recentHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityWebviewXieyiBinding((ConstraintLayout) rootView, animImage, loadpanel,
          recentHistoryToolbar, toolbarTitle, webview);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
