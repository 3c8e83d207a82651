/*
 * Binds the views of the fragment_album_searchsong layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, reuses the root itself as the swipe-refresh view,
 * and only then calls the private constructor. If a required child is absent, bind throws before
 * any instance exists, so a returned binding never holds a null field.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

@SuppressWarnings("unused")
public final class FragmentAlbumSearchsongBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object in refreshView as well, so getRoot()
   * and refreshView reach one view.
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
  public final ImageView playOrderImg;

  @NonNull
  public final RelativeLayout playorder;

  @NonNull
  public final TextView playsortTxt;

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchkey;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument is already
   * non-null. The body only copies references.
   */
  private FragmentAlbumSearchsongBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull RelativeLayout llPlayAll, @NonNull ImageView loadingimage,
      @NonNull TextView loadingtext, @NonNull Group loadpanel, @NonNull ImageView playOrderImg,
      @NonNull RelativeLayout playorder, @NonNull TextView playsortTxt,
      @NonNull MySwipeRefreshLayout refreshView, @NonNull TextView search,
      @NonNull EditText searchkey, @NonNull CustomRecyclerView songlistRecycler,
      @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.playOrderImg = playOrderImg;
    this.playorder = playorder;
    this.playsortTxt = playsortTxt;
    this.refreshView = refreshView;
    this.search = search;
    this.searchkey = searchkey;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumSearchsongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumSearchsongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Because attachToRoot is
    // false, inflate returns the layout root rather than parent, and attaching is then done by
    // hand. When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_album_searchsong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumSearchsongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id names the view that failed. Lookups
      // run in this fixed order: if both loadingtext and sortlist were absent, the message would
      // name loadingtext only.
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

      id = R.id.play_order_img;
      ImageView playOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (playOrderImg == null) {
        break missingId;
      }

      id = R.id.playorder;
      RelativeLayout playorder = ViewBindings.findChildViewById(rootView, id);
      if (playorder == null) {
        break missingId;
      }

      id = R.id.playsort_txt;
      TextView playsortTxt = ViewBindings.findChildViewById(rootView, id);
      if (playsortTxt == null) {
        break missingId;
      }

      // The root itself serves as refreshView, so no lookup or id is needed. A root of another
      // type makes this cast throw ClassCastException instead of the missing-view error.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchkey;
      EditText searchkey = ViewBindings.findChildViewById(rootView, id);
      if (searchkey == null) {
        break missingId;
      }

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

      return new FragmentAlbumSearchsongBinding((MySwipeRefreshLayout) rootView, llPlayAll,
          loadingimage, loadingtext, loadpanel, playOrderImg, playorder, playsortTxt, refreshView,
          search, searchkey, songlistRecycler, sortlist);
    }
    // Turns the failing id into its full resource name, such as one ending in :id/searchkey, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view was absent, so the method throws rather than return a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
