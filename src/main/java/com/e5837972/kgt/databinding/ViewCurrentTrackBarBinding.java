/*
 * Binds the current-track bar layout to typed references to its root and four child views: a
 * divider and an image (both ImageView), a label and a play/pause animation view. Both inflate
 * overloads end in bind, which casts the root, looks up each child by id and passes them to the
 * private constructor. If any child is missing, bind throws a NullPointerException naming that
 * child's id. The fields are final and set once, so an instance stays tied to the view tree it was
 * bound from.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;
import com.e5837972.kgt.player.views.CurrentTrackBar;

public final class ViewCurrentTrackBarBinding implements ViewBinding {
  @NonNull
  private final CurrentTrackBar rootView;

  @NonNull
  public final CurrentTrackBar currentTrackBar;

  @NonNull
  public final ImageView currentTrackDivider;

  @NonNull
  public final ImageView currentTrackImage;

  @NonNull
  public final MyTextView currentTrackLabel;

  @NonNull
  public final LottieAnimationView currentTrackPlayPause;

  private ViewCurrentTrackBarBinding(@NonNull CurrentTrackBar rootView,
      @NonNull CurrentTrackBar currentTrackBar, @NonNull ImageView currentTrackDivider,
      @NonNull ImageView currentTrackImage, @NonNull MyTextView currentTrackLabel,
      @NonNull LottieAnimationView currentTrackPlayPause) {
    this.rootView = rootView;
    this.currentTrackBar = currentTrackBar;
    this.currentTrackDivider = currentTrackDivider;
    this.currentTrackImage = currentTrackImage;
    this.currentTrackLabel = currentTrackLabel;
    this.currentTrackPlayPause = currentTrackPlayPause;
  }

  @Override
  @NonNull
  public CurrentTrackBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCurrentTrackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCurrentTrackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; attaching
    // is done by hand just below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_current_track_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCurrentTrackBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type throws ClassCastException before
      // any child is searched.
      CurrentTrackBar currentTrackBar = (CurrentTrackBar) rootView;

      id = R.id.current_track_divider;
      ImageView currentTrackDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackDivider == null) {
        break missingId;
      }

      id = R.id.current_track_image;
      ImageView currentTrackImage = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackImage == null) {
        break missingId;
      }

      id = R.id.current_track_label;
      MyTextView currentTrackLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackLabel == null) {
        break missingId;
      }

      id = R.id.current_track_play_pause;
      LottieAnimationView currentTrackPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (currentTrackPlayPause == null) {
        break missingId;
      }

      return new ViewCurrentTrackBarBinding((CurrentTrackBar) rootView, currentTrackBar,
          currentTrackDivider, currentTrackImage, currentTrackLabel, currentTrackPlayPause);
    }
    // For example, if the image view is absent, id still holds R.id.current_track_image when the
    // block is left, so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
