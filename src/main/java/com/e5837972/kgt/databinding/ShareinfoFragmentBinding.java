/*
 * Binds the shareinfo_fragment layout, whose root is a LinearLayout, to four image views and to
 * the root itself. inflate creates the root and passes it to bind. bind finds each image by id and
 * throws a NullPointerException naming the first absent one. moreFrament is a cast of the root, so
 * it and getRoot return the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ShareinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView QQ;

  @NonNull
  public final LinearLayout moreFrament;

  @NonNull
  public final ImageView qzone;

  @NonNull
  public final ImageView wx;

  @NonNull
  public final ImageView wxfriend;

  private ShareinfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView QQ,
      @NonNull LinearLayout moreFrament, @NonNull ImageView qzone, @NonNull ImageView wx,
      @NonNull ImageView wxfriend) {
    this.rootView = rootView;
    this.QQ = QQ;
    this.moreFrament = moreFrament;
    this.qzone = qzone;
    this.wx = wx;
    this.wxfriend = wxfriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind requires for its
    // casts. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.shareinfo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareinfoFragmentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Images are checked in the order QQ, qzone, wx, wxfriend. For example, if wx is missing, id
    // stays R.id.wx when the block is left, and wxfriend is not looked up.
    missingId: {
      id = R.id.QQ;
      ImageView QQ = ViewBindings.findChildViewById(rootView, id);
      if (QQ == null) {
        break missingId;
      }

      // moreFrament is filled from the root by a cast, so it and rootView are one object. A root
      // of another type throws ClassCastException here, after QQ has been found.
      LinearLayout moreFrament = (LinearLayout) rootView;

      id = R.id.qzone;
      ImageView qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxfriend;
      ImageView wxfriend = ViewBindings.findChildViewById(rootView, id);
      if (wxfriend == null) {
        break missingId;
      }

      return new ShareinfoFragmentBinding((LinearLayout) rootView, QQ, moreFrament, qzone, wx,
          wxfriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
