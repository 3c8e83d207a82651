/*
 * Gives typed access to the views of the activity_playing player screen. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up the seek bars, buttons,
 * labels and containers one by one and hands them to the private constructor, which stores each in
 * a final field. The divider entry is different: the view found there is wrapped in its own nested
 * DividerBinding, and that wrapper is what the field holds. Callers reach the screen only through
 * inflate or bind, and getRoot returns the FrameLayout root to be set as content. A missing
 * required view stops binding with a NullPointerException naming its id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;
import com.e5837972.kgt.view.MarqueeTextView;
import com.e5837972.kgt.widget.PlayerSeekBar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final LinearLayout bottomControl;

  @NonNull
  public final LinearLayout divTopselect;

  /**
   * Holds a nested binding rather than a View; callers reach the divider's own children through
   * this object, not through this class.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final FrameLayout headerView;

  @NonNull
  public final TextView musicDuration;

  @NonNull
  public final TextView musicDurationPlayed;

  @NonNull
  public final LinearLayout musicTool;

  @NonNull
  public final ImageView needle;

  /**
   * Declared as the custom PlayerSeekBar, while volumeSeek below is a plain SeekBar, so the view
   * under play_seek in the layout must be a PlayerSeekBar or a subclass of it.
   */
  @NonNull
  public final PlayerSeekBar playSeek;

  @NonNull
  public final ImageView playingAutoclose;

  @NonNull
  public final ImageView playingCarmode;

  @NonNull
  public final ImageView playingComment;

  @NonNull
  public final ImageView playingDown;

  @NonNull
  public final ImageView playingFav;

  @NonNull
  public final ImageView playingJunhengqi;

  @NonNull
  public final ImageView playingMode;

  @NonNull
  public final ImageView playingMore;

  @NonNull
  public final ImageView playingNext;

  @NonNull
  public final ImageView playingPlay;

  @NonNull
  public final ImageView playingPlaylist;

  @NonNull
  public final LinearLayout playingPlayset;

  @NonNull
  public final ImageView playingPlayspeed;

  @NonNull
  public final ImageView playingPre;

  @NonNull
  public final ImageView playingSpeaker;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final ConstraintLayout sleepTimerHolder;

  @NonNull
  public final MyTextView sleepTimerLabel;

  @NonNull
  public final ImageView sleepTimerStop;

  @NonNull
  public final MyTextView sleepTimerValue;

  @NonNull
  public final RelativeLayout songBitratePannel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MarqueeTextView toolbarTitle;

  /**
   * Typed as plain View, so any widget class placed under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final SeekBar volumeSeek;

  /**
   * Parameters follow the field order. Many share one type, ImageView, so swapping two of them
   * would still compile and silently attach the wrong button to a field. Keep this list, the
   * assignments and the call in bind in the same order.
   */
  private ActivityPlayingBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumArt,
      @NonNull LinearLayout bottomControl, @NonNull LinearLayout divTopselect,
      @NonNull DividerBinding divider, @NonNull FrameLayout headerView,
      @NonNull TextView musicDuration, @NonNull TextView musicDurationPlayed,
      @NonNull LinearLayout musicTool, @NonNull ImageView needle, @NonNull PlayerSeekBar playSeek,
      @NonNull ImageView playingAutoclose, @NonNull ImageView playingCarmode,
      @NonNull ImageView playingComment, @NonNull ImageView playingDown,
      @NonNull ImageView playingFav, @NonNull ImageView playingJunhengqi,
      @NonNull ImageView playingMode, @NonNull ImageView playingMore, @NonNull ImageView playingNext,
      @NonNull ImageView playingPlay, @NonNull ImageView playingPlaylist,
      @NonNull LinearLayout playingPlayset, @NonNull ImageView playingPlayspeed,
      @NonNull ImageView playingPre, @NonNull ImageView playingSpeaker,
      @NonNull SimpleDraweeView sdv, @NonNull ConstraintLayout sleepTimerHolder,
      @NonNull MyTextView sleepTimerLabel, @NonNull ImageView sleepTimerStop,
      @NonNull MyTextView sleepTimerValue, @NonNull RelativeLayout songBitratePannel,
      @NonNull Toolbar toolbar, @NonNull MarqueeTextView toolbarTitle, @NonNull View viewLine,
      @NonNull LinearLayout volumeLayout, @NonNull SeekBar volumeSeek) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.bottomControl = bottomControl;
    this.divTopselect = divTopselect;
    this.divider = divider;
    this.headerView = headerView;
    this.musicDuration = musicDuration;
    this.musicDurationPlayed = musicDurationPlayed;
    this.musicTool = musicTool;
    this.needle = needle;
    this.playSeek = playSeek;
    this.playingAutoclose = playingAutoclose;
    this.playingCarmode = playingCarmode;
    this.playingComment = playingComment;
    this.playingDown = playingDown;
    this.playingFav = playingFav;
    this.playingJunhengqi = playingJunhengqi;
    this.playingMode = playingMode;
    this.playingMore = playingMore;
    this.playingNext = playingNext;
    this.playingPlay = playingPlay;
    this.playingPlaylist = playingPlaylist;
    this.playingPlayset = playingPlayset;
    this.playingPlayspeed = playingPlayspeed;
    this.playingPre = playingPre;
    this.playingSpeaker = playingSpeaker;
    this.sdv = sdv;
    this.sleepTimerHolder = sleepTimerHolder;
    this.sleepTimerLabel = sleepTimerLabel;
    this.sleepTimerStop = sleepTimerStop;
    this.sleepTimerValue = sleepTimerValue;
    this.songBitratePannel = songBitratePannel;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
    this.volumeLayout = volumeLayout;
    this.volumeSeek = volumeSeek;
  }

  /**
   * Returns the same FrameLayout that bind received, which inflate created.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and nothing attached; the root receives no layout params from
   * a container.
   */
  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build the root's layout params; attaching is
    // left to the explicit addView below. That step runs only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach comes first, so a failed lookup throws after the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves the block with id set to the failed lookup's id; falling out of the block
    // means some required view was not found.
    missingId: {
      id = R.id.albumArt;
      // The generic lookup result is cast to the declared local type on assignment. A view of an
      // unrelated class under this id therefore throws ClassCastException here rather than being
      // reported as missing.
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      LinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.div_topselect;
      LinearLayout divTopselect = ViewBindings.findChildViewById(rootView, id);
      if (divTopselect == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View because it is only handed on to DividerBinding.bind, not stored
      // directly.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so it happens before headerView and
      // every later id are checked; anything it throws stops binding before those checks.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.headerView;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.music_duration;
      TextView musicDuration = ViewBindings.findChildViewById(rootView, id);
      if (musicDuration == null) {
        break missingId;
      }

      id = R.id.music_duration_played;
      TextView musicDurationPlayed = ViewBindings.findChildViewById(rootView, id);
      if (musicDurationPlayed == null) {
        break missingId;
      }

      id = R.id.music_tool;
      LinearLayout musicTool = ViewBindings.findChildViewById(rootView, id);
      if (musicTool == null) {
        break missingId;
      }

      id = R.id.needle;
      ImageView needle = ViewBindings.findChildViewById(rootView, id);
      if (needle == null) {
        break missingId;
      }

      id = R.id.play_seek;
      // Must resolve to a PlayerSeekBar; the assignment's cast enforces the custom type.
      PlayerSeekBar playSeek = ViewBindings.findChildViewById(rootView, id);
      if (playSeek == null) {
        break missingId;
      }

      id = R.id.playing_autoclose;
      ImageView playingAutoclose = ViewBindings.findChildViewById(rootView, id);
      if (playingAutoclose == null) {
        break missingId;
      }

      id = R.id.playing_carmode;
      ImageView playingCarmode = ViewBindings.findChildViewById(rootView, id);
      if (playingCarmode == null) {
        break missingId;
      }

      id = R.id.playing_comment;
      ImageView playingComment = ViewBindings.findChildViewById(rootView, id);
      if (playingComment == null) {
        break missingId;
      }

      id = R.id.playing_down;
      ImageView playingDown = ViewBindings.findChildViewById(rootView, id);
      if (playingDown == null) {
        break missingId;
      }

      id = R.id.playing_fav;
      ImageView playingFav = ViewBindings.findChildViewById(rootView, id);
      if (playingFav == null) {
        break missingId;
      }

      id = R.id.playing_junhengqi;
      ImageView playingJunhengqi = ViewBindings.findChildViewById(rootView, id);
      if (playingJunhengqi == null) {
        break missingId;
      }

      id = R.id.playing_mode;
      ImageView playingMode = ViewBindings.findChildViewById(rootView, id);
      if (playingMode == null) {
        break missingId;
      }

      id = R.id.playing_more;
      ImageView playingMore = ViewBindings.findChildViewById(rootView, id);
      if (playingMore == null) {
        break missingId;
      }

      id = R.id.playing_next;
      ImageView playingNext = ViewBindings.findChildViewById(rootView, id);
      if (playingNext == null) {
        break missingId;
      }

      id = R.id.playing_play;
      ImageView playingPlay = ViewBindings.findChildViewById(rootView, id);
      if (playingPlay == null) {
        break missingId;
      }

      id = R.id.playing_playlist;
      ImageView playingPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (playingPlaylist == null) {
        break missingId;
      }

      id = R.id.playing_playset;
      LinearLayout playingPlayset = ViewBindings.findChildViewById(rootView, id);
      if (playingPlayset == null) {
        break missingId;
      }

      id = R.id.playing_playspeed;
      ImageView playingPlayspeed = ViewBindings.findChildViewById(rootView, id);
      if (playingPlayspeed == null) {
        break missingId;
      }

      id = R.id.playing_pre;
      ImageView playingPre = ViewBindings.findChildViewById(rootView, id);
      if (playingPre == null) {
        break missingId;
      }

      id = R.id.playing_speaker;
      ImageView playingSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (playingSpeaker == null) {
        break missingId;
      }

      // Kept under the same name as its id and field, sdv.
      id = R.id.sdv;
      SimpleDraweeView sdv = ViewBindings.findChildViewById(rootView, id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.sleep_timer_holder;
      ConstraintLayout sleepTimerHolder = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerHolder == null) {
        break missingId;
      }

      id = R.id.sleep_timer_label;
      MyTextView sleepTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerLabel == null) {
        break missingId;
      }

      id = R.id.sleep_timer_stop;
      ImageView sleepTimerStop = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerStop == null) {
        break missingId;
      }

      id = R.id.sleep_timer_value;
      MyTextView sleepTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerValue == null) {
        break missingId;
      }

      id = R.id.song_bitrate_pannel;
      RelativeLayout songBitratePannel = ViewBindings.findChildViewById(rootView, id);
      if (songBitratePannel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // This layout's title must be a MarqueeTextView, unlike the plain TextView used in the
      // settings binding.
      MarqueeTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      // The last check; only when every lookup above has succeeded does control reach the
      // constructor call.
      id = R.id.volume_seek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      // Passes binding_divider, the wrapper, rather than the raw divider view. The FrameLayout
      // cast assumes the layout's root element is a FrameLayout.
      return new ActivityPlayingBinding((FrameLayout) rootView, albumArt, bottomControl,
          divTopselect, binding_divider, headerView, musicDuration, musicDurationPlayed, musicTool,
          needle, playSeek, playingAutoclose, playingCarmode, playingComment, playingDown,
          playingFav, playingJunhengqi, playingMode, playingMore, playingNext, playingPlay,
          playingPlaylist, playingPlayset, playingPlayspeed, playingPre, playingSpeaker, sdv,
          sleepTimerHolder, sleepTimerLabel, sleepTimerStop, sleepTimerValue, songBitratePannel,
          toolbar, toolbarTitle, viewLine, volumeLayout, volumeSeek);
    }
    // Reached only through a break. The resource name gives a readable package:type/entry form of
    // whichever id failed first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
