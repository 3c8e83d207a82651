/*
 * Binds the play-bar layout: a LinearLayout root with eight children, namely two ImageViews, a
 * SimpleDraweeView, a SeekBar and four TextViews. Inflating builds the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order and throws on the first one that is
 * missing. The private constructor only stores the views, and getRoot returns the root.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.bottom_nav, the quick play bar shown at the bottom of pages.
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCurrentList;

  /**
   * A Fresco SimpleDraweeView; the view with this id in the layout must be of that class, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView idPlayBarImage;

  @NonNull
  public final TextView idPlayBarTitle;

  @NonNull
  public final TextView idPlayLoading;

  @NonNull
  public final ImageView idPlayOrPause;

  /**
   * A SeekBar rather than a plain ProgressBar, so the user can drag it as well as read it.
   */
  @NonNull
  public final SeekBar playingProgressBar;

  @NonNull
  public final TextView songCur;

  @NonNull
  public final TextView songDuraton;

  /**
   * Private and called only from bind, which has already checked every argument for null.
   */
  private BottomNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView idCurrentList,
      @NonNull SimpleDraweeView idPlayBarImage, @NonNull TextView idPlayBarTitle,
      @NonNull TextView idPlayLoading, @NonNull ImageView idPlayOrPause,
      @NonNull SeekBar playingProgressBar, @NonNull TextView songCur,
      @NonNull TextView songDuraton) {
    this.rootView = rootView;
    this.idCurrentList = idCurrentList;
    this.idPlayBarImage = idPlayBarImage;
    this.idPlayBarTitle = idPlayBarTitle;
    this.idPlayLoading = idPlayLoading;
    this.idPlayOrPause = idPlayOrPause;
    this.playingProgressBar = playingProgressBar;
    this.songCur = songCur;
    this.songDuraton = songDuraton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams for the root; attach is false so that this returns the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Any break leaves id holding the lookup that failed; the return inside is reached only when
    // all eight children exist.
    missingId: {
      id = R.id.id_current_list;
      ImageView idCurrentList = ViewBindings.findChildViewById(rootView, id);
      if (idCurrentList == null) {
        break missingId;
      }

      id = R.id.id_play_bar_image;
      SimpleDraweeView idPlayBarImage = ViewBindings.findChildViewById(rootView, id);
      if (idPlayBarImage == null) {
        break missingId;
      }

      id = R.id.id_play_bar_title;
      TextView idPlayBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPlayBarTitle == null) {
        break missingId;
      }

      id = R.id.id_play_loading;
      TextView idPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPlayLoading == null) {
        break missingId;
      }

      id = R.id.id_play_or_pause;
      ImageView idPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (idPlayOrPause == null) {
        break missingId;
      }

      id = R.id.playing_progress_bar;
      SeekBar playingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playingProgressBar == null) {
        break missingId;
      }

      id = R.id.song_cur;
      TextView songCur = ViewBindings.findChildViewById(rootView, id);
      if (songCur == null) {
        break missingId;
      }

      id = R.id.song_duraton;
      TextView songDuraton = ViewBindings.findChildViewById(rootView, id);
      if (songDuraton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new BottomNavBinding((LinearLayout) rootView, idCurrentList, idPlayBarImage,
          idPlayBarTitle, idPlayLoading, idPlayOrPause, playingProgressBar, songCur, songDuraton);
    }
    // Converts the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
