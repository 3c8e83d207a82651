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

public final class JinbiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addtime;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final TextView num;

  private JinbiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addtime,
      @NonNull TextView detail, @NonNull ConstraintLayout listItem, @NonNull TextView num) {
    this.rootView = rootView;
    this.addtime = addtime;
    this.detail = detail;
    this.listItem = listItem;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JinbiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JinbiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false keeps the parent's layout parameters without
    // attaching; the explicit addView then attaches only on request, and a null parent with
    // attachToParent true would fail there.
    View root = inflater.inflate(R.layout.jinbi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JinbiListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order addtime, detail, num, and the first one that returns null skips the
    // rest. For example, a missing addtime means detail and num are never searched and the error
    // names addtime.
    missingId: {
      id = R.id.addtime;
      TextView addtime = ViewBindings.findChildViewById(rootView, id);
      if (addtime == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // No lookup is made for listItem; the root is reused and cast, which fails with
      // ClassCastException for any root that is not a ConstraintLayout.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new JinbiListItemBinding((ConstraintLayout) rootView, addtime, detail, listItem, num);
    }
    // getResourceName turns the numeric ID left in id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
