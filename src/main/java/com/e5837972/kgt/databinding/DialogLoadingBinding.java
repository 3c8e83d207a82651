/*
 * Inflates or binds the dialog_loading layout and keeps typed references to its LinearLayout root,
 * an ImageView and a TextView. bind finds the two children by ID and throws naming whichever is
 * missing first, so a returned binding holds both.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoadingTip;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // ivLoading is checked before tvLoadingTip, so a tree missing both reports ivLoading.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingTip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogLoadingBinding((LinearLayout) rootView, ivLoading, tvLoadingTip);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/tvLoadingTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
