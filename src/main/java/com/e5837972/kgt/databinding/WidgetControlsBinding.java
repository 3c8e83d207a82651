/*
 * Binds the widget's controls row, a LinearLayout holding previous, play/pause and next image
 * views, to typed fields. It is either inflated on its own or used by WidgetBinding, which passes
 * the included view straight to bind. bind casts the root first, then finds the three image views
 * in a fixed order and throws on the first one that is missing.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class WidgetControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainControls;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView previousBtn;

  private WidgetControlsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainControls,
      @NonNull ImageView nextBtn, @NonNull ImageView playPauseBtn, @NonNull ImageView previousBtn) {
    this.rootView = rootView;
    this.mainControls = mainControls;
    this.nextBtn = nextBtn;
    this.playPauseBtn = playPauseBtn;
    this.previousBtn = previousBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflation so the result is always the inflated root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup; this is also what WidgetBinding gets if its included view is not a LinearLayout.
      LinearLayout mainControls = (LinearLayout) rootView;

      // If play_pause_btn is absent, next_btn is found, id becomes R.id.play_pause_btn, the break
      // runs, and previous_btn is never checked.
      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_pause_btn;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      return new WidgetControlsBinding((LinearLayout) rootView, mainControls, nextBtn, playPauseBtn,
          previousBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
