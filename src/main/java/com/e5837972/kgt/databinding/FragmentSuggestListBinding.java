/*
 * Gives typed access to the views of the fragment_suggest_list layout, whose root is a
 * MySwipeRefreshLayout holding a RecyclerView and loading indicators. Callers inflate through
 * either inflate overload or pass an existing root to bind. Both paths end in bind, which resolves
 * five child views in a fixed order and throws on the first missing one, so every field of a
 * returned binding is non-null. refreshView and getRoot give back the same root object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

public final class FragmentSuggestListBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group rather than a container: it draws nothing itself, and the visibility
   * set on it is applied to the views it references.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentSuggestListBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull MySwipeRefreshLayout refreshView, @NonNull RecyclerView songlistRecycler,
      @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.refreshView = refreshView;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; with attachToParent true the parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below reports the first absent id, checked in
    // the order loadingimage, loadingtext, loadpanel, songlist_recycler, sortlist.
    int id;
    missingId: {
      id = R.id.loadingimage;
      ImageView loadingimage = ViewBindings.findChildViewById(rootView, id);
      if (loadingimage == null) {
        break missingId;
      }

      id = R.id.loadingtext;
      TextView loadingtext = ViewBindings.findChildViewById(rootView, id);
      if (loadingtext == null) {
        break missingId;
      }

      id = R.id.loadpanel;
      Group loadpanel = ViewBindings.findChildViewById(rootView, id);
      if (loadpanel == null) {
        break missingId;
      }

      // The root serves as refreshView with no lookup; a root of another type fails this cast with
      // ClassCastException rather than the missing-view error.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.songlist_recycler;
      RecyclerView songlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (songlistRecycler == null) {
        break missingId;
      }

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentSuggestListBinding((MySwipeRefreshLayout) rootView, loadingimage,
          loadingtext, loadpanel, refreshView, songlistRecycler, sortlist);
    }
    // The int id becomes a readable resource name for the message; this line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
