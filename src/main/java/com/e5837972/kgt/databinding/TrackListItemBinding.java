/*
 * Binds the track list row layout to typed fields: a RelativeLayout root also exposed as listItem,
 * with an ImageView, a ProgressBar and five TextViews found by id. bind resolves the seven
 * children in a fixed order and builds the binding only when all exist. Either inflate overload
 * makes the view from track_list_item and then calls bind. No lookups happen after bind, so a
 * caller can hold the binding and read its fields repeatedly.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class TrackListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDurationTv;

  @NonNull
  public final ImageView idImageCover;

  @NonNull
  public final TextView idPlayCountTv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * The root itself, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView playdurationtext;

  @NonNull
  public final TextView playtext;

  @NonNull
  public final ProgressBar songPlay;

  /**
   * Only bind calls this, after every view has been found.
   */
  private TrackListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView idDurationTv,
      @NonNull ImageView idImageCover, @NonNull TextView idPlayCountTv, @NonNull TextView idTitleTv,
      @NonNull RelativeLayout listItem, @NonNull TextView playdurationtext,
      @NonNull TextView playtext, @NonNull ProgressBar songPlay) {
    this.rootView = rootView;
    this.idDurationTv = idDurationTv;
    this.idImageCover = idImageCover;
    this.idPlayCountTv = idPlayCountTv;
    this.idTitleTv = idTitleTv;
    this.listItem = listItem;
    this.playdurationtext = playdurationtext;
    this.playtext = playtext;
    this.songPlay = songPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without layout params from any parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is needed so inflate returns the new root; with true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.track_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id_duration_tv;
      TextView idDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (idDurationTv == null) {
        break missingId;
      }

      id = R.id.id_image_cover;
      ImageView idImageCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageCover == null) {
        break missingId;
      }

      id = R.id.id_play_count_tv;
      TextView idPlayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (idPlayCountTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // No id lookup here, so id keeps R.id.id_title_tv; a wrong root type surfaces as
      // ClassCastException instead.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.playdurationtext;
      TextView playdurationtext = ViewBindings.findChildViewById(rootView, id);
      if (playdurationtext == null) {
        break missingId;
      }

      id = R.id.playtext;
      TextView playtext = ViewBindings.findChildViewById(rootView, id);
      if (playtext == null) {
        break missingId;
      }

      id = R.id.song_play;
      // For example, a layout lacking only song_play passes the six lookups above, then breaks
      // here with id equal to R.id.song_play.
      ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      return new TrackListItemBinding((RelativeLayout) rootView, idDurationTv, idImageCover,
          idPlayCountTv, idTitleTv, listItem, playdurationtext, playtext, songPlay);
    }
    // getResourceName yields the full package:type/entry name, which is what the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
