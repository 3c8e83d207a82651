/*
 * Binds the fragment_mine_layout view tree, whose root is a RelativeLayout, to twenty-seven
 * public, typed, final references to its children. Callers obtain an instance through an inflate
 * overload, which inflates the layout and hands its root to bind, or call bind on a root they
 * already hold. bind looks up each child id in a fixed order and stops at the first failure, so a
 * binding exists only when every listed view was found. The private constructor, the field list
 * and the argument list in bind must stay in the same order, because the constructor assigns by
 * position.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view LayoutBinding object that provides stable access to the views
 * that have IDs in the corresponding layout.
 *
 * <p>Instances of generated View LayoutBinding classes implement {@link ViewBinding}.
 * Binding instances should be obtained via
 * the static {@code inflate()} methods on each View LayoutBinding class.
 */
public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Unlike the public fields, the root is never looked up by id; it is the view passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is its id with underscores dropped and the following letter capitalised, e.g.
   * bottom_pannelA becomes bottomPannelA. MessageUnread keeps its leading capital because its id
   * already starts with one.
   */
  @NonNull
  public final TextView MessageUnread;

  @NonNull
  public final RelativeLayout bottomPannelA;

  @NonNull
  public final LinearLayout btnMyattion;

  @NonNull
  public final LinearLayout btnMymessage;

  @NonNull
  public final ImageView groupimg;

  @NonNull
  public final TextView jifen;

  @NonNull
  public final LinearLayout jifenPannel;

  @NonNull
  public final TextView jinbi;

  @NonNull
  public final LinearLayout jinbiPannel;

  @NonNull
  public final LinearLayout myActivityBtn;

  @NonNull
  public final TextView myActivityText;

  @NonNull
  public final LinearLayout myDownloadBtn;

  @NonNull
  public final RelativeLayout myEditinfoBtn;

  @NonNull
  public final LinearLayout myHelpBtn;

  @NonNull
  public final LinearLayout myLocalmusicBtns;

  @NonNull
  public final LinearLayout myNologin;

  @NonNull
  public final LinearLayout mySettingBtn;

  @NonNull
  public final LinearLayout myUdiskBtn;

  @NonNull
  public final TextView myUdiskText;

  /**
   * Declared as the Fresco SimpleDraweeView type, so the layout must place a SimpleDraweeView or a
   * subclass under this id for bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView myUpic;

  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final TextView payvip;

  @NonNull
  public final LinearLayout recentListenBtn;

  @NonNull
  public final LinearLayout rightpannel;

  @NonNull
  public final LinearLayout safeAccount;

  @NonNull
  public final LinearLayout uploadsongBtn;

  @NonNull
  public final TextView username;

  /**
   * Takes the root first, then the twenty-seven children in declaration order. Adding a view to
   * the layout means changing the field, this parameter list and the call in bind together;
   * otherwise two same-typed arguments could be swapped without a compile error.
   */
  private FragmentMineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView MessageUnread, @NonNull RelativeLayout bottomPannelA,
      @NonNull LinearLayout btnMyattion, @NonNull LinearLayout btnMymessage,
      @NonNull ImageView groupimg, @NonNull TextView jifen, @NonNull LinearLayout jifenPannel,
      @NonNull TextView jinbi, @NonNull LinearLayout jinbiPannel,
      @NonNull LinearLayout myActivityBtn, @NonNull TextView myActivityText,
      @NonNull LinearLayout myDownloadBtn, @NonNull RelativeLayout myEditinfoBtn,
      @NonNull LinearLayout myHelpBtn, @NonNull LinearLayout myLocalmusicBtns,
      @NonNull LinearLayout myNologin, @NonNull LinearLayout mySettingBtn,
      @NonNull LinearLayout myUdiskBtn, @NonNull TextView myUdiskText,
      @NonNull SimpleDraweeView myUpic, @NonNull ScrollView pagescroll, @NonNull TextView payvip,
      @NonNull LinearLayout recentListenBtn, @NonNull LinearLayout rightpannel,
      @NonNull LinearLayout safeAccount, @NonNull LinearLayout uploadsongBtn,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.MessageUnread = MessageUnread;
    this.bottomPannelA = bottomPannelA;
    this.btnMyattion = btnMyattion;
    this.btnMymessage = btnMymessage;
    this.groupimg = groupimg;
    this.jifen = jifen;
    this.jifenPannel = jifenPannel;
    this.jinbi = jinbi;
    this.jinbiPannel = jinbiPannel;
    this.myActivityBtn = myActivityBtn;
    this.myActivityText = myActivityText;
    this.myDownloadBtn = myDownloadBtn;
    this.myEditinfoBtn = myEditinfoBtn;
    this.myHelpBtn = myHelpBtn;
    this.myLocalmusicBtns = myLocalmusicBtns;
    this.myNologin = myNologin;
    this.mySettingBtn = mySettingBtn;
    this.myUdiskBtn = myUdiskBtn;
    this.myUdiskText = myUdiskText;
    this.myUpic = myUpic;
    this.pagescroll = pagescroll;
    this.payvip = payvip;
    this.recentListenBtn = recentListenBtn;
    this.rightpannel = rightpannel;
    this.safeAccount = safeAccount;
    this.uploadsongBtn = uploadsongBtn;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy. A caller that places the
    // layout on screen must attach this view, not one of the child fields.
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; attaching getRoot()
    // afterwards is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs. Passing true would return parent instead. Parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from fragment_mine_layout, including one inflated elsewhere. It
   * fails on the first id it cannot find, reporting only that one id, or fails on a wrong widget
   * type.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so with both payvip and username absent, the exception names
    // payvip and username is never looked up.
    missingId: {
      id = R.id.MessageUnread;
      TextView MessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (MessageUnread == null) {
        break missingId;
      }

      id = R.id.bottom_pannelA;
      RelativeLayout bottomPannelA = ViewBindings.findChildViewById(rootView, id);
      if (bottomPannelA == null) {
        break missingId;
      }

      id = R.id.btn_myattion;
      LinearLayout btnMyattion = ViewBindings.findChildViewById(rootView, id);
      if (btnMyattion == null) {
        break missingId;
      }

      id = R.id.btn_mymessage;
      LinearLayout btnMymessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMymessage == null) {
        break missingId;
      }

      id = R.id.groupimg;
      // findChildViewById is generic, so the declared local type becomes a runtime cast here. If
      // the layout puts another widget class under groupimg, bind throws ClassCastException rather
      // than the missing-view NullPointerException.
      ImageView groupimg = ViewBindings.findChildViewById(rootView, id);
      if (groupimg == null) {
        break missingId;
      }

      id = R.id.jifen;
      TextView jifen = ViewBindings.findChildViewById(rootView, id);
      if (jifen == null) {
        break missingId;
      }

      id = R.id.jifen_pannel;
      LinearLayout jifenPannel = ViewBindings.findChildViewById(rootView, id);
      if (jifenPannel == null) {
        break missingId;
      }

      id = R.id.jinbi;
      TextView jinbi = ViewBindings.findChildViewById(rootView, id);
      if (jinbi == null) {
        break missingId;
      }

      id = R.id.jinbi_pannel;
      LinearLayout jinbiPannel = ViewBindings.findChildViewById(rootView, id);
      if (jinbiPannel == null) {
        break missingId;
      }

      id = R.id.my_activity_btn;
      LinearLayout myActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (myActivityBtn == null) {
        break missingId;
      }

      id = R.id.my_activity_text;
      TextView myActivityText = ViewBindings.findChildViewById(rootView, id);
      if (myActivityText == null) {
        break missingId;
      }

      id = R.id.my_download_btn;
      LinearLayout myDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (myDownloadBtn == null) {
        break missingId;
      }

      id = R.id.my_editinfo_btn;
      RelativeLayout myEditinfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (myEditinfoBtn == null) {
        break missingId;
      }

      id = R.id.my_help_btn;
      LinearLayout myHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (myHelpBtn == null) {
        break missingId;
      }

      id = R.id.my_localmusic_btns;
      LinearLayout myLocalmusicBtns = ViewBindings.findChildViewById(rootView, id);
      if (myLocalmusicBtns == null) {
        break missingId;
      }

      id = R.id.my_nologin;
      LinearLayout myNologin = ViewBindings.findChildViewById(rootView, id);
      if (myNologin == null) {
        break missingId;
      }

      id = R.id.my_setting_btn;
      LinearLayout mySettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mySettingBtn == null) {
        break missingId;
      }

      id = R.id.my_udisk_btn;
      LinearLayout myUdiskBtn = ViewBindings.findChildViewById(rootView, id);
      if (myUdiskBtn == null) {
        break missingId;
      }

      id = R.id.my_udisk_text;
      TextView myUdiskText = ViewBindings.findChildViewById(rootView, id);
      if (myUdiskText == null) {
        break missingId;
      }

      id = R.id.my_upic;
      // Same runtime cast as above: a plain ImageView under my_upic is found, not null, and then
      // fails the cast to SimpleDraweeView.
      SimpleDraweeView myUpic = ViewBindings.findChildViewById(rootView, id);
      if (myUpic == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.payvip;
      TextView payvip = ViewBindings.findChildViewById(rootView, id);
      if (payvip == null) {
        break missingId;
      }

      id = R.id.recent_listen_btn;
      LinearLayout recentListenBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentListenBtn == null) {
        break missingId;
      }

      id = R.id.rightpannel;
      LinearLayout rightpannel = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel == null) {
        break missingId;
      }

      id = R.id.safe_account;
      LinearLayout safeAccount = ViewBindings.findChildViewById(rootView, id);
      if (safeAccount == null) {
        break missingId;
      }

      id = R.id.uploadsong_btn;
      LinearLayout uploadsongBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadsongBtn == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null. The root cast is the one
      // remaining unchecked step and requires the layout's root element to be a RelativeLayout.
      return new FragmentMineLayoutBinding((RelativeLayout) rootView, MessageUnread, bottomPannelA,
          btnMyattion, btnMymessage, groupimg, jifen, jifenPannel, jinbi, jinbiPannel,
          myActivityBtn, myActivityText, myDownloadBtn, myEditinfoBtn, myHelpBtn,
          myLocalmusicBtns, myNologin, mySettingBtn, myUdiskBtn, myUdiskText, myUpic, pagescroll,
          payvip, recentListenBtn, rightpannel, safeAccount, uploadsongBtn, username);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view in package:type/name form. An id unknown to these resources makes getResourceName
    // throw first.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that guard against a mismatched layout must catch NullPointerException, since a
    // missing view throws that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
