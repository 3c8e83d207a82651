/*
 * Binds the widget configuration layout to typed fields: two colour image views, a seek bar and
 * its holder, a save button and an embedded widget layout. The inflate overloads lead into bind,
 * which resolves each child by id. It hands the embedded layout to WidgetBinding.bind, which in
 * turn calls WidgetControlsBinding.bind. A missing view at any of these three levels throws a
 * NullPointerException carrying that view's id name, and the first failure in lookup order wins.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class WidgetConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView configBgColor;

  @NonNull
  public final SeekBar configBgSeekbar;

  @NonNull
  public final RelativeLayout configBgSeekbarHolder;

  /**
   * Binding for the embedded widget layout; it holds the nested controls binding too, so
   * configPlayer.widgetControls reaches the previous, play/pause and next image views.
   */
  @NonNull
  public final WidgetBinding configPlayer;

  @NonNull
  public final Button configSave;

  @NonNull
  public final ImageView configTextColor;

  private WidgetConfigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView configBgColor,
      @NonNull SeekBar configBgSeekbar, @NonNull RelativeLayout configBgSeekbarHolder,
      @NonNull WidgetBinding configPlayer, @NonNull Button configSave,
      @NonNull ImageView configTextColor) {
    this.rootView = rootView;
    this.configBgColor = configBgColor;
    this.configBgSeekbar = configBgSeekbar;
    this.configBgSeekbarHolder = configBgSeekbarHolder;
    this.configPlayer = configPlayer;
    this.configSave = configSave;
    this.configTextColor = configTextColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned root is this layout; when attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.config_bg_color;
      ImageView configBgColor = ViewBindings.findChildViewById(rootView, id);
      if (configBgColor == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar;
      SeekBar configBgSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbar == null) {
        break missingId;
      }

      id = R.id.config_bg_seekbar_holder;
      RelativeLayout configBgSeekbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (configBgSeekbarHolder == null) {
        break missingId;
      }

      id = R.id.config_player;
      View configPlayer = ViewBindings.findChildViewById(rootView, id);
      if (configPlayer == null) {
        break missingId;
      }
      // Runs before config_save and config_text_color are checked, so a gap inside the embedded
      // widget is reported first even if those later views are also absent.
      WidgetBinding binding_configPlayer = WidgetBinding.bind(configPlayer);

      id = R.id.config_save;
      Button configSave = ViewBindings.findChildViewById(rootView, id);
      if (configSave == null) {
        break missingId;
      }

      id = R.id.config_text_color;
      ImageView configTextColor = ViewBindings.findChildViewById(rootView, id);
      if (configTextColor == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException only once all children were found.
      return new WidgetConfigBinding((RelativeLayout) rootView, configBgColor, configBgSeekbar,
          configBgSeekbarHolder, binding_configPlayer, configSave, configTextColor);
    }
    // getResourceName returns the full package:type/entry form of the id, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
