/*
 * Binds the vertical_radio_list_item layout: the root LinearLayout plus a cover image and two text
 * views become typed final fields. The inflate overloads inflate detached, optionally attach to
 * the parent, and pass the root to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing ID.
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

import com.e5837972.kgt.R;

public final class VerticalRadioListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageCover;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idTitleTv;

  private VerticalRadioListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageCover, @NonNull TextView idSingerTv, @NonNull TextView idTitleTv) {
    this.rootView = rootView;
    this.idImageCover = idImageCover;
    this.idSingerTv = idSingerTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalRadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalRadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.vertical_radio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalRadioListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out of this block with id set to the failing ID; only when all three
    // views exist is the binding returned.
    missingId: {
      id = R.id.id_image_cover;
      ImageView idImageCover = rootView.findViewById(id);
      if (idImageCover == null) {
        break missingId;
      }

      id = R.id.id_singer_tv;
      TextView idSingerTv = rootView.findViewById(id);
      if (idSingerTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout or this cast throws ClassCastException.
      return new VerticalRadioListItemBinding((LinearLayout) rootView, idImageCover, idSingerTv,
          idTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
