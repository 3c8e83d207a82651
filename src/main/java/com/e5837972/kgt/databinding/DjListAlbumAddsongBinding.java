/*
 * Binds a list-row layout whose ConstraintLayout root is also exposed as the listItem field,
 * alongside fourteen children found by id. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the children in name order, takes listItem straight from the root,
 * and throws on the first missing child. Because of this, rootView and listItem always refer to
 * the same object. The two Group fields let callers change the visibility of sets of views at
 * once.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row binding for dj_list_album_addsong. The root is a ConstraintLayout that carries the list_item
 * id.
 */
public final class DjListAlbumAddsongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idHeatTv;

  @NonNull
  public final SimpleDraweeView idImageCover;

  @NonNull
  public final ImageView idIsyc;

  @NonNull
  public final ImageView idOnlyone;

  @NonNull
  public final TextView idPlaytime;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idSongfav;

  @NonNull
  public final TextView idSongsort;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ImageView isRecommend;

  /**
   * The same object as rootView, so getRoot() and listItem are interchangeable.
   */
  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final TextView songCancelFav;

  @NonNull
  public final ProgressBar songPlay;

  /**
   * A ConstraintLayout Group; a visibility set on it is applied to every view it references.
   */
  @NonNull
  public final Group songinfo;

  /**
   * Also a Group, so songinfo and songtool can each toggle their referenced views independently.
   */
  @NonNull
  public final Group songtool;

  private DjListAlbumAddsongBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idHeatTv,
      @NonNull SimpleDraweeView idImageCover, @NonNull ImageView idIsyc,
      @NonNull ImageView idOnlyone, @NonNull TextView idPlaytime, @NonNull TextView idSingerTv,
      @NonNull TextView idSongfav, @NonNull TextView idSongsort, @NonNull TextView idTitleTv,
      @NonNull ImageView isRecommend, @NonNull ConstraintLayout listItem,
      @NonNull TextView songCancelFav, @NonNull ProgressBar songPlay, @NonNull Group songinfo,
      @NonNull Group songtool) {
    this.rootView = rootView;
    this.idHeatTv = idHeatTv;
    this.idImageCover = idImageCover;
    this.idIsyc = idIsyc;
    this.idOnlyone = idOnlyone;
    this.idPlaytime = idPlaytime;
    this.idSingerTv = idSingerTv;
    this.idSongfav = idSongfav;
    this.idSongsort = idSongsort;
    this.idTitleTv = idTitleTv;
    this.isRecommend = isRecommend;
    this.listItem = listItem;
    this.songCancelFav = songCancelFav;
    this.songPlay = songPlay;
    this.songinfo = songinfo;
    this.songtool = songtool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DjListAlbumAddsongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjListAlbumAddsongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the row root's LayoutParams, and attach is false so the root, not the
    // parent, is returned.
    View root = inflater.inflate(R.layout.dj_list_album_addsong, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjListAlbumAddsongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each break leaves id holding the failing lookup's id; the return inside runs only when all
    // fourteen children are found.
    missingId: {
      id = R.id.id_heat_tv;
      TextView idHeatTv = ViewBindings.findChildViewById(rootView, id);
      if (idHeatTv == null) {
        break missingId;
      }

      id = R.id.id_image_cover;
      SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageCover == null) {
        break missingId;
      }

      id = R.id.id_isyc;
      ImageView idIsyc = ViewBindings.findChildViewById(rootView, id);
      if (idIsyc == null) {
        break missingId;
      }

      id = R.id.id_onlyone;
      ImageView idOnlyone = ViewBindings.findChildViewById(rootView, id);
      if (idOnlyone == null) {
        break missingId;
      }

      id = R.id.id_playtime;
      TextView idPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (idPlaytime == null) {
        break missingId;
      }

      id = R.id.id_singer_tv;
      TextView idSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (idSingerTv == null) {
        break missingId;
      }

      id = R.id.id_songfav;
      TextView idSongfav = ViewBindings.findChildViewById(rootView, id);
      if (idSongfav == null) {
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

      id = R.id.is_recommend;
      ImageView isRecommend = ViewBindings.findChildViewById(rootView, id);
      if (isRecommend == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById only searches below the root.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      // Lookups resume after listItem. Because listItem never sets id, a failure message can never
      // name it.
      id = R.id.song_cancel_fav;
      TextView songCancelFav = ViewBindings.findChildViewById(rootView, id);
      if (songCancelFav == null) {
        break missingId;
      }

      id = R.id.song_play;
      ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      id = R.id.songinfo;
      Group songinfo = ViewBindings.findChildViewById(rootView, id);
      if (songinfo == null) {
        break missingId;
      }

      id = R.id.songtool;
      Group songtool = ViewBindings.findChildViewById(rootView, id);
      if (songtool == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as listItem; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new DjListAlbumAddsongBinding((ConstraintLayout) rootView, idHeatTv, idImageCover,
          idIsyc, idOnlyone, idPlaytime, idSingerTv, idSongfav, idSongsort, idTitleTv, isRecommend,
          listItem, songCancelFav, songPlay, songinfo, songtool);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
