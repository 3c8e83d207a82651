/*
 * Inflates or binds the dialog_confirm layout and keeps typed references to its LinearLayout root
 * and seven descendants, among them three TextViews used as buttons and two plain Views. bind
 * checks the seven IDs in declaration order and throws on the first missing one, so the returned
 * binding has every field set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCenter;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; bind accepts any
   * view that carries this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout tvContainer;

  @NonNull
  public final TextView tvContent;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCenter,
      @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout tvContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.line1 = line1;
    this.line2 = line2;
    this.tvContainer = tvContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root joins parent in the next step when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the missing view; if only
    // tv_content is absent, the six earlier lookups succeed and id is R.id.tv_content.
    missingId: {
      id = R.id.btn_center;
      TextView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_container;
      LinearLayout tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, btnCenter, btnLeft, btnRight, line1,
          line2, tvContainer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
