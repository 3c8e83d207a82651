/*
 * Binds the views of the activity_pay layout to typed, final fields so callers can reach them
 * without calling findViewById themselves. Either inflate overload builds the layout and hands the
 * new root to bind. bind looks up each required id beneath that root in a fixed order, then passes
 * all results to the private constructor in one call. If any id cannot be found, no binding is
 * made and bind throws with the resource name of the first missing id. Every field is assigned
 * once, so a binding always refers to the view tree it was built from, and a new tree needs a new
 * call to bind or inflate.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Instances come only from bind, since the constructor is private. An instance holds strong
 * references to the root and to every bound view, so it keeps the whole view tree reachable for as
 * long as the instance is kept.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind. It is reached through getRoot rather
   * than exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three buttons come from the ids btn_alipay, btn_lianxupay and btn_pay. Each field name
   * drops the underscore and capitalizes the letter after it.
   */
  @NonNull
  public final Button btnAlipay;

  @NonNull
  public final Button btnLianxupay;

  @NonNull
  public final Button btnPay;

  /**
   * Five text views, detail1 to detail5, each bound from the id of the same name.
   */
  @NonNull
  public final TextView detail1;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final TextView detail3;

  @NonNull
  public final TextView detail4;

  @NonNull
  public final TextView detail5;

  /**
   * There are eight groupimg fields but only five groupname fields, so code that walks both sets
   * by index must stop at 5 for the names.
   */
  @NonNull
  public final ImageView groupimg1;

  @NonNull
  public final ImageView groupimg2;

  @NonNull
  public final ImageView groupimg3;

  @NonNull
  public final ImageView groupimg4;

  @NonNull
  public final ImageView groupimg5;

  @NonNull
  public final ImageView groupimg6;

  @NonNull
  public final ImageView groupimg7;

  @NonNull
  public final ImageView groupimg8;

  @NonNull
  public final TextView groupname1;

  @NonNull
  public final TextView groupname2;

  @NonNull
  public final TextView groupname3;

  @NonNull
  public final TextView groupname4;

  @NonNull
  public final TextView groupname5;

  /**
   * Like every other field, this ScrollView is found anywhere beneath the root, not only among its
   * direct children.
   */
  @NonNull
  public final ScrollView pagescroll;

  /**
   * pay1 to pay8 are RelativeLayout containers. The same indices 1 to 8 also appear on the paynum
   * and payradio fields, so the three sets have equal counts.
   */
  @NonNull
  public final RelativeLayout pay1;

  @NonNull
  public final RelativeLayout pay2;

  @NonNull
  public final RelativeLayout pay3;

  @NonNull
  public final RelativeLayout pay4;

  @NonNull
  public final RelativeLayout pay5;

  @NonNull
  public final RelativeLayout pay6;

  @NonNull
  public final RelativeLayout pay7;

  @NonNull
  public final RelativeLayout pay8;

  /**
   * A single text view bound from the id paycouin.
   */
  @NonNull
  public final TextView paycouin;

  /**
   * Eight text views whose indices match pay1 to pay8.
   */
  @NonNull
  public final TextView paynum1;

  @NonNull
  public final TextView paynum2;

  @NonNull
  public final TextView paynum3;

  @NonNull
  public final TextView paynum4;

  @NonNull
  public final TextView paynum5;

  @NonNull
  public final TextView paynum6;

  @NonNull
  public final TextView paynum7;

  @NonNull
  public final TextView paynum8;

  /**
   * Eight radio buttons. Nothing in this class groups them, so whether checking one clears the
   * others depends on how they sit in the layout or on code that uses the binding.
   */
  @NonNull
  public final RadioButton payradio1;

  @NonNull
  public final RadioButton payradio2;

  @NonNull
  public final RadioButton payradio3;

  @NonNull
  public final RadioButton payradio4;

  @NonNull
  public final RadioButton payradio5;

  @NonNull
  public final RadioButton payradio6;

  @NonNull
  public final RadioButton payradio7;

  @NonNull
  public final RadioButton payradio8;

  /**
   * Text view bound from the id payreadme.
   */
  @NonNull
  public final TextView payreadme;

  /**
   * Five LinearLayout fields, rightpannel1 to rightpannel5, each bound from the id with the same
   * spelling.
   */
  @NonNull
  public final LinearLayout rightpannel1;

  @NonNull
  public final LinearLayout rightpannel2;

  @NonNull
  public final LinearLayout rightpannel3;

  @NonNull
  public final LinearLayout rightpannel4;

  @NonNull
  public final LinearLayout rightpannel5;

  /**
   * Stores each view that bind already resolved, unchanged. It does no lookups and no null checks
   * of its own and relies on bind having rejected any missing view first.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlipay,
      @NonNull Button btnLianxupay, @NonNull Button btnPay, @NonNull TextView detail1,
      @NonNull TextView detail2, @NonNull TextView detail3, @NonNull TextView detail4,
      @NonNull TextView detail5, @NonNull ImageView groupimg1, @NonNull ImageView groupimg2,
      @NonNull ImageView groupimg3, @NonNull ImageView groupimg4, @NonNull ImageView groupimg5,
      @NonNull ImageView groupimg6, @NonNull ImageView groupimg7, @NonNull ImageView groupimg8,
      @NonNull TextView groupname1, @NonNull TextView groupname2, @NonNull TextView groupname3,
      @NonNull TextView groupname4, @NonNull TextView groupname5, @NonNull ScrollView pagescroll,
      @NonNull RelativeLayout pay1, @NonNull RelativeLayout pay2, @NonNull RelativeLayout pay3,
      @NonNull RelativeLayout pay4, @NonNull RelativeLayout pay5, @NonNull RelativeLayout pay6,
      @NonNull RelativeLayout pay7, @NonNull RelativeLayout pay8, @NonNull TextView paycouin,
      @NonNull TextView paynum1, @NonNull TextView paynum2, @NonNull TextView paynum3,
      @NonNull TextView paynum4, @NonNull TextView paynum5, @NonNull TextView paynum6,
      @NonNull TextView paynum7, @NonNull TextView paynum8, @NonNull RadioButton payradio1,
      @NonNull RadioButton payradio2, @NonNull RadioButton payradio3, @NonNull RadioButton payradio4,
      @NonNull RadioButton payradio5, @NonNull RadioButton payradio6, @NonNull RadioButton payradio7,
      @NonNull RadioButton payradio8, @NonNull TextView payreadme,
      @NonNull LinearLayout rightpannel1, @NonNull LinearLayout rightpannel2,
      @NonNull LinearLayout rightpannel3, @NonNull LinearLayout rightpannel4,
      @NonNull LinearLayout rightpannel5) {
    this.rootView = rootView;
    this.btnAlipay = btnAlipay;
    this.btnLianxupay = btnLianxupay;
    this.btnPay = btnPay;
    this.detail1 = detail1;
    this.detail2 = detail2;
    this.detail3 = detail3;
    this.detail4 = detail4;
    this.detail5 = detail5;
    this.groupimg1 = groupimg1;
    this.groupimg2 = groupimg2;
    this.groupimg3 = groupimg3;
    this.groupimg4 = groupimg4;
    this.groupimg5 = groupimg5;
    this.groupimg6 = groupimg6;
    this.groupimg7 = groupimg7;
    this.groupimg8 = groupimg8;
    this.groupname1 = groupname1;
    this.groupname2 = groupname2;
    this.groupname3 = groupname3;
    this.groupname4 = groupname4;
    this.groupname5 = groupname5;
    this.pagescroll = pagescroll;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.pay3 = pay3;
    this.pay4 = pay4;
    this.pay5 = pay5;
    this.pay6 = pay6;
    this.pay7 = pay7;
    this.pay8 = pay8;
    this.paycouin = paycouin;
    this.paynum1 = paynum1;
    this.paynum2 = paynum2;
    this.paynum3 = paynum3;
    this.paynum4 = paynum4;
    this.paynum5 = paynum5;
    this.paynum6 = paynum6;
    this.paynum7 = paynum7;
    this.paynum8 = paynum8;
    this.payradio1 = payradio1;
    this.payradio2 = payradio2;
    this.payradio3 = payradio3;
    this.payradio4 = payradio4;
    this.payradio5 = payradio5;
    this.payradio6 = payradio6;
    this.payradio7 = payradio7;
    this.payradio8 = payradio8;
    this.payreadme = payreadme;
    this.rightpannel1 = rightpannel1;
    this.rightpannel2 = rightpannel2;
    this.rightpannel3 = rightpannel3;
    this.rightpannel4 = rightpannel4;
    this.rightpannel5 = rightpannel5;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type and returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because there is no parent, the root element's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it yet. The returned view is therefore the layout's
    // own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Adding the view after inflation places it in parent, as attachToRoot true would. Unlike
      // that option, root still refers to the layout's top view, which bind needs for the cast and
      // the lookups.
      parent.addView(root);
    }
    // bind checks every required id, so a layout missing any of them fails here with
    // NullPointerException instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, not only one made by inflate. rootView
   * must be a RelativeLayout because it is cast once the lookups succeed. A root of another type
   * throws ClassCastException only after every id has been found.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup. When a lookup returns null, the break leaves id
    // holding exactly the one that failed, and no later lookups run.
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. For
      // example, if btn_pay and detail1 are both absent, the error names btn_pay because it is
      // checked first.
      id = R.id.btn_alipay;
      // findChildViewById searches the children of rootView and their descendants, and the result
      // is cast to the local's type. A view with this id but a different class throws
      // ClassCastException on this assignment rather than reaching the missing-view error.
      Button btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_lianxupay;
      Button btnLianxupay = ViewBindings.findChildViewById(rootView, id);
      if (btnLianxupay == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.detail1;
      TextView detail1 = ViewBindings.findChildViewById(rootView, id);
      if (detail1 == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = ViewBindings.findChildViewById(rootView, id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.detail3;
      TextView detail3 = ViewBindings.findChildViewById(rootView, id);
      if (detail3 == null) {
        break missingId;
      }

      id = R.id.detail4;
      TextView detail4 = ViewBindings.findChildViewById(rootView, id);
      if (detail4 == null) {
        break missingId;
      }

      id = R.id.detail5;
      TextView detail5 = ViewBindings.findChildViewById(rootView, id);
      if (detail5 == null) {
        break missingId;
      }

      id = R.id.groupimg1;
      ImageView groupimg1 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg1 == null) {
        break missingId;
      }

      id = R.id.groupimg2;
      ImageView groupimg2 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg2 == null) {
        break missingId;
      }

      id = R.id.groupimg3;
      ImageView groupimg3 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg3 == null) {
        break missingId;
      }

      id = R.id.groupimg4;
      ImageView groupimg4 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg4 == null) {
        break missingId;
      }

      id = R.id.groupimg5;
      ImageView groupimg5 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg5 == null) {
        break missingId;
      }

      id = R.id.groupimg6;
      ImageView groupimg6 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg6 == null) {
        break missingId;
      }

      id = R.id.groupimg7;
      ImageView groupimg7 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg7 == null) {
        break missingId;
      }

      id = R.id.groupimg8;
      ImageView groupimg8 = ViewBindings.findChildViewById(rootView, id);
      if (groupimg8 == null) {
        break missingId;
      }

      id = R.id.groupname1;
      TextView groupname1 = ViewBindings.findChildViewById(rootView, id);
      if (groupname1 == null) {
        break missingId;
      }

      id = R.id.groupname2;
      TextView groupname2 = ViewBindings.findChildViewById(rootView, id);
      if (groupname2 == null) {
        break missingId;
      }

      id = R.id.groupname3;
      TextView groupname3 = ViewBindings.findChildViewById(rootView, id);
      if (groupname3 == null) {
        break missingId;
      }

      id = R.id.groupname4;
      TextView groupname4 = ViewBindings.findChildViewById(rootView, id);
      if (groupname4 == null) {
        break missingId;
      }

      id = R.id.groupname5;
      TextView groupname5 = ViewBindings.findChildViewById(rootView, id);
      if (groupname5 == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.pay1;
      RelativeLayout pay1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay2;
      RelativeLayout pay2 = ViewBindings.findChildViewById(rootView, id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.pay3;
      RelativeLayout pay3 = ViewBindings.findChildViewById(rootView, id);
      if (pay3 == null) {
        break missingId;
      }

      id = R.id.pay4;
      RelativeLayout pay4 = ViewBindings.findChildViewById(rootView, id);
      if (pay4 == null) {
        break missingId;
      }

      id = R.id.pay5;
      RelativeLayout pay5 = ViewBindings.findChildViewById(rootView, id);
      if (pay5 == null) {
        break missingId;
      }

      id = R.id.pay6;
      RelativeLayout pay6 = ViewBindings.findChildViewById(rootView, id);
      if (pay6 == null) {
        break missingId;
      }

      id = R.id.pay7;
      RelativeLayout pay7 = ViewBindings.findChildViewById(rootView, id);
      if (pay7 == null) {
        break missingId;
      }

      id = R.id.pay8;
      RelativeLayout pay8 = ViewBindings.findChildViewById(rootView, id);
      if (pay8 == null) {
        break missingId;
      }

      id = R.id.paycouin;
      TextView paycouin = ViewBindings.findChildViewById(rootView, id);
      if (paycouin == null) {
        break missingId;
      }

      id = R.id.paynum1;
      TextView paynum1 = ViewBindings.findChildViewById(rootView, id);
      if (paynum1 == null) {
        break missingId;
      }

      id = R.id.paynum2;
      TextView paynum2 = ViewBindings.findChildViewById(rootView, id);
      if (paynum2 == null) {
        break missingId;
      }

      id = R.id.paynum3;
      TextView paynum3 = ViewBindings.findChildViewById(rootView, id);
      if (paynum3 == null) {
        break missingId;
      }

      id = R.id.paynum4;
      TextView paynum4 = ViewBindings.findChildViewById(rootView, id);
      if (paynum4 == null) {
        break missingId;
      }

      id = R.id.paynum5;
      TextView paynum5 = ViewBindings.findChildViewById(rootView, id);
      if (paynum5 == null) {
        break missingId;
      }

      id = R.id.paynum6;
      TextView paynum6 = ViewBindings.findChildViewById(rootView, id);
      if (paynum6 == null) {
        break missingId;
      }

      id = R.id.paynum7;
      TextView paynum7 = ViewBindings.findChildViewById(rootView, id);
      if (paynum7 == null) {
        break missingId;
      }

      id = R.id.paynum8;
      TextView paynum8 = ViewBindings.findChildViewById(rootView, id);
      if (paynum8 == null) {
        break missingId;
      }

      // The radio buttons are typed as RadioButton, so a CheckBox carrying one of these ids would
      // fail with ClassCastException, while a RadioButton subclass would be accepted.
      id = R.id.payradio1;
      RadioButton payradio1 = ViewBindings.findChildViewById(rootView, id);
      if (payradio1 == null) {
        break missingId;
      }

      id = R.id.payradio2;
      RadioButton payradio2 = ViewBindings.findChildViewById(rootView, id);
      if (payradio2 == null) {
        break missingId;
      }

      id = R.id.payradio3;
      RadioButton payradio3 = ViewBindings.findChildViewById(rootView, id);
      if (payradio3 == null) {
        break missingId;
      }

      id = R.id.payradio4;
      RadioButton payradio4 = ViewBindings.findChildViewById(rootView, id);
      if (payradio4 == null) {
        break missingId;
      }

      id = R.id.payradio5;
      RadioButton payradio5 = ViewBindings.findChildViewById(rootView, id);
      if (payradio5 == null) {
        break missingId;
      }

      id = R.id.payradio6;
      RadioButton payradio6 = ViewBindings.findChildViewById(rootView, id);
      if (payradio6 == null) {
        break missingId;
      }

      id = R.id.payradio7;
      RadioButton payradio7 = ViewBindings.findChildViewById(rootView, id);
      if (payradio7 == null) {
        break missingId;
      }

      id = R.id.payradio8;
      RadioButton payradio8 = ViewBindings.findChildViewById(rootView, id);
      if (payradio8 == null) {
        break missingId;
      }

      id = R.id.payreadme;
      TextView payreadme = ViewBindings.findChildViewById(rootView, id);
      if (payreadme == null) {
        break missingId;
      }

      id = R.id.rightpannel1;
      LinearLayout rightpannel1 = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel1 == null) {
        break missingId;
      }

      id = R.id.rightpannel2;
      LinearLayout rightpannel2 = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel2 == null) {
        break missingId;
      }

      id = R.id.rightpannel3;
      LinearLayout rightpannel3 = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel3 == null) {
        break missingId;
      }

      id = R.id.rightpannel4;
      LinearLayout rightpannel4 = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel4 == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all 53 ids were found.
      id = R.id.rightpannel5;
      LinearLayout rightpannel5 = ViewBindings.findChildViewById(rootView, id);
      if (rightpannel5 == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many neighbours share a
      // type, so swapping, say, paynum1 and paynum2 would still compile but bind the wrong views.
      return new ActivityPayBinding((RelativeLayout) rootView, btnAlipay, btnLianxupay, btnPay,
          detail1, detail2, detail3, detail4, detail5, groupimg1, groupimg2, groupimg3, groupimg4,
          groupimg5, groupimg6, groupimg7, groupimg8, groupname1, groupname2, groupname3, groupname4,
          groupname5, pagescroll, pay1, pay2, pay3, pay4, pay5, pay6, pay7, pay8, paycouin, paynum1,
          paynum2, paynum3, paynum4, paynum5, paynum6, paynum7, paynum8, payradio1, payradio2,
          payradio3, payradio4, payradio5, payradio6, payradio7, payradio8, payreadme, rightpannel1,
          rightpannel2, rightpannel3, rightpannel4, rightpannel5);
    }
    // getResourceName turns the numeric id into the package:type/entry form. A missing pay3, for
    // example, gives a message that ends in ":id/pay3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind and both inflate overloads never hand
    // out a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
