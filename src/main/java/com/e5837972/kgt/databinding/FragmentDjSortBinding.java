/*
 * Binds the fragment_dj_sort layout to typed fields: ad_topbanner, the play-all controls, a
 * loading Group with its image and text, the list view and sortlist. Both inflate overloads
 * delegate to bind, which resolves nine child ids in order and throws a NullPointerException
 * naming the first id it cannot find. The MySwipeRefreshLayout root is reused as refreshView, so
 * that field needs no lookup and cannot be missing.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentDjSortBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout adTopbanner;

  @NonNull
  public final RelativeLayout llPlayAll;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group only references other views; its visibility is applied to all of them
   * together.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final ImageView playallImg;

  @NonNull
  public final TextView playallTxt;

  /**
   * The same object getRoot returns.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentDjSortBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull FrameLayout adTopbanner, @NonNull RelativeLayout llPlayAll,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull ImageView playallImg, @NonNull TextView playallTxt,
      @NonNull MySwipeRefreshLayout refreshView, @NonNull CustomRecyclerView songlistRecycler,
      @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.adTopbanner = adTopbanner;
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
  public static FragmentDjSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the root passed to bind is always the layout
    // root. When attachToParent is true, parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.fragment_dj_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjSortBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the throw can report which id was not
    // found.
    int id;
    // A break from anywhere inside this block means one required view was absent; the constructor
    // call is skipped.
    missingId: {
      id = R.id.ad_topbanner;
      FrameLayout adTopbanner = ViewBindings.findChildViewById(rootView, id);
      if (adTopbanner == null) {
        break missingId;
      }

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

      // The root is cast instead of searched for. A root that is not a MySwipeRefreshLayout raises
      // ClassCastException here, after seven children have already been found.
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

      // Runs only when all nine lookups returned views, so no field of the new binding is null.
      return new FragmentDjSortBinding((MySwipeRefreshLayout) rootView, adTopbanner, llPlayAll,
          loadingimage, loadingtext, loadpanel, playallImg, playallTxt, refreshView, songlistRecycler,
          sortlist);
    }
    // Builds the message from the resource name of the failed id. For example, if ad_topbanner is
    // absent, the very first check fails and ad_topbanner is named, even when other ids are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
