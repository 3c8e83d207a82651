/*
 * Binds the fragment_albums layout, whose root view is an AlbumsFragment, to typed fields. The
 * inflate overloads build the tree and pass the root to bind. bind checks the fast scroller, list
 * and placeholder by id, in that order, and reuses the root as albumsFragmentHolder. It either
 * returns a fully populated binding or throws, naming the first absent id.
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
import com.e5837972.kgt.player.fragments.AlbumsFragment;

@SuppressWarnings("unused")
public final class FragmentAlbumsBinding implements ViewBinding {
  /**
   * The layout root, stored a second time as albumsFragmentHolder.
   */
  @NonNull
  private final AlbumsFragment rootView;

  @NonNull
  public final FastScroller albumsFastscroller;

  @NonNull
  public final AlbumsFragment albumsFragmentHolder;

  @NonNull
  public final MyRecyclerView albumsList;

  @NonNull
  public final MyTextView albumsPlaceholder;

  /**
   * Called only by bind once all three child lookups succeeded.
   */
  private FragmentAlbumsBinding(@NonNull AlbumsFragment rootView,
      @NonNull FastScroller albumsFastscroller, @NonNull AlbumsFragment albumsFragmentHolder,
      @NonNull MyRecyclerView albumsList, @NonNull MyTextView albumsPlaceholder) {
    this.rootView = rootView;
    this.albumsFastscroller = albumsFastscroller;
    this.albumsFragmentHolder = albumsFragmentHolder;
    this.albumsList = albumsList;
    this.albumsPlaceholder = albumsPlaceholder;
  }

  @Override
  @NonNull
  public AlbumsFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot false returns the root itself. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the first missing view.
      id = R.id.albums_fastscroller;
      FastScroller albumsFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (albumsFastscroller == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      AlbumsFragment albumsFragmentHolder = (AlbumsFragment) rootView;

      id = R.id.albums_list;
      MyRecyclerView albumsList = ViewBindings.findChildViewById(rootView, id);
      if (albumsList == null) {
        break missingId;
      }

      id = R.id.albums_placeholder;
      MyTextView albumsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (albumsPlaceholder == null) {
        break missingId;
      }

      return new FragmentAlbumsBinding((AlbumsFragment) rootView, albumsFastscroller,
          albumsFragmentHolder, albumsList, albumsPlaceholder);
    }
    // Looks up the resource name of the absent id, for example one ending in :id/albums_list, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
