/*
 * Binds the horizontal fast-scroller layout, whose bubble text and handle image are inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * binds the parent itself, so getRoot returns the parent, not a new view. bind looks up the two
 * child views by id in a fixed order and throws, naming the first one it cannot find.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;

public final class FastscrollerHandleHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollerBubble;

  @NonNull
  public final ImageView fastscrollerHandle;

  private FastscrollerHandleHorizontalBinding(@NonNull final View rootView,
      @NonNull final TextView fastscrollerBubble, @NonNull final ImageView fastscrollerHandle) {
    this.rootView = rootView;
    this.fastscrollerBubble = fastscrollerBubble;
    this.fastscrollerHandle = fastscrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FastscrollerHandleHorizontalBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The parent is both the attach target and the binding's root, so a null parent is refused
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fastscroller_handle_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static FastscrollerHandleHorizontalBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if the bubble is found but the handle is not, the message carries the resource name
    // of fastscroller_handle.
    int id;
    missingId: {
      id = R.id.fastscroller_bubble;
      final TextView fastscrollerBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      final ImageView fastscrollerHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      return new FastscrollerHandleHorizontalBinding((View) rootView, fastscrollerBubble, fastscrollerHandle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
