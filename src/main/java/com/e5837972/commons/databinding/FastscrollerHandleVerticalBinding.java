/*
 * Binds the vertical fast-scroller layout: a bubble TextView and a handle ImageView that inflate
 * places directly inside a given parent. The parent then serves as the binding's root, so getRoot
 * hands back the caller's own container. bind checks the bubble first and the handle second, and
 * stops at the first one that is absent.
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

public final class FastscrollerHandleVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollerBubble;

  @NonNull
  public final ImageView fastscrollerHandle;

  private FastscrollerHandleVerticalBinding(@NonNull final View rootView,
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
  public static FastscrollerHandleVerticalBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A null parent would leave nothing to inflate into or bind, so it is rejected up front with
    // the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fastscroller_handle_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static FastscrollerHandleVerticalBinding bind(@NonNull final View rootView) {
    // The labeled block is left by break as soon as a lookup returns null. Because id is set just
    // before each lookup, a missing bubble reports fastscroller_bubble even if the handle is also
    // missing.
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

      return new FastscrollerHandleVerticalBinding((View) rootView, fastscrollerBubble,
          fastscrollerHandle);
    }
    // Only reached through a break; the message pairs the fixed prefix with the failing id's
    // resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
