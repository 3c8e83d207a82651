/*
 * Binds the activity_photo layout, with a ZoomImageView, two text views and a RelativeLayout under
 * a RelativeLayout root. inflate builds the tree and does not attach it unless asked. bind then
 * resolves photo_bottom, photo_cancel, photo_img and photo_send in that order. It either returns a
 * binding holding all four views or throws NullPointerException naming the first id it could not
 * find.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.ZoomImageView;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout photoBottom;

  @NonNull
  public final TextView photoCancel;

  /**
   * Typed as the app's ZoomImageView, so a view with the id photo_img of any other class makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ZoomImageView photoImg;

  /**
   * This class sets no listeners on photoCancel or photoSend, so any click handling comes from
   * code that holds the binding.
   */
  @NonNull
  public final TextView photoSend;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout photoBottom, @NonNull TextView photoCancel,
      @NonNull ZoomImageView photoImg, @NonNull TextView photoSend) {
    this.rootView = rootView;
    this.photoBottom = photoBottom;
    this.photoCancel = photoCancel;
    this.photoImg = photoImg;
    this.photoSend = photoSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from the parent
    // while still returning the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If photo_cancel is absent, id still holds R.id.photo_cancel after the break, so the message
    // ends in ":id/photo_cancel".
    missingId: {
      id = R.id.photo_bottom;
      RelativeLayout photoBottom = ViewBindings.findChildViewById(rootView, id);
      if (photoBottom == null) {
        break missingId;
      }

      id = R.id.photo_cancel;
      TextView photoCancel = ViewBindings.findChildViewById(rootView, id);
      if (photoCancel == null) {
        break missingId;
      }

      id = R.id.photo_img;
      ZoomImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.photo_send;
      TextView photoSend = ViewBindings.findChildViewById(rootView, id);
      if (photoSend == null) {
        break missingId;
      }

      // Reached only after all four views have been found; the root cast is the final step and can
      // still throw if the root is not a RelativeLayout.
      return new ActivityPhotoBinding((RelativeLayout) rootView, photoBottom, photoCancel, photoImg,
          photoSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
