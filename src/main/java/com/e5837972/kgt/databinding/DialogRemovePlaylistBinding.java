/*
 * Inflates or binds the dialog_remove_playlist layout and keeps typed references to its
 * LinearLayout root, a MyAppCompatCheckbox and a MyTextView. bind looks up the checkbox and the
 * description by ID, then takes the holder from the root. It throws with the resource name of the
 * first lookup that fails.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyAppCompatCheckbox;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class DialogRemovePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox removePlaylistCheckbox;

  @NonNull
  public final MyTextView removePlaylistDescription;

  @NonNull
  public final LinearLayout removePlaylistDialogHolder;

  private DialogRemovePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull MyAppCompatCheckbox removePlaylistCheckbox,
      @NonNull MyTextView removePlaylistDescription,
      @NonNull LinearLayout removePlaylistDialogHolder) {
    this.rootView = rootView;
    this.removePlaylistCheckbox = removePlaylistCheckbox;
    this.removePlaylistDescription = removePlaylistDescription;
    this.removePlaylistDialogHolder = removePlaylistDialogHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attaching happens next and needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the missing view; a missing
      // checkbox reports remove_playlist_checkbox, and the description is then never searched.
      id = R.id.remove_playlist_checkbox;
      MyAppCompatCheckbox removePlaylistCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (removePlaylistCheckbox == null) {
        break missingId;
      }

      id = R.id.remove_playlist_description;
      MyTextView removePlaylistDescription = ViewBindings.findChildViewById(rootView, id);
      if (removePlaylistDescription == null) {
        break missingId;
      }

      // The holder is the root itself, cast rather than searched; it and getRoot() are the same
      // object, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout removePlaylistDialogHolder = (LinearLayout) rootView;

      return new DialogRemovePlaylistBinding((LinearLayout) rootView, removePlaylistCheckbox,
          removePlaylistDescription, removePlaylistDialogHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
