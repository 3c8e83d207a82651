/*
 * Binds the views of the fragment_album_userfav layout to typed final fields. Either inflate
 * overload creates the tree and passes its root to bind, which resolves each required child by id
 * and treats the root itself as the refresh layout. bind constructs the binding only when every
 * child is found; otherwise it throws and names the first absent id.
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

@SuppressWarnings("unused")
public final class FragmentAlbumUserfavBinding implements ViewBinding {
  /**
   * Same object as refreshView; returned by getRoot.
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

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  /**
   * Only bind calls this, and only after all lookups returned non-null views, so every final field
   * is set exactly once to a non-null view.
   */
  private FragmentAlbumUserfavBinding(@NonNull MySwipeRefreshLayout rootView,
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

  @NonNull
  public static FragmentAlbumUserfavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumUserfavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout root with parent-derived
    // layout params. Attaching is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_album_userfav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumUserfavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so the break carries the id of whichever view was
      // missing first, in this order.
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

      // Not looked up: the root is cast directly. If the root is not a MySwipeRefreshLayout, this
      // cast fails with ClassCastException rather than the message below.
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

      return new FragmentAlbumUserfavBinding((MySwipeRefreshLayout) rootView, llPlayAll,
          loadingimage, loadingtext, loadpanel, playallImg, playallTxt, refreshView,
          songlistRecycler, sortlist);
    }
    // Builds a readable resource name for the absent id, for example one ending in
    // :id/playall_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
