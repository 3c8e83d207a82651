/*
 * Gives typed access to the views of the activity_playboxsetting layout. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind finds every required child by id
 * and hands them all to the private constructor, whose final fields keep those references. Callers
 * obtain an instance only through inflate or bind, and getRoot returns the outer LinearLayout for
 * use as the activity's content. If any required view is absent, binding stops with a
 * NullPointerException naming that view's resource id instead of returning a partly filled object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.kgt.R;

public final class ActivityPlayboxsettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so getRoot can hand it back
   * without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final Toolbar settingToolbar;

  /**
   * Each switch and its holder row have separate ids and separate lookups, so the layout must
   * define both; removing either from the XML makes bind throw.
   */
  @NonNull
  public final MySwitchCompat settingsAutoplay;

  @NonNull
  public final RelativeLayout settingsAutoplayHolder;

  @NonNull
  public final LinearLayout settingsEqualizer;

  @NonNull
  public final RelativeLayout settingsIndexShowMyfav;

  @NonNull
  public final RelativeLayout settingsIndexShowMyhistory;

  @NonNull
  public final MySwitchCompat settingsPlayAllClear;

  @NonNull
  public final RelativeLayout settingsPlayAllClearHolder;

  @NonNull
  public final MySwitchCompat settingsShowMyfav;

  @NonNull
  public final MySwitchCompat settingsShowMyhistory;

  @NonNull
  public final MySwitchCompat settingsSwapPrevNext;

  @NonNull
  public final RelativeLayout settingsSwapPrevNextHolder;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that bind is the only way in; every argument it receives has already passed a null
   * check, which is what makes the NonNull field annotations hold.
   */
  private ActivityPlayboxsettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ScrollView pagescroll,
      @NonNull Toolbar settingToolbar, @NonNull MySwitchCompat settingsAutoplay,
      @NonNull RelativeLayout settingsAutoplayHolder, @NonNull LinearLayout settingsEqualizer,
      @NonNull RelativeLayout settingsIndexShowMyfav,
      @NonNull RelativeLayout settingsIndexShowMyhistory,
      @NonNull MySwitchCompat settingsPlayAllClear,
      @NonNull RelativeLayout settingsPlayAllClearHolder, @NonNull MySwitchCompat settingsShowMyfav,
      @NonNull MySwitchCompat settingsShowMyhistory, @NonNull MySwitchCompat settingsSwapPrevNext,
      @NonNull RelativeLayout settingsSwapPrevNextHolder, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.pagescroll = pagescroll;
    this.settingToolbar = settingToolbar;
    this.settingsAutoplay = settingsAutoplay;
    this.settingsAutoplayHolder = settingsAutoplayHolder;
    this.settingsEqualizer = settingsEqualizer;
    this.settingsIndexShowMyfav = settingsIndexShowMyfav;
    this.settingsIndexShowMyhistory = settingsIndexShowMyhistory;
    this.settingsPlayAllClear = settingsPlayAllClear;
    this.settingsPlayAllClearHolder = settingsPlayAllClearHolder;
    this.settingsShowMyfav = settingsShowMyfav;
    this.settingsShowMyhistory = settingsShowMyhistory;
    this.settingsSwapPrevNext = settingsSwapPrevNext;
    this.settingsSwapPrevNextHolder = settingsSwapPrevNextHolder;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the view passed to bind, which is the very object inflate created, not a copy or a
   * wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container; use the three-argument form when those matter.
   */
  @NonNull
  public static ActivityPlayboxsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayboxsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from it
    // without attaching, so the tree is added at most once, just below; attachToParent true needs
    // a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_playboxsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if a lookup fails the root has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayboxsettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path, with id still
    // holding the id that failed; the block ends normally only through its return.
    missingId: {
      // Checks run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest is reported; for example, with both pagescroll and toolbar_title
      // missing, the message names pagescroll.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.settings_autoplay;
      MySwitchCompat settingsAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoplay == null) {
        break missingId;
      }

      id = R.id.settings_autoplay_holder;
      RelativeLayout settingsAutoplayHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoplayHolder == null) {
        break missingId;
      }

      id = R.id.settings_equalizer;
      LinearLayout settingsEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (settingsEqualizer == null) {
        break missingId;
      }

      id = R.id.settings_index_show_myfav;
      RelativeLayout settingsIndexShowMyfav = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndexShowMyfav == null) {
        break missingId;
      }

      id = R.id.settings_index_show_myhistory;
      RelativeLayout settingsIndexShowMyhistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndexShowMyhistory == null) {
        break missingId;
      }

      id = R.id.settings_play_all_clear;
      MySwitchCompat settingsPlayAllClear = ViewBindings.findChildViewById(rootView, id);
      if (settingsPlayAllClear == null) {
        break missingId;
      }

      id = R.id.settings_play_all_clear_holder;
      RelativeLayout settingsPlayAllClearHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsPlayAllClearHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_myfav;
      MySwitchCompat settingsShowMyfav = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowMyfav == null) {
        break missingId;
      }

      id = R.id.settings_show_myhistory;
      MySwitchCompat settingsShowMyhistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowMyhistory == null) {
        break missingId;
      }

      id = R.id.settings_swap_prev_next;
      MySwitchCompat settingsSwapPrevNext = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwapPrevNext == null) {
        break missingId;
      }

      id = R.id.settings_swap_prev_next_holder;
      RelativeLayout settingsSwapPrevNextHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwapPrevNextHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new ActivityPlayboxsettingBinding((LinearLayout) rootView, bottomContainer,
          pagescroll, settingToolbar, settingsAutoplay, settingsAutoplayHolder, settingsEqualizer,
          settingsIndexShowMyfav, settingsIndexShowMyhistory, settingsPlayAllClear,
          settingsPlayAllClearHolder, settingsShowMyfav, settingsShowMyhistory,
          settingsSwapPrevNext, settingsSwapPrevNextHolder, toolbarTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
