/*
 * Binds loading_dialog_view, whose LinearLayout root holds a text label and four views of custom
 * types: LoadCircleView, LVCircularRing, RightDiaView and WrongDiaView. Either inflate overload
 * produces a root and passes it to bind, which checks the five children one by one. bind builds
 * the holder only when all five are found. The first missing child stops the search and its
 * resource name goes into a NullPointerException, so callers never get a partly filled binding.
 * The root is also published as dialogView.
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
import com.e5837972.kgt.mydialog.loadingdialog.view.LVCircularRing;
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadCircleView;
import com.e5837972.kgt.mydialog.loadingdialog.view.RightDiaView;
import com.e5837972.kgt.mydialog.loadingdialog.view.WrongDiaView;

public final class LoadingDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LoadCircleView lcvCircleload;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LVCircularRing lvCircularring;

  @NonNull
  public final RightDiaView rdvRight;

  @NonNull
  public final WrongDiaView wvWrong;

  /**
   * The constructor is private, so instances come only from bind. bind passes only non-null views,
   * all taken from the same root.
   */
  private LoadingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull LoadCircleView lcvCircleload,
      @NonNull TextView loadingText, @NonNull LVCircularRing lvCircularring,
      @NonNull RightDiaView rdvRight, @NonNull WrongDiaView wvWrong) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.lcvCircleload = lcvCircleload;
    this.loadingText = loadingText;
    this.lvCircularring = lvCircularring;
    this.rdvRight = rdvRight;
    this.wvWrong = wvWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException rather than with the missing-view message.
      LinearLayout dialogView = (LinearLayout) rootView;
      id = R.id.lcv_circleload;
      LoadCircleView lcvCircleload = ViewBindings.findChildViewById(rootView, id);
      if (lcvCircleload == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The search order is lcv_circleload, loading_text, lv_circularring, rdv_right, then
      // wv_wrong. If both lv_circularring and wv_wrong are absent, only lv_circularring is
      // reported.
      id = R.id.lv_circularring;
      LVCircularRing lvCircularring = ViewBindings.findChildViewById(rootView, id);
      if (lvCircularring == null) {
        break missingId;
      }

      id = R.id.rdv_right;
      RightDiaView rdvRight = ViewBindings.findChildViewById(rootView, id);
      if (rdvRight == null) {
        break missingId;
      }

      id = R.id.wv_wrong;
      WrongDiaView wvWrong = ViewBindings.findChildViewById(rootView, id);
      if (wvWrong == null) {
        break missingId;
      }

      return new LoadingDialogViewBinding((LinearLayout) rootView, dialogView, lcvCircleload,
          loadingText, lvCircularring, rdvRight, wvWrong);
    }
    // getResourceName turns the integer ID back into its full resource name for the message. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
