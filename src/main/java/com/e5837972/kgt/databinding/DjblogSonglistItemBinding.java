/*
 * Binds the views of the djblog_songlist_item layout, whose root must be a LinearLayout, to typed
 * public fields. The inflate overloads always finish in bind. bind requires thirteen child ids in
 * a fixed order; it stops at the first one it cannot find and throws with that id's resource name.
 * The root view is stored twice, as the private value behind getRoot and as the public listItem,
 * so both always refer to one object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DjblogSonglistItemBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root as listItem, so the two fields never differ.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idPlaytime;

  @NonNull
  public final TextView idSongaddtime;

  @NonNull
  public final TextView idSongsort;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final LinearLayout playPanel;

  @NonNull
  public final ProgressBar songPlay;

  @NonNull
  public final ImageView songcomment;

  @NonNull
  public final ImageView songdownload;

  @NonNull
  public final ImageView songfav;

  @NonNull
  public final ImageView songshare;

  @NonNull
  public final LinearLayout topdiv;

  private DjblogSonglistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idPlaytime,
      @NonNull TextView idSongaddtime, @NonNull TextView idSongsort, @NonNull TextView idTitleTv,
      @NonNull LinearLayout listItem, @NonNull RelativeLayout listview,
      @NonNull LinearLayout playPanel, @NonNull ProgressBar songPlay,
      @NonNull ImageView songcomment, @NonNull ImageView songdownload, @NonNull ImageView songfav,
      @NonNull ImageView songshare, @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.idPlaytime = idPlaytime;
    this.idSongaddtime = idSongaddtime;
    this.idSongsort = idSongsort;
    this.idTitleTv = idTitleTv;
    this.listItem = listItem;
    this.listview = listview;
    this.playPanel = playPanel;
    this.songPlay = songPlay;
    this.songcomment = songcomment;
    this.songdownload = songdownload;
    this.songfav = songfav;
    this.songshare = songshare;
    this.topdiv = topdiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent; use
   * the three-argument form when a parent is known.
   */
  @NonNull
  public static DjblogSonglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjblogSonglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent; bind must receive
    // the root to find its children. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.djblog_songlist_item, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjblogSonglistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path with id left at that lookup's value. For example,
    // if play_panel is missing, the five lookups before it succeed, id is R.id.play_panel at the
    // break, and song_play through topdiv are never searched.
    missingId: {
      id = R.id.id_playtime;
      TextView idPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (idPlaytime == null) {
        break missingId;
      }

      id = R.id.id_songaddtime;
      TextView idSongaddtime = ViewBindings.findChildViewById(rootView, id);
      if (idSongaddtime == null) {
        break missingId;
      }

      id = R.id.id_songsort;
      TextView idSongsort = ViewBindings.findChildViewById(rootView, id);
      if (idSongsort == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The root is cast, not searched for; a non-LinearLayout root throws ClassCastException here
      // instead of the missing-view exception.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.listview;
      RelativeLayout listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.play_panel;
      LinearLayout playPanel = ViewBindings.findChildViewById(rootView, id);
      if (playPanel == null) {
        break missingId;
      }

      id = R.id.song_play;
      ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      id = R.id.songcomment;
      ImageView songcomment = ViewBindings.findChildViewById(rootView, id);
      if (songcomment == null) {
        break missingId;
      }

      id = R.id.songdownload;
      ImageView songdownload = ViewBindings.findChildViewById(rootView, id);
      if (songdownload == null) {
        break missingId;
      }

      id = R.id.songfav;
      ImageView songfav = ViewBindings.findChildViewById(rootView, id);
      if (songfav == null) {
        break missingId;
      }

      id = R.id.songshare;
      ImageView songshare = ViewBindings.findChildViewById(rootView, id);
      if (songshare == null) {
        break missingId;
      }

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is passed twice, as rootView and as
      // listItem.
      return new DjblogSonglistItemBinding((LinearLayout) rootView, idPlaytime, idSongaddtime,
          idSongsort, idTitleTv, listItem, listview, playPanel, songPlay, songcomment, songdownload,
          songfav, songshare, topdiv);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
