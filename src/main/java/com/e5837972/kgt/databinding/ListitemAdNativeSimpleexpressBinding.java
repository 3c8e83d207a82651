/*
 * Binds the listitem_ad_native_simpleexpress layout. It uses the same child IDs, types and lookup
 * order as the express item binding, but inflates a different layout resource. inflate creates the
 * views and delegates to bind. bind resolves three Buttons, a RelativeLayout and a FrameLayout
 * beneath a RelativeLayout root, and an instance exists only when all five were found. getRoot()
 * is the only access to the root view.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ListitemAdNativeSimpleexpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeadByshipin;

  @NonNull
  public final Button closeadByvip;

  @NonNull
  public final Button closeadOne;

  @NonNull
  public final RelativeLayout closeaditem;

  @NonNull
  public final FrameLayout ivListitemExpress;

  private ListitemAdNativeSimpleexpressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeadByshipin, @NonNull Button closeadByvip, @NonNull Button closeadOne,
      @NonNull RelativeLayout closeaditem, @NonNull FrameLayout ivListitemExpress) {
    this.rootView = rootView;
    this.closeadByshipin = closeadByshipin;
    this.closeadByvip = closeadByvip;
    this.closeadOne = closeadOne;
    this.closeaditem = closeaditem;
    this.ivListitemExpress = ivListitemExpress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdNativeSimpleexpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeSimpleexpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource ID differs from the express binding. Passing the parent with false uses
    // its layout parameters without attaching, and the later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_ad_native_simpleexpress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdNativeSimpleexpressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The five children are searched one after another, and id records the current target. A
    // missing closead_byvip, for example, stops the block before closead_one, closeaditem and
    // iv_listitem_express are searched, and the error names closead_byvip.
    missingId: {
      id = R.id.closead_byshipin;
      Button closeadByshipin = ViewBindings.findChildViewById(rootView, id);
      if (closeadByshipin == null) {
        break missingId;
      }

      id = R.id.closead_byvip;
      Button closeadByvip = ViewBindings.findChildViewById(rootView, id);
      if (closeadByvip == null) {
        break missingId;
      }

      id = R.id.closead_one;
      Button closeadOne = ViewBindings.findChildViewById(rootView, id);
      if (closeadOne == null) {
        break missingId;
      }

      // closeaditem is a RelativeLayout child located by ID, not the root; the root has no field
      // of its own.
      id = R.id.closeaditem;
      RelativeLayout closeaditem = ViewBindings.findChildViewById(rootView, id);
      if (closeaditem == null) {
        break missingId;
      }

      id = R.id.iv_listitem_express;
      FrameLayout ivListitemExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-RelativeLayout root raises
      // ClassCastException instead of the missing-view error.
      return new ListitemAdNativeSimpleexpressBinding((RelativeLayout) rootView, closeadByshipin,
          closeadByvip, closeadOne, closeaditem, ivListitemExpress);
    }
    // getResourceName maps the numeric ID that failed to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
