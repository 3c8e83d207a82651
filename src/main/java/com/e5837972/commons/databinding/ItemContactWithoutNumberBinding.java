/*
 * Binds a contact row that shows an image and a name but no number: a FrameLayout root wrapping a
 * RelativeLayout holder. inflate builds the row, optionally attaches it, and passes it to bind.
 * bind reuses the root as itemContactFrame and resolves holder, image and name by id in that
 * order. The first missing view ends the lookups with an exception naming its id.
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

public final class ItemContactWithoutNumberBinding implements ViewBinding {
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

  private ItemContactWithoutNumberBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout itemContactFrame,
      @NonNull final RelativeLayout itemContactHolder, @NonNull final ImageView itemContactImage,
      @NonNull final TextView itemContactName) {
    this.rootView = rootView;
    this.itemContactFrame = itemContactFrame;
    this.itemContactHolder = itemContactHolder;
    this.itemContactImage = itemContactImage;
    this.itemContactName = itemContactName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactWithoutNumberBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactWithoutNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the row, not the parent. A true
    // attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.item_contact_without_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactWithoutNumberBinding bind(@NonNull final View rootView) {
    // id always holds the id of the most recent lookup. If the holder and image are present but
    // item_contact_name is absent, the thrown message names item_contact_name.
    int id;
    missingId: {
      // The root serves as the frame directly; a non-FrameLayout root throws ClassCastException
      // before any id is checked.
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

      return new ItemContactWithoutNumberBinding((FrameLayout) rootView, itemContactFrame,
          itemContactHolder, itemContactImage, itemContactName);
    }
    // The resource name gives a readable form of the numeric id that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
