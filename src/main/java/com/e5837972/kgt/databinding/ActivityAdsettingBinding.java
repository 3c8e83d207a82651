/*
 * Gives typed, final references to twelve views of the activity_adsetting layout plus its
 * LinearLayout root. The one-argument inflate delegates to the three-argument one, which inflates
 * the layout without attaching it, adds it to the parent only on request, and passes the root to
 * bind. bind looks the views up one at a time and builds the binding only when every lookup
 * succeeds. The first missing id aborts with a NullPointerException that names that resource.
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

public final class ActivityAdsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout myPayvip;

  @NonNull
  public final LinearLayout mySetad;

  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final RelativeLayout settingsAdChaping;

  @NonNull
  public final MySwitchCompat settingsAdChapingBtn;

  @NonNull
  public final RelativeLayout settingsAdFeed;

  @NonNull
  public final MySwitchCompat settingsAdFeedBtn;

  @NonNull
  public final RelativeLayout settingsAdSplash;

  @NonNull
  public final MySwitchCompat settingsAdSplashBtn;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAdsettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout myPayvip,
      @NonNull LinearLayout mySetad, @NonNull ScrollView pagescroll,
      @NonNull Toolbar settingToolbar, @NonNull RelativeLayout settingsAdChaping,
      @NonNull MySwitchCompat settingsAdChapingBtn, @NonNull RelativeLayout settingsAdFeed,
      @NonNull MySwitchCompat settingsAdFeedBtn, @NonNull RelativeLayout settingsAdSplash,
      @NonNull MySwitchCompat settingsAdSplashBtn, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.myPayvip = myPayvip;
    this.mySetad = mySetad;
    this.pagescroll = pagescroll;
    this.settingToolbar = settingToolbar;
    this.settingsAdChaping = settingsAdChaping;
    this.settingsAdChapingBtn = settingsAdChapingBtn;
    this.settingsAdFeed = settingsAdFeed;
    this.settingsAdFeedBtn = settingsAdFeedBtn;
    this.settingsAdSplash = settingsAdSplash;
    this.settingsAdSplashBtn = settingsAdSplashBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityAdsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's layout params are not resolved against a container
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; passing true would return
    // the parent instead, so attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_adsetting, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this dereference throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.bottom_container;
      // Yields null when no view under rootView has this id; otherwise the result is cast to
      // FrameLayout.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.my_payvip;
      // Example: if my_payvip is absent, id is R.id.my_payvip when the break happens, so the
      // message names it and none of the later lookups run.
      LinearLayout myPayvip = ViewBindings.findChildViewById(rootView, id);
      if (myPayvip == null) {
        break missingId;
      }

      id = R.id.my_setad;
      LinearLayout mySetad = ViewBindings.findChildViewById(rootView, id);
      if (mySetad == null) {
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

      id = R.id.settings_ad_chaping;
      RelativeLayout settingsAdChaping = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdChaping == null) {
        break missingId;
      }

      id = R.id.settings_ad_chaping_btn;
      MySwitchCompat settingsAdChapingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdChapingBtn == null) {
        break missingId;
      }

      id = R.id.settings_ad_feed;
      RelativeLayout settingsAdFeed = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdFeed == null) {
        break missingId;
      }

      id = R.id.settings_ad_feed_btn;
      MySwitchCompat settingsAdFeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdFeedBtn == null) {
        break missingId;
      }

      id = R.id.settings_ad_splash;
      RelativeLayout settingsAdSplash = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdSplash == null) {
        break missingId;
      }

      id = R.id.settings_ad_splash_btn;
      MySwitchCompat settingsAdSplashBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsAdSplashBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityAdsettingBinding((LinearLayout) rootView, bottomContainer, myPayvip,
          mySetad, pagescroll, settingToolbar, settingsAdChaping, settingsAdChapingBtn,
          settingsAdFeed, settingsAdFeedBtn, settingsAdSplash, settingsAdSplashBtn, toolbarTitle);
    }
    // getResourceName turns the numeric id back into a package:id/entry string, such as one ending
    // in id/my_payvip in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
