/*
 * Wraps one inflated playing_list_fragment layout, exposing its root LinearLayout, a close
 * ImageView and a RecyclerView. inflate turns the resource into views and passes the root to bind.
 * bind resolves the two children by id and constructs the instance. If either child is absent,
 * bind throws a NullPointerException naming the missing id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class PlayingListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * This is the same object as rootView, assigned by casting the root in bind rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout moreFrament;

  @NonNull
  public final RecyclerView popList;

  private PlayingListFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout moreFrament, @NonNull RecyclerView popList) {
    this.rootView = rootView;
    this.close = close;
    this.moreFrament = moreFrament;
    this.popList = popList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the explicit addView below does that when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.playing_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast runs after close is found but before pop_list is checked. A root that is not a
      // LinearLayout therefore throws ClassCastException even if pop_list is missing.
      LinearLayout moreFrament = (LinearLayout) rootView;

      id = R.id.pop_list;
      RecyclerView popList = ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
        break missingId;
      }

      return new PlayingListFragmentBinding((LinearLayout) rootView, close, moreFrament, popList);
    }
    // Reached only via a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
