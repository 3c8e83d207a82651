/*
 * Gives typed access to the views of the fragment_playback_speed layout: two image views, a label,
 * a title and a MySeekBar under a RelativeLayout root. bind checks the children in declaration
 * order and builds the binding only once all five are found. The holder field is the root itself,
 * obtained by cast. Callers either inflate through this class or pass an existing root to bind.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySeekBar;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class FragmentPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playbackSpeedFast;

  /**
   * Refers to the same RelativeLayout as rootView, since bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout playbackSpeedHolder;

  @NonNull
  public final MyTextView playbackSpeedLabel;

  @NonNull
  public final MySeekBar playbackSpeedSeekbar;

  @NonNull
  public final ImageView playbackSpeedSlow;

  @NonNull
  public final MyTextView playbackSpeedTitle;

  private FragmentPlaybackSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playbackSpeedFast, @NonNull RelativeLayout playbackSpeedHolder,
      @NonNull MyTextView playbackSpeedLabel, @NonNull MySeekBar playbackSpeedSeekbar,
      @NonNull ImageView playbackSpeedSlow, @NonNull MyTextView playbackSpeedTitle) {
    this.rootView = rootView;
    this.playbackSpeedFast = playbackSpeedFast;
    this.playbackSpeedHolder = playbackSpeedHolder;
    this.playbackSpeedLabel = playbackSpeedLabel;
    this.playbackSpeedSeekbar = playbackSpeedSeekbar;
    this.playbackSpeedSlow = playbackSpeedSlow;
    this.playbackSpeedTitle = playbackSpeedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; with true it must be non-null, because the
    // view is added to it directly.
    View root = inflater.inflate(R.layout.fragment_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the exception after the block names the
    // first missing child. For example, if the seekbar is absent, the fast button and label pass,
    // id is R.id.playback_speed_seekbar, and the slow and title lookups are skipped.
    missingId: {
      id = R.id.playback_speed_fast;
      ImageView playbackSpeedFast = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedFast == null) {
        break missingId;
      }

      // The holder is the root view itself; this cast succeeds only when the layout's root is a
      // RelativeLayout.
      RelativeLayout playbackSpeedHolder = (RelativeLayout) rootView;

      id = R.id.playback_speed_label;
      MyTextView playbackSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedLabel == null) {
        break missingId;
      }

      id = R.id.playback_speed_seekbar;
      MySeekBar playbackSpeedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedSeekbar == null) {
        break missingId;
      }

      // Lookups search below the root, so each of these ids must belong to a descendant, not to
      // the root.
      id = R.id.playback_speed_slow;
      ImageView playbackSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedSlow == null) {
        break missingId;
      }

      id = R.id.playback_speed_title;
      MyTextView playbackSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      return new FragmentPlaybackSpeedBinding((RelativeLayout) rootView, playbackSpeedFast,
          playbackSpeedHolder, playbackSpeedLabel, playbackSpeedSeekbar, playbackSpeedSlow,
          playbackSpeedTitle);
    }
    // Turns the numeric id into its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
