/*
 * Binds the fragment_tracks layout, whose root view is a TracksFragment, to typed fields for a
 * fast scroller, a MyRecyclerView list and a MyTextView placeholder. inflate builds the hierarchy
 * and hands it to bind. bind finds each child by id, and either returns a binding with every field
 * set or throws naming the first absent view. tracksFragmentHolder and getRoot return the same
 * root object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.FastScroller;
import com.e5837972.commons.views.MyRecyclerView;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;
import com.e5837972.kgt.player.fragments.TracksFragment;

public final class FragmentTracksBinding implements ViewBinding {
  @NonNull
  private final TracksFragment rootView;

  @NonNull
  public final FastScroller tracksFastscroller;

  @NonNull
  public final TracksFragment tracksFragmentHolder;

  @NonNull
  public final MyRecyclerView tracksList;

  @NonNull
  public final MyTextView tracksPlaceholder;

  private FragmentTracksBinding(@NonNull TracksFragment rootView,
      @NonNull FastScroller tracksFastscroller, @NonNull TracksFragment tracksFragmentHolder,
      @NonNull MyRecyclerView tracksList, @NonNull MyTextView tracksPlaceholder) {
    this.rootView = rootView;
    this.tracksFastscroller = tracksFastscroller;
    this.tracksFragmentHolder = tracksFragmentHolder;
    this.tracksList = tracksList;
    this.tracksPlaceholder = tracksPlaceholder;
  }

  @Override
  @NonNull
  public TracksFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the TracksFragment root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTracksBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing child, checked in the
    // order tracks_fastscroller, tracks_list, tracks_placeholder.
    int id;
    missingId: {
      id = R.id.tracks_fastscroller;
      FastScroller tracksFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (tracksFastscroller == null) {
        break missingId;
      }

      // The root itself becomes tracksFragmentHolder without a lookup; if the root is not a
      // TracksFragment this cast throws ClassCastException.
      TracksFragment tracksFragmentHolder = (TracksFragment) rootView;

      id = R.id.tracks_list;
      MyRecyclerView tracksList = ViewBindings.findChildViewById(rootView, id);
      if (tracksList == null) {
        break missingId;
      }

      id = R.id.tracks_placeholder;
      MyTextView tracksPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tracksPlaceholder == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new FragmentTracksBinding((TracksFragment) rootView, tracksFastscroller,
          tracksFragmentHolder, tracksList, tracksPlaceholder);
    }
    // Only reached through a break; getResourceName converts the int id into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
