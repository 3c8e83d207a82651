/*
 * Binds a layout with a LinearLayout root, five TextViews and one FrameLayout. The inflate
 * overloads build the view tree and then call bind. bind finds the six children by id in name
 * order, stops at the first absent one, and throws with its resource name. The private constructor
 * stores them for the public fields.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Holds the views of R.layout.category_frag_layout: the fixed category buttons and the tag area.
 */
public final class CategoryFragLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView djtext1;

  @NonNull
  public final TextView djtext2;

  @NonNull
  public final TextView djtext3;

  @NonNull
  public final TextView djtext4;

  @NonNull
  public final TextView djtext5;

  /**
   * The only container among the fields; the other five are TextViews.
   */
  @NonNull
  public final FrameLayout sortdjtag;

  private CategoryFragLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView djtext1,
      @NonNull TextView djtext2, @NonNull TextView djtext3, @NonNull TextView djtext4,
      @NonNull TextView djtext5, @NonNull FrameLayout sortdjtag) {
    this.rootView = rootView;
    this.djtext1 = djtext1;
    this.djtext2 = djtext2;
    this.djtext3 = djtext3;
    this.djtext4 = djtext4;
    this.djtext5 = djtext5;
    this.sortdjtag = sortdjtag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams while attach stays false, so the root itself is
    // returned and added below if requested.
    View root = inflater.inflate(R.layout.category_frag_layout, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // A break leaves id set to the failing lookup's id; the return inside runs only after all six
    // lookups succeed.
    missingId: {
      id = R.id.djtext1;
      TextView djtext1 = ViewBindings.findChildViewById(rootView, id);
      if (djtext1 == null) {
        break missingId;
      }

      id = R.id.djtext2;
      TextView djtext2 = ViewBindings.findChildViewById(rootView, id);
      if (djtext2 == null) {
        break missingId;
      }

      id = R.id.djtext3;
      TextView djtext3 = ViewBindings.findChildViewById(rootView, id);
      if (djtext3 == null) {
        break missingId;
      }

      id = R.id.djtext4;
      TextView djtext4 = ViewBindings.findChildViewById(rootView, id);
      if (djtext4 == null) {
        break missingId;
      }

      id = R.id.djtext5;
      TextView djtext5 = ViewBindings.findChildViewById(rootView, id);
      if (djtext5 == null) {
        break missingId;
      }

      id = R.id.sortdjtag;
      FrameLayout sortdjtag = ViewBindings.findChildViewById(rootView, id);
      if (sortdjtag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new CategoryFragLayoutBinding((LinearLayout) rootView, djtext1, djtext2, djtext3,
          djtext4, djtext5, sortdjtag);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
