/*
 * Wraps the activity_h5 layout in one object whose view fields are all fixed once it is built. The
 * inflate methods build the view tree and pass its root to bind. bind looks up each required child
 * by id, stops at the first one that is absent, and calls the private constructor only when every
 * view is found. The root LinearLayout is also exposed as h5layout, so callers can reach it
 * through either that field or getRoot.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.smallbuer.jsbridge.core.BridgeWebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout h5layout;

  /**
   * Declared as the jsbridge BridgeWebView, so the view at R.id.mWebView must be that class; a
   * plain WebView there would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final BridgeWebView mWebView;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final Toolbar recentHistoryToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout h5layout,
      @NonNull BridgeWebView mWebView, @NonNull TextView moreBtn, @NonNull Toolbar recentHistoryToolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.h5layout = h5layout;
    this.mWebView = mWebView;
    this.moreBtn = moreBtn;
    this.recentHistoryToolbar = recentHistoryToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when a parent is given; the parent only supplies layout
    // params. Attaching is done below, so bind always receives the layout's own root. A caller
    // that passes attachToParent true must also pass a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this labeled block lets the
    // code after it name the view that was missing. Checks run in field order, and the first
    // absent view is the one reported.
    missingId: {
      LinearLayout h5layout = (LinearLayout) rootView;

      id = R.id.mWebView;
      BridgeWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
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

      return new ActivityH5Binding((LinearLayout) rootView, h5layout, mWebView, moreBtn,
          recentHistoryToolbar, toolbarTitle);
    }
    // getResourceName returns the full resource name. For example, if more_btn is absent, the
    // message reads "Missing required view with ID: " followed by a name of the form
    // package:id/more_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
