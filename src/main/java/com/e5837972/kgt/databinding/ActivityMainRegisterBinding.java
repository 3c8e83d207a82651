/*
 * Finds each view of the activity_main_register layout by its id and keeps them in final public
 * fields, so screen code reaches them without its own lookups. inflate builds the layout and hands
 * the root to bind. bind looks the twenty ids up one by one in a fixed order and calls the private
 * constructor only if all are found. The view under ly_retrieve_bar is not stored as found but
 * wrapped by ActivityMainLoginNavigationBarBinding.bind, so its inner views are reached through
 * that nested binding. A missing id ends bind with a NullPointerException naming that id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Holds the views of R.layout.activity_main_register, the member sign-up page. Every field is
 * non-null once bind returns.
 */
public final class ActivityMainRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegisterSubmit;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etRegisterAuthCode;

  @NonNull
  public final EditText etRegisterPwdInput;

  @NonNull
  public final EditText etRegisterUsername;

  @NonNull
  public final EditText etRegisterYqmInput;

  @NonNull
  public final ImageView ibLoginQq;

  @NonNull
  public final ImageView ibLoginWx;

  @NonNull
  public final ImageView ivRegisterPwdDel;

  @NonNull
  public final ImageView ivRegisterUsernameDel;

  @NonNull
  public final ImageView ivRegisterYqmDel;

  @NonNull
  public final LinearLayout layRegisterContainer;

  /**
   * Kept as a plain View, so any view class under ll_login_layer passes the lookup.
   */
  @NonNull
  public final View llLoginLayer;

  @NonNull
  public final LinearLayout llLoginOptions;

  @NonNull
  public final LinearLayout llLoginPull;

  /**
   * A nested binding for the view under ly_retrieve_bar; its own views are reached through it, not
   * as fields here.
   */
  @NonNull
  public final ActivityMainLoginNavigationBarBinding lyRetrieveBar;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegisterSmsCall;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final TextView txtErrorTips;

  /**
   * Private: only bind calls it, and only after every lookup found its view.
   */
  private ActivityMainRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegisterSubmit, @NonNull CheckBox cbProtocol,
      @NonNull EditText etRegisterAuthCode, @NonNull EditText etRegisterPwdInput,
      @NonNull EditText etRegisterUsername, @NonNull EditText etRegisterYqmInput,
      @NonNull ImageView ibLoginQq, @NonNull ImageView ibLoginWx,
      @NonNull ImageView ivRegisterPwdDel, @NonNull ImageView ivRegisterUsernameDel,
      @NonNull ImageView ivRegisterYqmDel, @NonNull LinearLayout layRegisterContainer,
      @NonNull View llLoginLayer, @NonNull LinearLayout llLoginOptions,
      @NonNull LinearLayout llLoginPull,
      @NonNull ActivityMainLoginNavigationBarBinding lyRetrieveBar, @NonNull TextView tvProtocol,
      @NonNull TextView tvRegisterSmsCall, @NonNull TextView tvYszc,
      @NonNull TextView txtErrorTips) {
    this.rootView = rootView;
    this.btRegisterSubmit = btRegisterSubmit;
    this.cbProtocol = cbProtocol;
    this.etRegisterAuthCode = etRegisterAuthCode;
    this.etRegisterPwdInput = etRegisterPwdInput;
    this.etRegisterUsername = etRegisterUsername;
    this.etRegisterYqmInput = etRegisterYqmInput;
    this.ibLoginQq = ibLoginQq;
    this.ibLoginWx = ibLoginWx;
    this.ivRegisterPwdDel = ivRegisterPwdDel;
    this.ivRegisterUsernameDel = ivRegisterUsernameDel;
    this.ivRegisterYqmDel = ivRegisterYqmDel;
    this.layRegisterContainer = layRegisterContainer;
    this.llLoginLayer = llLoginLayer;
    this.llLoginOptions = llLoginOptions;
    this.llLoginPull = llLoginPull;
    this.lyRetrieveBar = lyRetrieveBar;
    this.tvProtocol = tvProtocol;
    this.tvRegisterSmsCall = tvRegisterSmsCall;
    this.tvYszc = tvYszc;
    this.txtErrorTips = txtErrorTips;
  }

  /**
   * Returns the same view bind received, now as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not fitted to any container, and the caller
   * attaches the root, for example through setContentView.
   */
  @NonNull
  public static ActivityMainRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout parameters for it; attaching happens
   * through addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMainRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout; the cast in the return fails only after all
   * twenty lookups have passed.
   */
  @NonNull
  public static ActivityMainRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; success leaves by
    // the return inside it.
    missingId: {
      // Lookups run in this fixed order, so with both cb_protocol and tv_yszc absent the message
      // names cb_protocol.
      id = R.id.bt_register_submit;
      // findChildViewById is generic, so a view of another class under this id fails here with a
      // ClassCastException rather than returning null.
      Button btRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_register_auth_code;
      EditText etRegisterAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAuthCode == null) {
        break missingId;
      }

      id = R.id.et_register_pwd_input;
      EditText etRegisterPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPwdInput == null) {
        break missingId;
      }

      id = R.id.et_register_username;
      EditText etRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterUsername == null) {
        break missingId;
      }

      id = R.id.et_register_yqm_input;
      EditText etRegisterYqmInput = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterYqmInput == null) {
        break missingId;
      }

      id = R.id.ib_login_qq;
      ImageView ibLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginQq == null) {
        break missingId;
      }

      id = R.id.ib_login_wx;
      ImageView ibLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd_del;
      ImageView ivRegisterPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterPwdDel == null) {
        break missingId;
      }

      id = R.id.iv_register_username_del;
      ImageView ivRegisterUsernameDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterUsernameDel == null) {
        break missingId;
      }

      id = R.id.iv_register_yqm_del;
      ImageView ivRegisterYqmDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterYqmDel == null) {
        break missingId;
      }

      id = R.id.lay_register_container;
      LinearLayout layRegisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layRegisterContainer == null) {
        break missingId;
      }

      id = R.id.ll_login_layer;
      View llLoginLayer = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLayer == null) {
        break missingId;
      }

      id = R.id.ll_login_options;
      LinearLayout llLoginOptions = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOptions == null) {
        break missingId;
      }

      id = R.id.ll_login_pull;
      LinearLayout llLoginPull = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPull == null) {
        break missingId;
      }

      id = R.id.ly_retrieve_bar;
      // Looked up as a plain View first, so its absence is reported like any other before it is
      // wrapped.
      View lyRetrieveBar = ViewBindings.findChildViewById(rootView, id);
      if (lyRetrieveBar == null) {
        break missingId;
      }
      // Wrapping hands the found view to the nested binding's own bind.
      ActivityMainLoginNavigationBarBinding binding_lyRetrieveBar = ActivityMainLoginNavigationBarBinding.bind(lyRetrieveBar);

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register_sms_call;
      TextView tvRegisterSmsCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSmsCall == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.txt_error_tips;
      TextView txtErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; two views of one class, such as the
      // four EditTexts, would be swapped silently if reordered.
      return new ActivityMainRegisterBinding((LinearLayout) rootView, btRegisterSubmit, cbProtocol,
          etRegisterAuthCode, etRegisterPwdInput, etRegisterUsername, etRegisterYqmInput, ibLoginQq,
          ibLoginWx, ivRegisterPwdDel, ivRegisterUsernameDel, ivRegisterYqmDel,
          layRegisterContainer, llLoginLayer, llLoginOptions, llLoginPull, binding_lyRetrieveBar,
          tvProtocol, tvRegisterSmsCall, tvYszc, txtErrorTips);
    }
    // getResourceName gives the full resource name, one ending in id/cb_protocol for that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches it, so it reaches the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
