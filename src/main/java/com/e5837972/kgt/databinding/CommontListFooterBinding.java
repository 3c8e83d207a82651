/*
 * Builds or attaches to the commont_list_footer view tree and holds typed, final references to its
 * root and five child views. Both inflate overloads create the tree and hand its root to bind,
 * which looks each child up by ID in a fixed order and stops at the first one absent. bind can
 * also be used alone on a tree inflated elsewhere.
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

public final class CommontListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hfnum;

  @NonNull
  public final LinearLayout loadmorepannel;

  @NonNull
  public final TextView slideclose;

  @NonNull
  public final ImageView slidecloseimage;

  @NonNull
  public final ImageView slideopenimage;

  private CommontListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView hfnum,
      @NonNull LinearLayout loadmorepannel, @NonNull TextView slideclose,
      @NonNull ImageView slidecloseimage, @NonNull ImageView slideopenimage) {
    this.rootView = rootView;
    this.hfnum = hfnum;
    this.loadmorepannel = loadmorepannel;
    this.slideclose = slideclose;
    this.slidecloseimage = slidecloseimage;
    this.slideopenimage = slideopenimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommontListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommontListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent, while attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.commont_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommontListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id on the first
    // missing view: if hfnum exists but loadmorepannel does not, id is R.id.loadmorepannel.
    missingId: {
      id = R.id.hfnum;
      TextView hfnum = ViewBindings.findChildViewById(rootView, id);
      if (hfnum == null) {
        break missingId;
      }

      id = R.id.loadmorepannel;
      LinearLayout loadmorepannel = ViewBindings.findChildViewById(rootView, id);
      if (loadmorepannel == null) {
        break missingId;
      }

      id = R.id.slideclose;
      TextView slideclose = ViewBindings.findChildViewById(rootView, id);
      if (slideclose == null) {
        break missingId;
      }

      id = R.id.slidecloseimage;
      ImageView slidecloseimage = ViewBindings.findChildViewById(rootView, id);
      if (slidecloseimage == null) {
        break missingId;
      }

      id = R.id.slideopenimage;
      ImageView slideopenimage = ViewBindings.findChildViewById(rootView, id);
      if (slideopenimage == null) {
        break missingId;
      }

      return new CommontListFooterBinding((LinearLayout) rootView, hfnum, loadmorepannel,
          slideclose, slidecloseimage, slideopenimage);
    }
    // getResourceName yields the package:type/entry form, so that example throws with a message
    // ending in ":id/loadmorepannel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
