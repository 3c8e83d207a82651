/*
 * Binds the listitem_ad_native_express layout to typed fields: three Buttons, a RelativeLayout and
 * a FrameLayout under a RelativeLayout root. inflate builds the view tree and passes it to bind.
 * bind looks up the five children in a fixed order and constructs the binding only when all are
 * found. Callers reach each child through its public final field and reach the root through
 * getRoot().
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

public final class ListitemAdNativeExpressBinding implements ViewBinding {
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

  private ListitemAdNativeExpressBinding(@NonNull RelativeLayout rootView,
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
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdNativeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for its layout parameters only; attaching follows
    // separately and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.listitem_ad_native_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdNativeExpressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Searches run in the order closead_byshipin, closead_byvip, closead_one, closeaditem,
    // iv_listitem_express, and the first null result ends the block. For example, when closead_one
    // is missing, the last two are never searched and the exception names closead_one.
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

      // closeaditem is a child RelativeLayout found by ID, distinct from the root even though both
      // are RelativeLayouts.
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

      // The root is cast to RelativeLayout only after all five children were found, so a root of
      // another type fails here with ClassCastException.
      return new ListitemAdNativeExpressBinding((RelativeLayout) rootView, closeadByshipin,
          closeadByvip, closeadOne, closeaditem, ivListitemExpress);
    }
    // Because id is overwritten before every lookup, its value here is always the ID whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
