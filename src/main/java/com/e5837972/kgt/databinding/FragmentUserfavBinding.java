/*
 * Wraps the views of the fragment_userfav layout so callers reach each one through a typed field
 * instead of repeated lookups. Callers either call inflate, which builds the tree and hands it to
 * bind, or call bind on a tree they already hold. bind checks every required child once and builds
 * the object only after that, so every field is set and non-null. The root is a
 * MySwipeRefreshLayout, exposed both by getRoot() and as refreshView. A layout that drops or
 * retypes one of these views makes bind throw at run time.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomRecyclerView;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

/**
 * Holds final view references only; it creates no views itself and keeps no other state.
 */
public final class FragmentUserfavBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot(); it is the same object as refreshView.
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout llPlayAll;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final Group loadpanel;

  @NonNull
  public final ImageView playallImg;

  @NonNull
  public final TextView playallTxt;

  /**
   * Not a child view: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentUserfavBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull RelativeLayout llPlayAll, @NonNull ImageView loadingimage,
      @NonNull TextView loadingtext, @NonNull Group loadpanel, @NonNull ImageView playallImg,
      @NonNull TextView playallTxt, @NonNull MySwipeRefreshLayout refreshView,
      @NonNull CustomRecyclerView songlistRecycler, @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.playallImg = playallImg;
    this.playallTxt = playallTxt;
    this.refreshView = refreshView;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentUserfavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserfavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent only supplies layout params; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_userfav, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserfavBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into a name. Example: if neither loadingimage nor
    // sortlist is present, the search ends at loadingimage and only that name appears.
    missingId: {
      id = R.id.llPlayAll;
      RelativeLayout llPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAll == null) {
        break missingId;
      }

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

      id = R.id.playall_img;
      ImageView playallImg = ViewBindings.findChildViewById(rootView, id);
      if (playallImg == null) {
        break missingId;
      }

      id = R.id.playall_txt;
      TextView playallTxt = ViewBindings.findChildViewById(rootView, id);
      if (playallTxt == null) {
        break missingId;
      }

      // refreshView is the root itself, so there is no lookup and id is not updated; a root of
      // another type throws ClassCastException here rather than the NullPointerException below.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.songlist_recycler;
      CustomRecyclerView songlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (songlistRecycler == null) {
        break missingId;
      }

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentUserfavBinding((MySwipeRefreshLayout) rootView, llPlayAll, loadingimage,
          loadingtext, loadpanel, playallImg, playallTxt, refreshView, songlistRecycler, sortlist);
    }
    // Reached only through a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
