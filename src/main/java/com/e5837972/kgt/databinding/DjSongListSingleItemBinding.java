/*
 * Binds the views of the dj_song_list_single_item layout to typed public fields, including two
 * ConstraintLayout Group views. Both inflate overloads end in bind, which checks twenty required
 * ids in a fixed order, every view except the root. bind builds the binding only if all twenty are
 * present; otherwise it throws, naming the first one missing. The root must be a ConstraintLayout.
 * It is stored both as the private root returned by getRoot and as the public listItem field, so
 * the two always refer to one view.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DjSongListSingleItemBinding implements ViewBinding {
  /**
   * The object getRoot hands back; listItem is the same object under another name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView idHeatTv;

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

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final LinearLayout secondRightDiv;

  @NonNull
  public final ProgressBar songPlay;

  @NonNull
  public final ImageView songcomment;

  @NonNull
  public final ImageView songdownload;

  @NonNull
  public final ImageView songfav;

  /**
   * Looked up and required like any other child, so a layout variant without this Group fails bind
   * even if its other views are present.
   */
  @NonNull
  public final Group songinfo;

  @NonNull
  public final ImageView songshare;

  /**
   * Required in the same way as songinfo; it is the last id checked, so it is reported only when
   * every earlier view was found.
   */
  @NonNull
  public final Group songtool;

  /**
   * Private and reached only from bind, so every field is set from a lookup that already returned
   * non-null.
   */
  private DjSongListSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull TextView idHeatTv,
      @NonNull ImageView idIsyc, @NonNull ImageView idOnlyone, @NonNull TextView idPlaytime,
      @NonNull TextView idSingerTv, @NonNull TextView idSongfav, @NonNull TextView idSongsort,
      @NonNull TextView idTitleTv, @NonNull ImageView isRecommend,
      @NonNull ConstraintLayout listItem, @NonNull LinearLayout secondRightDiv,
      @NonNull ProgressBar songPlay, @NonNull ImageView songcomment, @NonNull ImageView songdownload,
      @NonNull ImageView songfav, @NonNull Group songinfo, @NonNull ImageView songshare,
      @NonNull Group songtool) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.idHeatTv = idHeatTv;
    this.idIsyc = idIsyc;
    this.idOnlyone = idOnlyone;
    this.idPlaytime = idPlaytime;
    this.idSingerTv = idSingerTv;
    this.idSongfav = idSongfav;
    this.idSongsort = idSongsort;
    this.idTitleTv = idTitleTv;
    this.isRecommend = isRecommend;
    this.listItem = listItem;
    this.secondRightDiv = secondRightDiv;
    this.songPlay = songPlay;
    this.songcomment = songcomment;
    this.songdownload = songdownload;
    this.songfav = songfav;
    this.songinfo = songinfo;
    this.songshare = songshare;
    this.songtool = songtool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent-derived layout params and
   * is left unattached.
   */
  @NonNull
  public static DjSongListSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjSongListSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself, not the parent;
    // bind needs that root to find the children. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dj_song_list_single_item, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjSongListSingleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the error path below with id left at the failing lookup's value.
    // For example, if id_singer_tv is missing, the six lookups before it succeed, the seventh
    // breaks with id equal to R.id.id_singer_tv, and the thirteen ids after it are never checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.id_heat_tv;
      TextView idHeatTv = ViewBindings.findChildViewById(rootView, id);
      if (idHeatTv == null) {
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

      // The root is cast rather than found; if it is not a ConstraintLayout this throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout listItem = (ConstraintLayout) rootView;

      id = R.id.second_right_div;
      LinearLayout secondRightDiv = ViewBindings.findChildViewById(rootView, id);
      if (secondRightDiv == null) {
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

      // Group views are fetched with the same generic lookup; its result is inferred as Group, so
      // a view with this id of another type fails with ClassCastException, not as missing.
      id = R.id.songinfo;
      Group songinfo = ViewBindings.findChildViewById(rootView, id);
      if (songinfo == null) {
        break missingId;
      }

      id = R.id.songshare;
      ImageView songshare = ViewBindings.findChildViewById(rootView, id);
      if (songshare == null) {
        break missingId;
      }

      id = R.id.songtool;
      Group songtool = ViewBindings.findChildViewById(rootView, id);
      if (songtool == null) {
        break missingId;
      }

      // Only reachable when all twenty lookups succeeded; the root is passed twice, as rootView
      // and as listItem.
      return new DjSongListSingleItemBinding((ConstraintLayout) rootView, guideline, guideline1,
          idHeatTv, idIsyc, idOnlyone, idPlaytime, idSingerTv, idSongfav, idSongsort, idTitleTv,
          isRecommend, listItem, secondRightDiv, songPlay, songcomment, songdownload, songfav,
          songinfo, songshare, songtool);
    }
    // Runs only after a break; the numeric id becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
