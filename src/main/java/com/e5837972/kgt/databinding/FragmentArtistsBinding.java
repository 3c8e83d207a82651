/*
 * Binds the fragment_artists layout, whose root view is an ArtistsFragment, to typed fields.
 * Either inflate overload inflates the tree and hands the root to bind. bind finds the fast
 * scroller, list and placeholder by id, in that order, and uses the root cast to ArtistsFragment
 * as artistsFragmentHolder. It returns a complete binding or throws on the first missing view.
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
import com.e5837972.kgt.player.fragments.ArtistsFragment;

@SuppressWarnings("unused")
public final class FragmentArtistsBinding implements ViewBinding {
  /**
   * Layout root; artistsFragmentHolder refers to this same object.
   */
  @NonNull
  private final ArtistsFragment rootView;

  @NonNull
  public final FastScroller artistsFastscroller;

  @NonNull
  public final ArtistsFragment artistsFragmentHolder;

  @NonNull
  public final MyRecyclerView artistsList;

  @NonNull
  public final MyTextView artistsPlaceholder;

  /**
   * Only bind reaches this, after every required child was found non-null.
   */
  private FragmentArtistsBinding(@NonNull ArtistsFragment rootView,
      @NonNull FastScroller artistsFastscroller, @NonNull ArtistsFragment artistsFragmentHolder,
      @NonNull MyRecyclerView artistsList, @NonNull MyTextView artistsPlaceholder) {
    this.rootView = rootView;
    this.artistsFastscroller = artistsFastscroller;
    this.artistsFragmentHolder = artistsFragmentHolder;
    this.artistsList = artistsList;
    this.artistsPlaceholder = artistsPlaceholder;
  }

  @Override
  @NonNull
  public ArtistsFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached by the inflater. When
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing id before each lookup lets the failure path report exactly which view was absent
      // first.
      id = R.id.artists_fastscroller;
      FastScroller artistsFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (artistsFastscroller == null) {
        break missingId;
      }

      // The root is cast instead of looked up; if the root is not an ArtistsFragment, this throws
      // ClassCastException.
      ArtistsFragment artistsFragmentHolder = (ArtistsFragment) rootView;

      id = R.id.artists_list;
      MyRecyclerView artistsList = ViewBindings.findChildViewById(rootView, id);
      if (artistsList == null) {
        break missingId;
      }

      id = R.id.artists_placeholder;
      MyTextView artistsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (artistsPlaceholder == null) {
        break missingId;
      }

      return new FragmentArtistsBinding((ArtistsFragment) rootView, artistsFastscroller,
          artistsFragmentHolder, artistsList, artistsPlaceholder);
    }
    // Resolves the absent id to a name, for example one ending in :id/artists_placeholder, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
