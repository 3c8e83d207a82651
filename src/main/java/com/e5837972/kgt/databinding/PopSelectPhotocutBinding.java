/*
 * Wraps one inflated pop_select_photocut layout, exposing its root RelativeLayout, three Buttons
 * and a LinearLayout as final fields. The inflate overloads inflate the resource and pass the tree
 * to bind. bind casts the root, resolves each child by id, and constructs the instance through the
 * private constructor. If any child is absent, bind throws a NullPointerException naming that id
 * instead of returning an object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class PopSelectPhotocutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, assigned in bind by casting rootView, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button iconBtnCamera;

  @NonNull
  public final Button iconBtnCancel;

  @NonNull
  public final Button iconBtnSelect;

  @NonNull
  public final LinearLayout llPop;

  private PopSelectPhotocutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button iconBtnCamera,
      @NonNull Button iconBtnCancel, @NonNull Button iconBtnSelect, @NonNull LinearLayout llPop) {
    this.rootView = rootView;
    this.container = container;
    this.iconBtnCamera = iconBtnCamera;
    this.iconBtnCancel = iconBtnCancel;
    this.iconBtnSelect = iconBtnSelect;
    this.llPop = llPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPhotocutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPhotocutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_photocut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPhotocutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any id is assigned. That is acceptable because a failed cast
      // throws ClassCastException instead of breaking, so the throw below never reads an unset id.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here each id is stored before its lookup, so a null result breaks out with id naming
      // that view. For example, a missing icon_btn_cancel stops before icon_btn_select is tried.
      id = R.id.icon_btn_camera;
      Button iconBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnCamera == null) {
        break missingId;
      }

      id = R.id.icon_btn_cancel;
      Button iconBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnCancel == null) {
        break missingId;
      }

      id = R.id.icon_btn_select;
      Button iconBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnSelect == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      return new PopSelectPhotocutBinding((RelativeLayout) rootView, container, iconBtnCamera,
          iconBtnCancel, iconBtnSelect, llPop);
    }
    // Reached only via a break. The resource name of the last id tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
