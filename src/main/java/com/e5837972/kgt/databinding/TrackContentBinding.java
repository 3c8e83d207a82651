/*
 * Binds the track content layout, a RelativeLayout root with three TextViews, a LinearLayout and a
 * ProgressBar, to typed fields. bind checks the five children in a fixed order and builds the
 * binding only when all are present. inflate is a shortcut that first creates the view from the
 * track_content layout. No lookups happen after bind, so the fields stay pointed at the views
 * found then.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class TrackContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView intro;

  @NonNull
  public final LinearLayout listitemTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView trackname;

  /**
   * All arguments come from bind, in the order the lookups were made.
   */
  private TrackContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView intro, @NonNull LinearLayout listitemTop, @NonNull ProgressBar progress,
      @NonNull TextView trackname) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.intro = intro;
    this.listitemTop = listitemTop;
    this.progress = progress;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here; with attachToRoot true,
    // inflate would return the parent, and bind needs the new root.
    View root = inflater.inflate(R.layout.track_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_del;
      // findChildViewById searches the views under rootView and returns null, not an exception,
      // when none has the id; that null is what sends control to the error path.
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.listitem_top;
      LinearLayout listitemTop = ViewBindings.findChildViewById(rootView, id);
      if (listitemTop == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with this id that is not a ProgressBar fails the cast here with ClassCastException
      // rather than the missing-view error.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      return new TrackContentBinding((RelativeLayout) rootView, btnDel, intro, listitemTop, progress,
          trackname);
    }
    // For example, if only trackname is absent, the four earlier lookups pass, id ends as
    // R.id.trackname, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
