/*
 * Maps the views of the fragment_uploading_item layout, a ConstraintLayout holding text views, a
 * progress bar, two images and a LinearLayout panel, to typed fields. Both inflate overloads
 * produce the view tree and pass it to bind. bind checks seven children by id in declaration order
 * and throws with the name of the first one it cannot find, so a returned binding has no null
 * field. No public field refers to the root; getRoot is the only way to reach it.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class FragmentUploadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downArtist;

  @NonNull
  public final TextView downCount;

  @NonNull
  public final ProgressBar downProgress;

  @NonNull
  public final ImageView downSingleClear;

  @NonNull
  public final TextView downTopText;

  @NonNull
  public final LinearLayout downloadPannel;

  @NonNull
  public final ImageView downloaded;

  /**
   * Called only from bind, once every argument has been checked non-null.
   */
  private FragmentUploadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downArtist, @NonNull TextView downCount,
      @NonNull ProgressBar downProgress, @NonNull ImageView downSingleClear,
      @NonNull TextView downTopText, @NonNull LinearLayout downloadPannel,
      @NonNull ImageView downloaded) {
    this.rootView = rootView;
    this.downArtist = downArtist;
    this.downCount = downCount;
    this.downProgress = downProgress;
    this.downSingleClear = downSingleClear;
    this.downTopText = downTopText;
    this.downloadPannel = downloadPannel;
    this.downloaded = downloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the ConstraintLayout root is returned instead of the parent; when
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_uploading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadingItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it holds the first missing id in the order
    // down_artist, down_count, down_progress, down_single_clear, down_top_text, download_pannel,
    // downloaded.
    int id;
    missingId: {
      id = R.id.down_artist;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // nothing has that id.
      TextView downArtist = ViewBindings.findChildViewById(rootView, id);
      if (downArtist == null) {
        break missingId;
      }

      id = R.id.down_count;
      TextView downCount = ViewBindings.findChildViewById(rootView, id);
      if (downCount == null) {
        break missingId;
      }

      id = R.id.down_progress;
      ProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.down_single_clear;
      ImageView downSingleClear = ViewBindings.findChildViewById(rootView, id);
      if (downSingleClear == null) {
        break missingId;
      }

      id = R.id.down_top_text;
      TextView downTopText = ViewBindings.findChildViewById(rootView, id);
      if (downTopText == null) {
        break missingId;
      }

      id = R.id.download_pannel;
      LinearLayout downloadPannel = ViewBindings.findChildViewById(rootView, id);
      if (downloadPannel == null) {
        break missingId;
      }

      id = R.id.downloaded;
      ImageView downloaded = ViewBindings.findChildViewById(rootView, id);
      if (downloaded == null) {
        break missingId;
      }

      // The root's type is checked only here, after all lookups; a root that is not a
      // ConstraintLayout throws ClassCastException even when every child was found.
      return new FragmentUploadingItemBinding((ConstraintLayout) rootView, downArtist, downCount,
          downProgress, downSingleClear, downTopText, downloadPannel, downloaded);
    }
    // Runs only after a break; the int id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
