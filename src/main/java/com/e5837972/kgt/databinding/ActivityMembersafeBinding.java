/*
 * Gives typed, non-null access to the views of the activity_membersafe layout, following the same
 * inflate-then-bind path as the other bindings. The inflate overloads inflate the layout and hand
 * its root to bind, and bind can also be called on a root that is already inflated. bind resolves
 * seventeen required children in declaration order and throws at the first absent one, naming its
 * resource. Only then does the private constructor store them in final fields, and getRoot returns
 * the root LinearLayout.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityMembersafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView idusername;

  @NonNull
  public final TextView myBtnMobile;

  @NonNull
  public final TextView myBtnQq;

  @NonNull
  public final TextView myBtnWx;

  @NonNull
  public final LinearLayout myMemberExit;

  @NonNull
  public final LinearLayout myMobile;

  @NonNull
  public final LinearLayout myPwd;

  @NonNull
  public final LinearLayout myQq;

  @NonNull
  public final LinearLayout myUsername;

  @NonNull
  public final LinearLayout myWx;

  @NonNull
  public final LinearLayout myZhuxiao;

  @NonNull
  public final ImageView pwdRightArrow;

  /**
   * Declared as plain View, so any view class under pwd_right_view satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View pwdRightView;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView usernameRightArrow;

  /**
   * Only bind calls this, after every argument has passed its null check; the parameter order
   * matches the call in bind.
   */
  private ActivityMembersafeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView idusername,
      @NonNull TextView myBtnMobile, @NonNull TextView myBtnQq, @NonNull TextView myBtnWx,
      @NonNull LinearLayout myMemberExit, @NonNull LinearLayout myMobile,
      @NonNull LinearLayout myPwd, @NonNull LinearLayout myQq, @NonNull LinearLayout myUsername,
      @NonNull LinearLayout myWx, @NonNull LinearLayout myZhuxiao, @NonNull ImageView pwdRightArrow,
      @NonNull View pwdRightView, @NonNull Toolbar settingToolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView usernameRightArrow) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.idusername = idusername;
    this.myBtnMobile = myBtnMobile;
    this.myBtnQq = myBtnQq;
    this.myBtnWx = myBtnWx;
    this.myMemberExit = myMemberExit;
    this.myMobile = myMobile;
    this.myPwd = myPwd;
    this.myQq = myQq;
    this.myUsername = myUsername;
    this.myWx = myWx;
    this.myZhuxiao = myZhuxiao;
    this.pwdRightArrow = pwdRightArrow;
    this.pwdRightView = pwdRightView;
    this.settingToolbar = settingToolbar;
    this.toolbarTitle = toolbarTitle;
    this.usernameRightArrow = usernameRightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, so getRoot() is what a caller places on screen, for example
    // with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMembersafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here because attachToRoot is false, which
    // keeps the inflated root as the returned view.
    View root = inflater.inflate(R.layout.activity_membersafe, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersafeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.idusername;
      TextView idusername = ViewBindings.findChildViewById(rootView, id);
      if (idusername == null) {
        break missingId;
      }

      id = R.id.my_btn_mobile;
      TextView myBtnMobile = ViewBindings.findChildViewById(rootView, id);
      if (myBtnMobile == null) {
        break missingId;
      }

      id = R.id.my_btn_qq;
      TextView myBtnQq = ViewBindings.findChildViewById(rootView, id);
      if (myBtnQq == null) {
        break missingId;
      }

      id = R.id.my_btn_wx;
      TextView myBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (myBtnWx == null) {
        break missingId;
      }

      id = R.id.my_member_exit;
      LinearLayout myMemberExit = ViewBindings.findChildViewById(rootView, id);
      if (myMemberExit == null) {
        break missingId;
      }

      id = R.id.my_mobile;
      LinearLayout myMobile = ViewBindings.findChildViewById(rootView, id);
      if (myMobile == null) {
        break missingId;
      }

      id = R.id.my_pwd;
      LinearLayout myPwd = ViewBindings.findChildViewById(rootView, id);
      if (myPwd == null) {
        break missingId;
      }

      id = R.id.my_qq;
      LinearLayout myQq = ViewBindings.findChildViewById(rootView, id);
      if (myQq == null) {
        break missingId;
      }

      id = R.id.my_username;
      LinearLayout myUsername = ViewBindings.findChildViewById(rootView, id);
      if (myUsername == null) {
        break missingId;
      }

      id = R.id.my_wx;
      LinearLayout myWx = ViewBindings.findChildViewById(rootView, id);
      if (myWx == null) {
        break missingId;
      }

      id = R.id.my_zhuxiao;
      LinearLayout myZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (myZhuxiao == null) {
        break missingId;
      }

      id = R.id.pwd_right_arrow;
      ImageView pwdRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (pwdRightArrow == null) {
        break missingId;
      }

      id = R.id.pwd_right_view;
      View pwdRightView = ViewBindings.findChildViewById(rootView, id);
      if (pwdRightView == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.username_right_arrow;
      ImageView usernameRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (usernameRightArrow == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMembersafeBinding((LinearLayout) rootView, bottomContainer, idusername,
          myBtnMobile, myBtnQq, myBtnWx, myMemberExit, myMobile, myPwd, myQq, myUsername, myWx,
          myZhuxiao, pwdRightArrow, pwdRightView, settingToolbar, toolbarTitle, usernameRightArrow);
    }
    // getResourceName maps the leftover id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time, so the caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
