/*
 * Binds the history_list_item layout into typed fields: a ConstraintLayout root with four
 * TextViews and a ProgressBar. inflate builds the tree and calls bind. bind finds each of the five
 * children by id and returns a binding only when all exist; otherwise it throws, naming the first
 * one missing.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Fields are final and non-null once built, so a binding stays tied to the one row tree it was
 * created from.
 */
public final class HistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idHistoryTime;

  @NonNull
  public final TextView idPlayTime;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final ProgressBar songPlay;

  private HistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idHistoryTime, @NonNull TextView idPlayTime, @NonNull TextView idSingerTv,
      @NonNull TextView idTitleTv, @NonNull ProgressBar songPlay) {
    this.rootView = rootView;
    this.idHistoryTime = idHistoryTime;
    this.idPlayTime = idPlayTime;
    this.idSingerTv = idSingerTv;
    this.idTitleTv = idTitleTv;
    this.songPlay = songPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; with attachToParent false, the root is left for the
    // caller to attach.
    View root = inflater.inflate(R.layout.history_list_item, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break on any null skips the remaining lookups; e.g. a missing id_singer_tv ends the search
    // before id_title_tv and song_play are checked.
    missingId: {
      id = R.id.id_history_time;
      TextView idHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (idHistoryTime == null) {
        break missingId;
      }

      id = R.id.id_play_time;
      TextView idPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (idPlayTime == null) {
        break missingId;
      }

      id = R.id.id_singer_tv;
      TextView idSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (idSingerTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = R.id.song_play;
      ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups succeed.
      return new HistoryListItemBinding((ConstraintLayout) rootView, idHistoryTime, idPlayTime,
          idSingerTv, idTitleTv, songPlay);
    }
    // getResourceName gives the package:type/name form of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
