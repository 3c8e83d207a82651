/*
 * Binds more_fragment, a FrameLayout root that contains a RecyclerView, pop_list_view. bind uses
 * the root both as the private rootView and as the public moreFrament field, then looks up the
 * RecyclerView among the root's children. It returns the holder, or throws a NullPointerException
 * naming pop_list_view when that child is absent.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, kept as a separate field so the root can be reached by
   * this name as well as through getRoot().
   */
  @NonNull
  public final FrameLayout moreFrament;

  @NonNull
  public final RecyclerView popListView;

  private MoreFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout moreFrament,
      @NonNull RecyclerView popListView) {
    this.rootView = rootView;
    this.moreFrament = moreFrament;
    this.popListView = popListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached even when attaching is requested, so the addView call below
    // is the only place where parent gains the view.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      FrameLayout moreFrament = (FrameLayout) rootView;
      id = R.id.pop_list_view;
      RecyclerView popListView = ViewBindings.findChildViewById(rootView, id);
      if (popListView == null) {
        break missingId;
      }

      return new MoreFragmentBinding((FrameLayout) rootView, moreFrament, popListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
