/*
 * Binds the login screen layout. The root is a FrameLayout, and its 21 fields hold two text
 * inputs, a check box, two buttons, eight image views, five linear layouts, one plain view, one
 * text view and a nested navigation bar binding. inflate builds the tree from activity_main_login
 * and passes it to bind. bind resolves every child by id, builds the bar's own binding from the
 * ly_retrieve_bar child, and only then calls the private constructor. Any absent child aborts with
 * a NullPointerException naming it, so a returned binding always has all its fields set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * 登陆UI页
 */
public final class ActivityMainLoginBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLoginRegister;

  @NonNull
  public final Button btLoginSubmit;

  @NonNull
  public final CheckBox cbRememberLogin;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etLoginUsername;

  @NonNull
  public final ImageView ibLoginQq;

  @NonNull
  public final ImageView ibLoginWeibo;

  @NonNull
  public final ImageView ibLoginWx;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final ImageView ivLoginPwdDel;

  @NonNull
  public final ImageView ivLoginPwdIcon;

  @NonNull
  public final ImageView ivLoginUsernameDel;

  @NonNull
  public final ImageView ivLoginUsernameIcon;

  @NonNull
  public final LinearLayout layLoginContainer;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View llLoginLayer;

  @NonNull
  public final LinearLayout llLoginOptions;

  @NonNull
  public final LinearLayout llLoginPull;

  @NonNull
  public final LinearLayout llLoginPwd;

  @NonNull
  public final LinearLayout llLoginUsername;

  /**
   * A nested binding, not a view; the bar's root view is reached through its getRoot.
   */
  @NonNull
  public final ActivityMainLoginNavigationBarBinding lyRetrieveBar;

  @NonNull
  public final TextView tvLoginForgetPwd;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityMainLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button btLoginRegister, @NonNull Button btLoginSubmit,
      @NonNull CheckBox cbRememberLogin, @NonNull EditText etLoginPwd,
      @NonNull EditText etLoginUsername, @NonNull ImageView ibLoginQq,
      @NonNull ImageView ibLoginWeibo, @NonNull ImageView ibLoginWx, @NonNull ImageView ivLoginLogo,
      @NonNull ImageView ivLoginPwdDel, @NonNull ImageView ivLoginPwdIcon,
      @NonNull ImageView ivLoginUsernameDel, @NonNull ImageView ivLoginUsernameIcon,
      @NonNull LinearLayout layLoginContainer, @NonNull View llLoginLayer,
      @NonNull LinearLayout llLoginOptions, @NonNull LinearLayout llLoginPull,
      @NonNull LinearLayout llLoginPwd, @NonNull LinearLayout llLoginUsername,
      @NonNull ActivityMainLoginNavigationBarBinding lyRetrieveBar,
      @NonNull TextView tvLoginForgetPwd) {
    this.rootView = rootView;
    this.btLoginRegister = btLoginRegister;
    this.btLoginSubmit = btLoginSubmit;
    this.cbRememberLogin = cbRememberLogin;
    this.etLoginPwd = etLoginPwd;
    this.etLoginUsername = etLoginUsername;
    this.ibLoginQq = ibLoginQq;
    this.ibLoginWeibo = ibLoginWeibo;
    this.ibLoginWx = ibLoginWx;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginPwdDel = ivLoginPwdDel;
    this.ivLoginPwdIcon = ivLoginPwdIcon;
    this.ivLoginUsernameDel = ivLoginUsernameDel;
    this.ivLoginUsernameIcon = ivLoginUsernameIcon;
    this.layLoginContainer = layLoginContainer;
    this.llLoginLayer = llLoginLayer;
    this.llLoginOptions = llLoginOptions;
    this.llLoginPull = llLoginPull;
    this.llLoginPwd = llLoginPwd;
    this.llLoginUsername = llLoginUsername;
    this.lyRetrieveBar = lyRetrieveBar;
    this.tvLoginForgetPwd = tvLoginForgetPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and the root is attached
   * afterwards by addView. For that reason parent must be non-null whenever attachToParent is
   * true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout containing every listed id. A child found under an id
   * but of another class than its declared type throws a ClassCastException at its assignment,
   * before any later ids are checked.
   */
  @NonNull
  public static ActivityMainLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the first missing view. Reordering
    // these blocks changes which id is reported when several are absent.
    missingId: {
      id = R.id.bt_login_register;
      Button btLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btLoginRegister == null) {
        break missingId;
      }

      id = R.id.bt_login_submit;
      Button btLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btLoginSubmit == null) {
        break missingId;
      }

      id = R.id.cb_remember_login;
      CheckBox cbRememberLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberLogin == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_login_username;
      EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = R.id.ib_login_qq;
      ImageView ibLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginQq == null) {
        break missingId;
      }

      id = R.id.ib_login_weibo;
      ImageView ibLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginWeibo == null) {
        break missingId;
      }

      id = R.id.ib_login_wx;
      ImageView ibLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginWx == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd_del;
      ImageView ivLoginPwdDel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPwdDel == null) {
        break missingId;
      }

      id = R.id.iv_login_pwd_icon;
      ImageView ivLoginPwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPwdIcon == null) {
        break missingId;
      }

      id = R.id.iv_login_username_del;
      ImageView ivLoginUsernameDel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameDel == null) {
        break missingId;
      }

      id = R.id.iv_login_username_icon;
      ImageView ivLoginUsernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginUsernameIcon == null) {
        break missingId;
      }

      id = R.id.lay_login_container;
      LinearLayout layLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (layLoginContainer == null) {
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

      id = R.id.ll_login_pwd;
      LinearLayout llLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_login_username;
      LinearLayout llLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (llLoginUsername == null) {
        break missingId;
      }

      id = R.id.ly_retrieve_bar;
      // Fetched as a plain View and passed to the bar binding's bind, which needs a LinearLayout
      // holding ib_navigation_back and tv_navigation_label. If either is absent, that nested bind
      // throws its own NullPointerException naming the inner id, and the outer missing-view path
      // below is never reached.
      View lyRetrieveBar = ViewBindings.findChildViewById(rootView, id);
      if (lyRetrieveBar == null) {
        break missingId;
      }
      ActivityMainLoginNavigationBarBinding binding_lyRetrieveBar = ActivityMainLoginNavigationBarBinding.bind(lyRetrieveBar);

      // Checked after the nested bar is bound, so a broken bar is reported ahead of a missing
      // tv_login_forget_pwd.
      id = R.id.tv_login_forget_pwd;
      TextView tvLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPwd == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all 21 lookups succeed, so a root of another
      // class surfaces as a ClassCastException here, not as a missing-view message.
      return new ActivityMainLoginBinding((FrameLayout) rootView, btLoginRegister, btLoginSubmit,
          cbRememberLogin, etLoginPwd, etLoginUsername, ibLoginQq, ibLoginWeibo, ibLoginWx,
          ivLoginLogo, ivLoginPwdDel, ivLoginPwdIcon, ivLoginUsernameDel, ivLoginUsernameIcon,
          layLoginContainer, llLoginLayer, llLoginOptions, llLoginPull, llLoginPwd, llLoginUsername,
          binding_lyRetrieveBar, tvLoginForgetPwd);
    }
    // The name takes the form package:id/entry. For example, if ll_login_pull is absent, the
    // message ends in ":id/ll_login_pull".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
