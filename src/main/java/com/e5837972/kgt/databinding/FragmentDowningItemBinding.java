/*
 * Binds one downing-item row, a fragment_downing_item layout with a ConstraintLayout root, to
 * seven typed child views. The inflate methods create the row and pass it to bind. bind resolves
 * the children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id.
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

public final class FragmentDowningItemBinding implements ViewBinding {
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

  private FragmentDowningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downArtist, @NonNull TextView downCount, @NonNull ProgressBar downProgress,
      @NonNull ImageView downSingleClear, @NonNull TextView downTopText,
      @NonNull LinearLayout downloadPannel, @NonNull ImageView downloaded) {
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
  public static FragmentDowningItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDowningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the row root; attaching happens by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDowningItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any failed lookup breaks out here, skipping construction and reaching the throw.
    missingId: {
      id = R.id.down_artist;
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

      // The root is cast only after all seven children were found, so a root of the wrong type
      // surfaces as ClassCastException at this point rather than earlier.
      return new FragmentDowningItemBinding((ConstraintLayout) rootView, downArtist, downCount,
          downProgress, downSingleClear, downTopText, downloadPannel, downloaded);
    }
    // Resolves the failed id to its resource name. For example, if only downloaded is absent, six
    // lookups pass and the message names downloaded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
