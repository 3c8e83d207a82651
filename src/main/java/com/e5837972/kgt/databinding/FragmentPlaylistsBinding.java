/*
 * Gives typed access to the views of the fragment_playlists layout, whose root view is of type
 * PlaylistsFragment. bind casts the root to that type, then finds the fast scroller, the list and
 * both placeholders by id. It creates the binding only if all are present; otherwise it throws
 * with the missing view's resource name. The inflate overloads are shortcuts that inflate the
 * layout and then call bind.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.FastScroller;
import com.e5837972.commons.views.MyRecyclerView;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;
import com.e5837972.kgt.player.fragments.PlaylistsFragment;

public final class FragmentPlaylistsBinding implements ViewBinding {
  @NonNull
  private final PlaylistsFragment rootView;

  @NonNull
  public final FastScroller playlistsFastscroller;

  /**
   * The root view under a second name; bind assigns it by casting, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final PlaylistsFragment playlistsFragmentHolder;

  @NonNull
  public final MyRecyclerView playlistsList;

  @NonNull
  public final MyTextView playlistsPlaceholder;

  /**
   * Typed as a plain TextView, unlike playlistsPlaceholder, which is a MyTextView.
   */
  @NonNull
  public final TextView playlistsPlaceholder2;

  private FragmentPlaylistsBinding(@NonNull PlaylistsFragment rootView,
      @NonNull FastScroller playlistsFastscroller,
      @NonNull PlaylistsFragment playlistsFragmentHolder, @NonNull MyRecyclerView playlistsList,
      @NonNull MyTextView playlistsPlaceholder, @NonNull TextView playlistsPlaceholder2) {
    this.rootView = rootView;
    this.playlistsFastscroller = playlistsFastscroller;
    this.playlistsFragmentHolder = playlistsFragmentHolder;
    this.playlistsList = playlistsList;
    this.playlistsPlaceholder = playlistsPlaceholder;
    this.playlistsPlaceholder2 = playlistsPlaceholder2;
  }

  @Override
  @NonNull
  public PlaylistsFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view as the inflated root.
    // This means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so leaving the block by break preserves which view was
    // missing. For example, if only playlists_placeholder_2 is absent, the three earlier lookups
    // pass and id ends as R.id.playlists_placeholder_2.
    missingId: {
      id = R.id.playlists_fastscroller;
      FastScroller playlistsFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (playlistsFastscroller == null) {
        break missingId;
      }

      // A root that is not a PlaylistsFragment throws ClassCastException here, before any
      // remaining lookup runs.
      PlaylistsFragment playlistsFragmentHolder = (PlaylistsFragment) rootView;

      id = R.id.playlists_list;
      MyRecyclerView playlistsList = ViewBindings.findChildViewById(rootView, id);
      if (playlistsList == null) {
        break missingId;
      }

      id = R.id.playlists_placeholder;
      MyTextView playlistsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playlistsPlaceholder == null) {
        break missingId;
      }

      id = R.id.playlists_placeholder_2;
      TextView playlistsPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (playlistsPlaceholder2 == null) {
        break missingId;
      }

      // Every local here was non-null when checked, so no field of the new binding is null.
      return new FragmentPlaylistsBinding((PlaylistsFragment) rootView, playlistsFastscroller,
          playlistsFragmentHolder, playlistsList, playlistsPlaceholder, playlistsPlaceholder2);
    }
    // Runs only after a break; the label and this local share a name without conflict, as labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
