/*
 * Binds the views of the fragment_albuminfosong layout to typed final fields. The inflate
 * overloads create the view tree and delegate to bind, which checks each required child by id in a
 * fixed order and reuses the root as the refresh layout. A binding is built only when every check
 * passes; the first missing view aborts with an exception that carries its resource name.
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
public final class FragmentAlbuminfosongBinding implements ViewBinding {
  /**
   * Holds the root view, which bind also stores as refreshView.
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
   * Private so that bind is the only way in, which guarantees every argument was found non-null
   * beforehand.
   */
  private FragmentAlbuminfosongBinding(@NonNull MySwipeRefreshLayout rootView,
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
  public static FragmentAlbuminfosongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbuminfosongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not parent, while parent still
    // supplies layout params. addView below then attaches it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_albuminfosong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbuminfosongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is recorded before each lookup, so after a break it identifies the first view that
      // was not found.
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

      // The root is reused as refreshView by a cast, with no id lookup. A root of another type
      // throws ClassCastException here.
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

      return new FragmentAlbuminfosongBinding((MySwipeRefreshLayout) rootView, llPlayAll,
          loadingimage, loadingtext, loadpanel, playallImg, playallTxt, refreshView,
          songlistRecycler, sortlist);
    }
    // Converts the numeric id into its resource name, such as one ending in :id/sortlist, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends in this exception, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
