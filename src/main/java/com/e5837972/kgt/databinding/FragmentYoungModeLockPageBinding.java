/*
 * Holds typed references to the views of the fragment_young_mode_lock_page layout under a
 * LinearLayout root. The children are two Buttons, an EditText, two ImageViews, a RelativeLayout,
 * a LinearLayout and a TextView. inflate creates the tree and calls bind. bind finds each child by
 * id and throws on the first one missing, so a returned binding never has a null field.
 * layRegisterOneContainer is the root itself rather than a child, so it and getRoot() return the
 * same view.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Immutable after construction; each field is final and assigned exactly once by the private
 * constructor.
 */
public final class FragmentYoungModeLockPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btExitSubmit;

  @NonNull
  public final Button btRegisterSubmit;

  @NonNull
  public final EditText etYoungpeoplePwdInput;

  @NonNull
  public final ImageView ivRegisterPwdDel;

  @NonNull
  public final ImageView ivRegisterPwdIcon;

  @NonNull
  public final RelativeLayout layRegisterContainer;

  /**
   * Refers to the root LinearLayout, not a separate child, so changes made through it apply to the
   * whole tree.
   */
  @NonNull
  public final LinearLayout layRegisterOneContainer;

  @NonNull
  public final LinearLayout llRegisterTwoPwd;

  @NonNull
  public final TextView privacyContent;

  /**
   * Private; bind is the only caller and passes only views it has confirmed exist.
   */
  private FragmentYoungModeLockPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExitSubmit, @NonNull Button btRegisterSubmit,
      @NonNull EditText etYoungpeoplePwdInput, @NonNull ImageView ivRegisterPwdDel,
      @NonNull ImageView ivRegisterPwdIcon, @NonNull RelativeLayout layRegisterContainer,
      @NonNull LinearLayout layRegisterOneContainer, @NonNull LinearLayout llRegisterTwoPwd,
      @NonNull TextView privacyContent) {
    this.rootView = rootView;
    this.btExitSubmit = btExitSubmit;
    this.btRegisterSubmit = btRegisterSubmit;
    this.etYoungpeoplePwdInput = etYoungpeoplePwdInput;
    this.ivRegisterPwdDel = ivRegisterPwdDel;
    this.ivRegisterPwdIcon = ivRegisterPwdIcon;
    this.layRegisterContainer = layRegisterContainer;
    this.layRegisterOneContainer = layRegisterOneContainer;
    this.llRegisterTwoPwd = llRegisterTwoPwd;
    this.privacyContent = privacyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoungModeLockPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoungModeLockPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only provides layout params, and any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_young_mode_lock_page, parent, false);
    // parent is used directly when attachToParent is true, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoungModeLockPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups follow field order; the first null breaks out with id holding that view's id and
    // skips every later search. Example: if bt_exit_submit is missing, nothing else is searched
    // and that name is reported.
    missingId: {
      id = R.id.bt_exit_submit;
      Button btExitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btExitSubmit == null) {
        break missingId;
      }

      id = R.id.bt_register_submit;
      Button btRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.et_youngpeople_pwd_input;
      EditText etYoungpeoplePwdInput = ViewBindings.findChildViewById(rootView, id);
      if (etYoungpeoplePwdInput == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd_del;
      ImageView ivRegisterPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterPwdDel == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd_icon;
      ImageView ivRegisterPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterPwdIcon == null) {
        break missingId;
      }

      id = R.id.lay_register_container;
      RelativeLayout layRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layRegisterContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so no id is searched for this field and it can
      // never be the one reported missing; a root that is not a LinearLayout throws
      // ClassCastException here, after six lookups succeeded.
      LinearLayout layRegisterOneContainer = (LinearLayout) rootView;

      id = R.id.ll_register_two_pwd;
      LinearLayout llRegisterTwoPwd = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterTwoPwd == null) {
        break missingId;
      }

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      return new FragmentYoungModeLockPageBinding((LinearLayout) rootView, btExitSubmit,
          btRegisterSubmit, etYoungpeoplePwdInput, ivRegisterPwdDel, ivRegisterPwdIcon,
          layRegisterContainer, layRegisterOneContainer, llRegisterTwoPwd, privacyContent);
    }
    // Reached only through a break; id names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
