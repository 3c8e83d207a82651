/*
 * Binds the listitem_ad_native_trackitem layout, which has a RelativeLayout root and one required
 * FrameLayout child. inflate creates the view tree and calls bind. bind looks up
 * iv_listitem_express and builds the binding only if it exists, so the field is never null on a
 * returned instance.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ListitemAdNativeTrackitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  private ListitemAdNativeTrackitemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivListitemExpress) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdNativeTrackitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeTrackitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters during inflation; the view is attached afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_ad_native_trackitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdNativeTrackitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With a single lookup, the only possible failure names iv_listitem_express.
    missingId: {
      id = R.id.iv_listitem_express;
      FrameLayout ivListitemExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the child was found, so any other root type
      // throws ClassCastException here.
      return new ListitemAdNativeTrackitemBinding((RelativeLayout) rootView, ivListitemExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
