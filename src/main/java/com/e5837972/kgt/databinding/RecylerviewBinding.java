/*
 * Binds the recylerview layout, whose root is a FrameLayout, to a dialog text view and a recycler.
 * inflate creates the root and forwards it to bind. bind looks up both children and throws a
 * NullPointerException naming the first one absent, so a constructed binding has both fields set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class RecylerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final RecyclerView recyclerview;

  private RecylerviewBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogText,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that it returns the layout root rather than the parent.
    // The view is then attached manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recylerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerviewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // dialog_text is checked before recyclerview. If dialog_text is missing, the break leaves id
    // at R.id.dialog_text and the recycler is not looked up. If only recyclerview is missing, the
    // message names recyclerview instead.
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new RecylerviewBinding((FrameLayout) rootView, dialogText, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
