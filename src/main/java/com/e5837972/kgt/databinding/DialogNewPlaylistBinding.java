/*
 * Inflates or binds the dialog_new_playlist layout and keeps typed references to its LinearLayout
 * root, a MyTextInputLayout and a MyEditText. bind takes the holder from the root and looks the
 * other two up by ID in order. It throws with the name of the first one absent.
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

import com.e5837972.commons.views.MyEditText;
import com.e5837972.commons.views.MyTextInputLayout;
import com.e5837972.kgt.R;

public final class DialogNewPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newPlaylistDialogHolder;

  @NonNull
  public final MyTextInputLayout newPlaylistHint;

  @NonNull
  public final MyEditText newPlaylistTitle;

  private DialogNewPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newPlaylistDialogHolder, @NonNull MyTextInputLayout newPlaylistHint,
      @NonNull MyEditText newPlaylistTitle) {
    this.rootView = rootView;
    this.newPlaylistDialogHolder = newPlaylistDialogHolder;
    this.newPlaylistHint = newPlaylistHint;
    this.newPlaylistTitle = newPlaylistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_playlist, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root, cast instead of searched, so newPlaylistDialogHolder and getRoot()
      // return the same LinearLayout.
      LinearLayout newPlaylistDialogHolder = (LinearLayout) rootView;

      // new_playlist_hint is checked first, so if both it and new_playlist_title are absent the
      // error names new_playlist_hint.
      id = R.id.new_playlist_hint;
      MyTextInputLayout newPlaylistHint = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistHint == null) {
        break missingId;
      }

      id = R.id.new_playlist_title;
      MyEditText newPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistTitle == null) {
        break missingId;
      }

      // Both lookups passed, so every field handed to the constructor is non-null.
      return new DialogNewPlaylistBinding((LinearLayout) rootView, newPlaylistDialogHolder,
          newPlaylistHint, newPlaylistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
