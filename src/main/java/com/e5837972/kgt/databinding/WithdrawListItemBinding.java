/*
 * Binds one list row, a ConstraintLayout root with eight text views (account, addtime, handingfee,
 * money, name, orderid, status, taxes), to typed fields. Both inflate overloads end in bind, which
 * checks each text view in a fixed order and throws a NullPointerException naming the first absent
 * id. The root is exposed both through getRoot and as listItem. Passing a parent with
 * attachToParent false gives the row its layout parameters from that parent without adding it.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class WithdrawListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView addtime;

  @NonNull
  public final TextView handingfee;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView taxes;

  private WithdrawListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull TextView addtime, @NonNull TextView handingfee, @NonNull ConstraintLayout listItem,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView orderid,
      @NonNull TextView status, @NonNull TextView taxes) {
    this.rootView = rootView;
    this.account = account;
    this.addtime = addtime;
    this.handingfee = handingfee;
    this.listItem = listItem;
    this.money = money;
    this.name = name;
    this.orderid = orderid;
    this.status = status;
    this.taxes = taxes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout parameters; attaching is left to the
    // addView call below so the returned view is the row, not the parent.
    View root = inflater.inflate(R.layout.withdraw_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.addtime;
      TextView addtime = ViewBindings.findChildViewById(rootView, id);
      if (addtime == null) {
        break missingId;
      }

      id = R.id.handingfee;
      TextView handingfee = ViewBindings.findChildViewById(rootView, id);
      if (handingfee == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so a wrongly typed root throws
      // ClassCastException only if account, addtime and handingfee exist, and otherwise gives the
      // missing-view error.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // If name and taxes are both absent, only R.id.name is reported, since the break happens at
      // the first failure and later ids are never tried.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.taxes;
      TextView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      return new WithdrawListItemBinding((ConstraintLayout) rootView, account, addtime, handingfee,
          listItem, money, name, orderid, status, taxes);
    }
    // Only reached through a break, so id always holds the lookup that failed; getResourceName
    // turns it into the readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
