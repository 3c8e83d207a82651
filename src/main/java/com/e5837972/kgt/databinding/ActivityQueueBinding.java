/*
 * Gives typed access to the activity_queue layout: a recycler list and its fast scroller inside a
 * ConstraintLayout root. The inflate methods build the tree and call bind, which looks up both
 * children and constructs the binding. A missing child stops binding with a NullPointerException
 * naming its id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.FastScroller;
import com.e5837972.commons.views.MyRecyclerView;
import com.e5837972.kgt.R;

public final class ActivityQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityQueueHolder;

  @NonNull
  public final FastScroller queueFastscroller;

  @NonNull
  public final MyRecyclerView queueList;

  private ActivityQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityQueueHolder, @NonNull FastScroller queueFastscroller,
      @NonNull MyRecyclerView queueList) {
    this.rootView = rootView;
    this.activityQueueHolder = activityQueueHolder;
    this.queueFastscroller = queueFastscroller;
    this.queueList = queueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the holder, so activityQueueHolder and getRoot return the same
      // object. This cast runs before any lookup, so a wrongly typed root throws
      // ClassCastException instead of a missing-view error.
      ConstraintLayout activityQueueHolder = (ConstraintLayout) rootView;

      id = R.id.queue_fastscroller;
      FastScroller queueFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (queueFastscroller == null) {
        break missingId;
      }

      id = R.id.queue_list;
      MyRecyclerView queueList = ViewBindings.findChildViewById(rootView, id);
      if (queueList == null) {
        break missingId;
      }

      // Both casts of rootView refer to the same object, already checked by the cast above.
      return new ActivityQueueBinding((ConstraintLayout) rootView, activityQueueHolder,
          queueFastscroller, queueList);
    }
    // Reached only when the scroller or the list is absent; id names whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
