/*
 * Gives callers the load_framelayout layout's LinearLayout root and its id_load_frame FrameLayout
 * as typed fields, so they need no repeated view lookups. Both inflate overloads end in bind,
 * which finds the child once and builds a holder whose fields never change. If the layout lacks
 * that child, bind fails with a NullPointerException that names the ID.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class LoadFramelayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idLoadFrame;

  private LoadFramelayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idLoadFrame) {
    this.rootView = rootView;
    this.idLoadFrame = idLoadFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFramelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFramelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that suit parent, and
    // leaves the attach decision to the next step. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.load_framelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFramelayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.id_load_frame;
      FrameLayout idLoadFrame = ViewBindings.findChildViewById(rootView, id);
      if (idLoadFrame == null) {
        break missingId;
      }

      return new LoadFramelayoutBinding((LinearLayout) rootView, idLoadFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
