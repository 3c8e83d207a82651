/*
 * Binds the select_playlist_item layout, whose root is a RelativeLayout, to that root and to one
 * radio button of the MyCompatRadioButton type. inflate creates the root and passes it to bind.
 * bind casts the root into selectPlaylistItemHolder and looks up the radio button, throwing if it
 * is absent. As a result, selectPlaylistItemHolder and getRoot refer to the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyCompatRadioButton;
import com.e5837972.kgt.R;

public final class SelectPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectPlaylistItemHolder;

  @NonNull
  public final MyCompatRadioButton selectPlaylistItemRadioButton;

  private SelectPlaylistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selectPlaylistItemHolder,
      @NonNull MyCompatRadioButton selectPlaylistItemRadioButton) {
    this.rootView = rootView;
    this.selectPlaylistItemHolder = selectPlaylistItemHolder;
    this.selectPlaylistItemRadioButton = selectPlaylistItemRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that the layout root, not the parent, is returned and
    // bound. parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.select_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlaylistItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The holder field is the root itself, taken by a cast rather than a child search. A root
      // that is not a RelativeLayout throws ClassCastException before the radio button is looked
      // up.
      RelativeLayout selectPlaylistItemHolder = (RelativeLayout) rootView;

      // This is the only lookup here, so a break always leaves id at the radio button's id, and
      // the message names it.
      id = R.id.select_playlist_item_radio_button;
      MyCompatRadioButton selectPlaylistItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPlaylistItemRadioButton == null) {
        break missingId;
      }

      return new SelectPlaylistItemBinding((RelativeLayout) rootView, selectPlaylistItemHolder,
          selectPlaylistItemRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
