/*
 * Binds a contact row layout: a FrameLayout root containing a RelativeLayout holder, an image and
 * two text views for name and number. inflate creates the row, optionally adds it to a parent, and
 * passes the row to bind. bind casts the root and then finds the four children by id in a fixed
 * order, stopping at the first one missing. The binding only holds references and sets no content
 * on the views.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;

public final class ItemContactWithNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContactFrame;

  @NonNull
  public final RelativeLayout itemContactHolder;

  @NonNull
  public final ImageView itemContactImage;

  @NonNull
  public final TextView itemContactName;

  @NonNull
  public final TextView itemContactNumber;

  private ItemContactWithNumberBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout itemContactFrame,
      @NonNull final RelativeLayout itemContactHolder, @NonNull final ImageView itemContactImage,
      @NonNull final TextView itemContactName, @NonNull final TextView itemContactNumber) {
    this.rootView = rootView;
    this.itemContactFrame = itemContactFrame;
    this.itemContactHolder = itemContactHolder;
    this.itemContactImage = itemContactImage;
    this.itemContactName = itemContactName;
    this.itemContactNumber = itemContactNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactWithNumberBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactWithNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false returns the row itself, which bind needs as its root. The parent
    // only lends layout params, and addView attaches the row when asked, which requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.item_contact_with_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactWithNumberBinding bind(@NonNull final View rootView) {
    // id records the lookup in progress, and a missing view leaves the labeled block through
    // break; only the code after the block builds the error. For example, a row lacking
    // item_contact_image yields "Missing required view with ID: " followed by that id's resource
    // name.
    int id;
    missingId: {
      // itemContactFrame and the root are the same FrameLayout. The cast runs before any lookup,
      // so a root of another type throws ClassCastException rather than the missing-view error.
      final FrameLayout itemContactFrame = (FrameLayout) rootView;

      id = R.id.item_contact_holder;
      final RelativeLayout itemContactHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemContactHolder == null) {
        break missingId;
      }

      id = R.id.item_contact_image;
      final ImageView itemContactImage = ViewBindings.findChildViewById(rootView, id);
      if (itemContactImage == null) {
        break missingId;
      }

      id = R.id.item_contact_name;
      final TextView itemContactName = ViewBindings.findChildViewById(rootView, id);
      if (itemContactName == null) {
        break missingId;
      }

      id = R.id.item_contact_number;
      final TextView itemContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemContactNumber == null) {
        break missingId;
      }

      return new ItemContactWithNumberBinding((FrameLayout) rootView, itemContactFrame,
          itemContactHolder, itemContactImage, itemContactName, itemContactNumber);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
