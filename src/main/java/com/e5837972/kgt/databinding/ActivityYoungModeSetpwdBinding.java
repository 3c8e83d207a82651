/*
 * Wraps the inflated young-mode set-password layout in one object that holds typed references to
 * its required views, so callers read them as fields instead of repeating lookups. Both inflate
 * overloads build the view tree and hand it to bind, which looks up every required id under the
 * root and either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find. The bar under ly_retrieve_bar is kept as a nested binding built by
 * that class's own bind, and the root LinearLayout doubles as layRegisterOneContainer.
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

public final class ActivityYoungModeSetpwdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as layRegisterOneContainer.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout layRegisterOneContainer;

  @NonNull
  public final LinearLayout llRegisterTwoPwd;

  /**
   * Nested binding over the included bar view, created in bind from the view found under
   * ly_retrieve_bar.
   */
  @NonNull
  public final ActivityMainLoginNavigationBarBinding lyRetrieveBar;

  @NonNull
  public final TextView privacyContent;

  /**
   * Private so instances come only from bind, which passes a value here only after every lookup
   * succeeded, so no field is null.
   */
  private ActivityYoungModeSetpwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegisterSubmit, @NonNull EditText etYoungpeoplePwdInput,
      @NonNull ImageView ivRegisterPwdDel, @NonNull ImageView ivRegisterPwdIcon,
      @NonNull RelativeLayout layRegisterContainer, @NonNull LinearLayout layRegisterOneContainer,
      @NonNull LinearLayout llRegisterTwoPwd, @NonNull ActivityMainLoginNavigationBarBinding lyRetrieveBar,
      @NonNull TextView privacyContent) {
    this.rootView = rootView;
    this.btRegisterSubmit = btRegisterSubmit;
    this.etYoungpeoplePwdInput = etYoungpeoplePwdInput;
    this.ivRegisterPwdDel = ivRegisterPwdDel;
    this.ivRegisterPwdIcon = ivRegisterPwdIcon;
    this.layRegisterContainer = layRegisterContainer;
    this.layRegisterOneContainer = layRegisterOneContainer;
    this.llRegisterTwoPwd = llRegisterTwoPwd;
    this.lyRetrieveBar = lyRetrieveBar;
    this.privacyContent = privacyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it and a null
   * parent throws NullPointerException there. Passing the parent to the inflater with attachToRoot
   * false still lets LayoutInflater build layout params for it, while the add itself is done once,
   * here.
   */
  @NonNull
  public static ActivityYoungModeSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_young_mode_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeSetpwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The root itself is the layRegisterOneContainer field and needs no lookup; the cast throws
      // ClassCastException if the layout root is not a LinearLayout, before the remaining ids are
      // checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ll_register_two_pwd;
      LinearLayout llRegisterTwoPwd = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterTwoPwd == null) {
        break missingId;
      }

      id = R.id.ly_retrieve_bar;
      View lyRetrieveBar = ViewBindings.findChildViewById(rootView, id);
      if (lyRetrieveBar == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and leaves this method directly.
      ActivityMainLoginNavigationBarBinding binding_lyRetrieveBar = ActivityMainLoginNavigationBarBinding.bind(lyRetrieveBar);

      id = R.id.privacy_content;
      TextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      return new ActivityYoungModeSetpwdBinding((LinearLayout) rootView, btRegisterSubmit,
          etYoungpeoplePwdInput, ivRegisterPwdDel, ivRegisterPwdIcon, layRegisterContainer, root,
          llRegisterTwoPwd, binding_lyRetrieveBar, privacyContent);
    }
    // id still holds the last id tried, so for a layout lacking et_youngpeople_pwd_input the
    // message names that id even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
