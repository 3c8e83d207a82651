/*
 * Looks up the nine child views of the activity_main_retrieve_pwd layout by id and keeps them in
 * final public fields for the screen code. inflate builds the layout and passes its root to bind.
 * bind checks the ids in a fixed order and calls the private constructor only when all are found;
 * the first missing id ends it with a NullPointerException naming that id. The view under
 * ly_retrieve_bar is wrapped in ActivityMainLoginNavigationBarBinding, the same nested type the
 * register page uses for its bar.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Holds the views of R.layout.activity_main_retrieve_pwd, the password reset page. Every field
 * is non-null once bind returns.
 */
public final class ActivityMainRetrievePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRetrieveSubmit;

  @NonNull
  public final EditText etResetPwd;

  @NonNull
  public final EditText etRetrieveCodeInput;

  @NonNull
  public final EditText etRetrieveTel;

  @NonNull
  public final ImageView ivResetPwdDel;

  @NonNull
  public final ImageView ivRetrieveTelDel;

  /**
   * Nested binding; the bar's own views are reached through this object.
   */
  @NonNull
  public final ActivityMainLoginNavigationBarBinding lyRetrieveBar;

  @NonNull
  public final LinearLayout resetpwdContainer;

  @NonNull
  public final TextView retrieveSmsCall;

  /**
   * Called only from bind, after all nine lookups succeeded.
   */
  private ActivityMainRetrievePwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRetrieveSubmit, @NonNull EditText etResetPwd,
      @NonNull EditText etRetrieveCodeInput, @NonNull EditText etRetrieveTel,
      @NonNull ImageView ivResetPwdDel, @NonNull ImageView ivRetrieveTelDel,
      @NonNull ActivityMainLoginNavigationBarBinding lyRetrieveBar,
      @NonNull LinearLayout resetpwdContainer, @NonNull TextView retrieveSmsCall) {
    this.rootView = rootView;
    this.btRetrieveSubmit = btRetrieveSubmit;
    this.etResetPwd = etResetPwd;
    this.etRetrieveCodeInput = etRetrieveCodeInput;
    this.etRetrieveTel = etRetrieveTel;
    this.ivResetPwdDel = ivResetPwdDel;
    this.ivRetrieveTelDel = ivRetrieveTelDel;
    this.lyRetrieveBar = lyRetrieveBar;
    this.resetpwdContainer = resetpwdContainer;
    this.retrieveSmsCall = retrieveSmsCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout parameters during inflation; it must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityMainRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_retrieve_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast at the end fails otherwise, and only after every
   * lookup has passed.
   */
  @NonNull
  public static ActivityMainRetrievePwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Any failed lookup breaks to the throw after this block; the block itself can only leave by
    // its return.
    missingId: {
      // Order matters for the message: with et_reset_pwd and retrieve_sms_call both absent, only
      // et_reset_pwd is named.
      id = R.id.bt_retrieve_submit;
      Button btRetrieveSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btRetrieveSubmit == null) {
        break missingId;
      }

      id = R.id.et_reset_pwd;
      EditText etResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (etResetPwd == null) {
        break missingId;
      }

      id = R.id.et_retrieve_code_input;
      EditText etRetrieveCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etRetrieveCodeInput == null) {
        break missingId;
      }

      id = R.id.et_retrieve_tel;
      EditText etRetrieveTel = ViewBindings.findChildViewById(rootView, id);
      if (etRetrieveTel == null) {
        break missingId;
      }

      id = R.id.iv_reset_pwd_del;
      ImageView ivResetPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPwdDel == null) {
        break missingId;
      }

      id = R.id.iv_retrieve_tel_del;
      ImageView ivRetrieveTelDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRetrieveTelDel == null) {
        break missingId;
      }

      id = R.id.ly_retrieve_bar;
      // Found as a plain View, then wrapped; a null here is reported before any wrapping.
      View lyRetrieveBar = ViewBindings.findChildViewById(rootView, id);
      if (lyRetrieveBar == null) {
        break missingId;
      }
      ActivityMainLoginNavigationBarBinding binding_lyRetrieveBar = ActivityMainLoginNavigationBarBinding.bind(lyRetrieveBar);

      id = R.id.resetpwd_container;
      LinearLayout resetpwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdContainer == null) {
        break missingId;
      }

      id = R.id.retrieve_sms_call;
      TextView retrieveSmsCall = ViewBindings.findChildViewById(rootView, id);
      if (retrieveSmsCall == null) {
        break missingId;
      }

      return new ActivityMainRetrievePwdBinding((LinearLayout) rootView, btRetrieveSubmit,
          etResetPwd, etRetrieveCodeInput, etRetrieveTel, ivResetPwdDel, ivRetrieveTelDel,
          binding_lyRetrieveBar, resetpwdContainer, retrieveSmsCall);
    }
    // Yields the full resource name, one ending in id/et_reset_pwd in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
