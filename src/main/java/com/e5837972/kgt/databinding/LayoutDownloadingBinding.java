/*
 * Binds the layout_downloading layout, whose root is a SwipeRefreshLayout. Inflation creates the
 * tree from the layout resource and passes its root to bind, which resolves five child views by ID
 * and builds the binding through the private constructor. The root is also published as
 * refreshView, so callers can reach the refresh container through either that field or getRoot().
 * An instance is returned only when every lookup succeeds.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class LayoutDownloadingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout downloadingPannel;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final LinearLayout toolbartop2;

  private LayoutDownloadingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout downloadingPannel, @NonNull LinearLayout nullpanel,
      @NonNull TextView nulltext, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout refreshView, @NonNull LinearLayout toolbartop2) {
    this.rootView = rootView;
    this.downloadingPannel = downloadingPannel;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.toolbartop2 = toolbartop2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout parameters without
    // adding the view. The following check adds it only when asked, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Children are searched in a fixed order: downloading_pannel, nullpanel, nulltext,
    // recyclerview, then toolbartop2. A null result breaks out at once, leaving the failing ID in
    // id. For example, if recyclerview is absent, toolbartop2 is never searched and the message
    // carries the resource name of recyclerview.
    missingId: {
      id = R.id.downloading_pannel;
      LinearLayout downloadingPannel = ViewBindings.findChildViewById(rootView, id);
      if (downloadingPannel == null) {
        break missingId;
      }

      id = R.id.nullpanel;
      LinearLayout nullpanel = ViewBindings.findChildViewById(rootView, id);
      if (nullpanel == null) {
        break missingId;
      }

      id = R.id.nulltext;
      TextView nulltext = ViewBindings.findChildViewById(rootView, id);
      if (nulltext == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // refreshView is not looked up: it is the root cast to SwipeRefreshLayout. A root of another
      // type throws ClassCastException here, after the first four children were found.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      id = R.id.toolbartop2;
      LinearLayout toolbartop2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbartop2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up referring to the
      // same object.
      return new LayoutDownloadingBinding((SwipeRefreshLayout) rootView, downloadingPannel,
          nullpanel, nulltext, recyclerview, refreshView, toolbartop2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that catch a broader exception type will
    // see it as a null-related failure with the ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
