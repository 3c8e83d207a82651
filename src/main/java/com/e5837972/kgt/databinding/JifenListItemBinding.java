/*
 * Binds the jifen_list_item layout to typed view fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by ID and passes
 * them to the private constructor, so an instance exists only when all three child TextViews were
 * found. The root ConstraintLayout also fills the listItem field, so getRoot() and listItem return
 * the same object.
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

public final class JifenListItemBinding implements ViewBinding {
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

  private JifenListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addtime,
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
  public static JifenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JifenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout parameters; attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jifen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JifenListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if detail is absent, the message ends with a resource name of the form
    // package:id/detail.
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

      // listItem is the root itself, not a child. This cast throws ClassCastException when the
      // root is not a ConstraintLayout, and it runs only after addtime and detail were found.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new JifenListItemBinding((ConstraintLayout) rootView, addtime, detail, listItem, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
