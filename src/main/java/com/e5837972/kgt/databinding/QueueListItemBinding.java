/*
 * Wraps one inflated queue_list_item layout, exposing its root LinearLayout plus text, progress
 * and image views as final fields. The inflate overloads inflate the resource and hand the root to
 * bind. bind resolves every child by id in a fixed order and passes them all to the private
 * constructor. The first child that cannot be found aborts construction with a
 * NullPointerException naming its id, so an existing instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class QueueListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDurationTv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root instead of
   * looking up a child with its own id.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView num;

  /**
   * Its declared type is ProgressBar, so the view with id song_play must be a ProgressBar in the
   * layout. A different type would fail at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar songPlay;

  @NonNull
  public final ImageView songdel;

  @NonNull
  public final ImageView songdownload;

  @NonNull
  public final ImageView songfav;

  private QueueListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idDurationTv,
      @NonNull TextView idTitleTv, @NonNull LinearLayout listItem, @NonNull TextView num,
      @NonNull ProgressBar songPlay, @NonNull ImageView songdel, @NonNull ImageView songdownload,
      @NonNull ImageView songfav) {
    this.rootView = rootView;
    this.idDurationTv = idDurationTv;
    this.idTitleTv = idTitleTv;
    this.listItem = listItem;
    this.num = num;
    this.songPlay = songPlay;
    this.songdel = songdel;
    this.songdownload = songdownload;
    this.songfav = songfav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only provides layout parameters. Attachment
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.queue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id and then looks it up, so a null result breaks out with id naming
    // exactly that view. For example, with songdel and songfav both missing, the error names
    // songdel, because it is checked first.
    missingId: {
      id = R.id.id_duration_tv;
      TextView idDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (idDurationTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The root cast happens after the duration and title lookups but before num and the rest. A
      // non-LinearLayout root therefore throws ClassCastException before those later children are
      // checked.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.song_play;
      ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
      if (songPlay == null) {
        break missingId;
      }

      id = R.id.songdel;
      ImageView songdel = ViewBindings.findChildViewById(rootView, id);
      if (songdel == null) {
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

      return new QueueListItemBinding((LinearLayout) rootView, idDurationTv, idTitleTv, listItem,
          num, songPlay, songdel, songdownload, songfav);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
