/*
 * Gives typed access to the views of a file picker list row: a RelativeLayout root holding an
 * icon, a name, a details text and a text holder. inflate builds the row, optionally attaches it,
 * and hands it to bind. bind resolves each child by id in a fixed order and throws, naming the
 * first id it cannot find. listItemHolder is the root itself, so it needs no lookup.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;
import com.e5837972.commons.views.MyTextView;

public final class FilepickerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView listItemDetails;

  @NonNull
  public final RelativeLayout listItemHolder;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final MyTextView listItemName;

  @NonNull
  public final RelativeLayout listItemTextHolder;

  private FilepickerListItemBinding(@NonNull final RelativeLayout rootView,
      @NonNull final MyTextView listItemDetails, @NonNull final RelativeLayout listItemHolder,
      @NonNull final ImageView listItemIcon, @NonNull final MyTextView listItemName,
      @NonNull final RelativeLayout listItemTextHolder) {
    this.rootView = rootView;
    this.listItemDetails = listItemDetails;
    this.listItemHolder = listItemHolder;
    this.listItemIcon = listItemIcon;
    this.listItemName = listItemName;
    this.listItemTextHolder = listItemTextHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilepickerListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilepickerListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root rather than the parent.
    // Passing the parent would otherwise make bind look up children on the wrong view. Attaching
    // is left to the addView call.
    final View root = inflater.inflate(R.layout.filepicker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilepickerListItemBinding bind(@NonNull final View rootView) {
    // id is overwritten before every lookup, so after a break it still holds the id that failed.
    // If details and icon are found but list_item_name is absent, the exception message carries
    // list_item_name's resource name.
    int id;
    missingId: {
      id = R.id.list_item_details;
      final MyTextView listItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemDetails == null) {
        break missingId;
      }

      // The row root doubles as the holder. A root that is not a RelativeLayout throws
      // ClassCastException here, after the details lookup has already succeeded.
      final RelativeLayout listItemHolder = (RelativeLayout) rootView;

      id = R.id.list_item_icon;
      final ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      final MyTextView listItemName = ViewBindings.findChildViewById(rootView, id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_text_holder;
      final RelativeLayout listItemTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextHolder == null) {
        break missingId;
      }

      return new FilepickerListItemBinding((RelativeLayout) rootView, listItemDetails,
          listItemHolder, listItemIcon, listItemName, listItemTextHolder);
    }
    // Reached only when a lookup returned null; the numeric id is turned into its resource name
    // for a readable error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
