/*
 * Caches the avatar and the name, text and time views of one received-message row so they can be
 * set directly. inflate builds the row from item_text_receive and passes it to bind. bind looks up
 * each view by id in a fixed order and returns the binding only when all four exist. The avatar is
 * a SimpleDraweeView from the Fresco library, so images are loaded into it through that library.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row binding for item_text_receive, a text message from the other member.
 */
public final class ItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemTextReceiveBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not applied until the caller
    // adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching layout
    // params; the separate addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextReceiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      // Each step sets id before it searches, so if a lookup fails, id holds the id that failed.
      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level view
      // has another type.
      return new ItemTextReceiveBinding((LinearLayout) rootView, ivAvatar, tvName, tvText, tvTime);
    }
    // Names only the first absent view; views later in the order are not checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
