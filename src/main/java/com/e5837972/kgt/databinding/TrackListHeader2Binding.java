/*
 * Binds the two-view header layout, whose LinearLayout root is also exposed as llPlayAll,
 * alongside one TextView found by id. inflate creates the view and passes it to bind, which casts
 * the root and looks up the single child, throwing if it is absent.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class TrackListHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llPlayAll;

  @NonNull
  public final TextView playallTxt;

  private TrackListHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlayAll, @NonNull TextView playallTxt) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.playallTxt = playallTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.track_list_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListHeader2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before id is assigned, which is fine because no break can happen until the
      // lookup below has set it; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llPlayAll = (LinearLayout) rootView;

      id = R.id.playall_txt;
      TextView playallTxt = ViewBindings.findChildViewById(rootView, id);
      if (playallTxt == null) {
        break missingId;
      }

      return new TrackListHeader2Binding((LinearLayout) rootView, llPlayAll, playallTxt);
    }
    // The only id that can reach here is R.id.playall_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
