/*
 * Gives typed access to the nine child views of the fragment_withdraw layout, rooted at a
 * RelativeLayout: three EditText inputs, a Button, a ScrollView and four TextViews. inflate builds
 * the tree and passes it to bind. bind can also be called directly on an existing tree. It finds
 * each child by id and either returns a fully populated binding or throws on the first id it
 * cannot find.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Each public field is final and set once, so it points at the same view for the life of the
 * binding.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText alipayaccount;

  @NonNull
  public final EditText alipayname;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final EditText paynum;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView usercount;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView username;

  /**
   * Private; bind is its only caller and passes it views it has already checked for null.
   */
  private FragmentWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText alipayaccount, @NonNull EditText alipayname, @NonNull Button btnPay,
      @NonNull ScrollView pagescroll, @NonNull EditText paynum, @NonNull TextView tips,
      @NonNull TextView usercount, @NonNull TextView userid, @NonNull TextView username) {
    this.rootView = rootView;
    this.alipayaccount = alipayaccount;
    this.alipayname = alipayname;
    this.btnPay = btnPay;
    this.pagescroll = pagescroll;
    this.paynum = paynum;
    this.tips = tips;
    this.usercount = usercount;
    this.userid = userid;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is created detached and, if
    // requested, added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order; the first null leaves id set to that view's id and skips the
    // rest. Example: a layout lacking btn_pay fails after alipayaccount and alipayname were found
    // and reports btn_pay.
    missingId: {
      id = R.id.alipayaccount;
      EditText alipayaccount = ViewBindings.findChildViewById(rootView, id);
      if (alipayaccount == null) {
        break missingId;
      }

      id = R.id.alipayname;
      EditText alipayname = ViewBindings.findChildViewById(rootView, id);
      if (alipayname == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.paynum;
      EditText paynum = ViewBindings.findChildViewById(rootView, id);
      if (paynum == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.usercount;
      TextView usercount = ViewBindings.findChildViewById(rootView, id);
      if (usercount == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException, and only after all nine lookups succeed.
      return new FragmentWithdrawBinding((RelativeLayout) rootView, alipayaccount, alipayname,
          btnPay, pagescroll, paynum, tips, usercount, userid, username);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
