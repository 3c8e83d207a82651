/*
 * Binds the listitem_ad_native_album layout, whose RelativeLayout root holds a FrameLayout and a
 * TextView. Both inflate overloads create the view tree from the layout resource and delegate to
 * bind. bind finds iv_listitem_express and then num, and it builds an instance only when both are
 * present. There is no separate field for the root; it is reachable only through getRoot().
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ListitemAdNativeAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  @NonNull
  public final TextView num;

  private ListitemAdNativeAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivListitemExpress, @NonNull TextView num) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdNativeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the layout parameters.
    // The conditional addView then attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.listitem_ad_native_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdNativeAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The FrameLayout is searched before the TextView. If iv_listitem_express is absent, num is
    // never searched and the error names iv_listitem_express.
    missingId: {
      id = R.id.iv_listitem_express;
      FrameLayout ivListitemExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-RelativeLayout root throws
      // ClassCastException after both children were found.
      return new ListitemAdNativeAlbumBinding((RelativeLayout) rootView, ivListitemExpress, num);
    }
    // id still holds the last ID searched, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
