/*
 * Binds the views of the dj_mylist_item layout to typed public fields, so callers reach each child
 * without doing their own lookups. Both inflate overloads end in bind. bind searches below the
 * root for thirteen required ids in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and the same object
 * is kept twice: privately for getRoot and publicly as listItem.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DjMylistItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as listItem, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView idBtn;

  @NonNull
  public final TextView idHeatTv;

  @NonNull
  public final ImageView idIsyc;

  @NonNull
  public final ImageView idOnlyone;

  @NonNull
  public final TextView idPlaytime;

  @NonNull
  public final TextView idSongfav;

  @NonNull
  public final TextView idSonggetk;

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

  private DjMylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView idBtn, @NonNull TextView idHeatTv,
      @NonNull ImageView idIsyc, @NonNull ImageView idOnlyone, @NonNull TextView idPlaytime,
      @NonNull TextView idSongfav, @NonNull TextView idSonggetk, @NonNull TextView idTitleTv,
      @NonNull ImageView isRecommend, @NonNull ConstraintLayout listItem,
      @NonNull LinearLayout secondRightDiv, @NonNull ProgressBar songPlay) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.idBtn = idBtn;
    this.idHeatTv = idHeatTv;
    this.idIsyc = idIsyc;
    this.idOnlyone = idOnlyone;
    this.idPlaytime = idPlaytime;
    this.idSongfav = idSongfav;
    this.idSonggetk = idSonggetk;
    this.idTitleTv = idTitleTv;
    this.isRecommend = isRecommend;
    this.listItem = listItem;
    this.secondRightDiv = secondRightDiv;
    this.songPlay = songPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attaching, so the inflated root gets no layout params from a
   * parent; use the three-argument form when those matter.
   */
  @NonNull
  public static DjMylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjMylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, with attach
    // forced to false. Attaching inside inflate would return the parent instead of the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dj_mylist_item, parent, false);
    // A true flag needs a non-null parent; with null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjMylistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the id that failed. For example, if id_heat_tv is absent, the first three lookups succeed,
    // id equals R.id.id_heat_tv at the break, and the message names it. Later ids are never
    // searched, so only the first missing view is reported.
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

      id = R.id.id_btn;
      ImageView idBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBtn == null) {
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

      id = R.id.id_songfav;
      TextView idSongfav = ViewBindings.findChildViewById(rootView, id);
      if (idSongfav == null) {
        break missingId;
      }

      id = R.id.id_songgetk;
      TextView idSonggetk = ViewBindings.findChildViewById(rootView, id);
      if (idSonggetk == null) {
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

      // The root is not looked up by id but cast. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of taking the missing-id path.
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

      return new DjMylistItemBinding((ConstraintLayout) rootView, guideline, guideline1, idBtn,
          idHeatTv, idIsyc, idOnlyone, idPlaytime, idSongfav, idSonggetk, idTitleTv, isRecommend,
          listItem, secondRightDiv, songPlay);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
