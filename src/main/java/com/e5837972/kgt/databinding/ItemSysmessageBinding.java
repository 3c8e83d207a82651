/*
 * Holds the three text views of one system-message row, each found once by id, so callers can set
 * content, name and time without looking them up again. A caller either inflates the row layout,
 * which then goes through bind, or binds a view it already has. In both cases bind returns a
 * binding only when all three ids are present and throws otherwise.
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

/**
 * Row binding for item_sysmessage, a system message.
 */
public final class ItemSysmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemSysmessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, then adds the view by
    // hand; parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sysmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysmessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSysmessageBinding((LinearLayout) rootView, tvContent, tvName, tvTime);
    }
    // getResourceName turns the id left by the failed step into its resource name for the message,
    // e.g. a layout with tv_content but no tv_name reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
