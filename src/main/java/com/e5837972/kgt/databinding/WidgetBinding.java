/*
 * Binds the widget layout to typed fields. Its RelativeLayout root holds two text views, a
 * background image, a RelativeLayout holder and an included controls block. Inflation always goes
 * through bind, which checks the children in a fixed order and stops at the first one it can't
 * find. The controls block is found as a plain view and handed to WidgetControlsBinding.bind, so
 * its own image views are checked there, and a gap inside it throws from that nested call. The
 * root is also exposed as widgetHolder.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView songInfoArtist;

  @NonNull
  public final RelativeLayout songInfoHolder;

  @NonNull
  public final TextView songInfoTitle;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final WidgetControlsBinding widgetControls;

  @NonNull
  public final RelativeLayout widgetHolder;

  private WidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView songInfoArtist,
      @NonNull RelativeLayout songInfoHolder, @NonNull TextView songInfoTitle,
      @NonNull ImageView widgetBackground, @NonNull WidgetControlsBinding widgetControls,
      @NonNull RelativeLayout widgetHolder) {
    this.rootView = rootView;
    this.songInfoArtist = songInfoArtist;
    this.songInfoHolder = songInfoHolder;
    this.songInfoTitle = songInfoTitle;
    this.widgetBackground = widgetBackground;
    this.widgetControls = widgetControls;
    this.widgetHolder = widgetHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.song_info_artist;
      TextView songInfoArtist = ViewBindings.findChildViewById(rootView, id);
      if (songInfoArtist == null) {
        break missingId;
      }

      id = R.id.song_info_holder;
      RelativeLayout songInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (songInfoHolder == null) {
        break missingId;
      }

      id = R.id.song_info_title;
      TextView songInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (songInfoTitle == null) {
        break missingId;
      }

      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.widget_controls;
      // Typed only as View because just the nested binding uses it, and the nested bind casts it
      // to LinearLayout itself.
      View widgetControls = ViewBindings.findChildViewById(rootView, id);
      if (widgetControls == null) {
        break missingId;
      }
      // If the block lacks, say, next_btn, the exception comes from this nested call and names
      // R.id.next_btn, not an id of this layout; widget_background has already been found by then.
      WidgetControlsBinding binding_widgetControls = WidgetControlsBinding.bind(widgetControls);

      // The root is cast only after every lookup succeeds, so a wrongly typed root with all
      // children present ends in ClassCastException rather than the missing-view error.
      RelativeLayout widgetHolder = (RelativeLayout) rootView;

      return new WidgetBinding((RelativeLayout) rootView, songInfoArtist, songInfoHolder,
          songInfoTitle, widgetBackground, binding_widgetControls, widgetHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
