/*
 * Binds the activity_history layout, whose root is a SwipeRefreshLayout. The root holds clear and
 * play-all controls, a loading panel, a sort area and a CustomRecyclerView. inflate builds the
 * tree and hands it to bind. bind checks eleven children one after another and takes the root
 * itself as refreshView. Construction happens only when every lookup succeeds. The first missing
 * view aborts binding with a NullPointerException that carries its resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomRecyclerView;

/**
 * A view binding interface allows accessing views in a type-safe way.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Same object as refreshView; getRoot returns it typed as SwipeRefreshLayout, so callers can use
   * the refresh methods without a cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final TextView clearTxt;

  @NonNull
  public final RelativeLayout llPlayAll;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views by id, so
   * setting its visibility changes the visibility of every view it lists.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final ImageView playallImg;

  @NonNull
  public final TextView playallTxt;

  @NonNull
  public final RelativeLayout playorder;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  private ActivityHistoryBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView clearImg,
      @NonNull TextView clearTxt, @NonNull RelativeLayout llPlayAll,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull ImageView playallImg, @NonNull TextView playallTxt,
      @NonNull RelativeLayout playorder, @NonNull SwipeRefreshLayout refreshView,
      @NonNull CustomRecyclerView songlistRecycler, @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.clearTxt = clearTxt;
    this.llPlayAll = llPlayAll;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.playallImg = playallImg;
    this.playallTxt = playallTxt;
    this.playorder = playorder;
    this.refreshView = refreshView;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; a true attachToParent needs a
    // non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order of the fields: clear_img through playorder, then
    // songlist_recycler and sortlist. Before each lookup, id is set to the id being checked, so a
    // break leaves the id of the first absent view for the message below.
    missingId: {
      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.clear_txt;
      TextView clearTxt = ViewBindings.findChildViewById(rootView, id);
      if (clearTxt == null) {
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

      id = R.id.playorder;
      RelativeLayout playorder = ViewBindings.findChildViewById(rootView, id);
      if (playorder == null) {
        break missingId;
      }

      // refreshView is the root itself. This cast comes before the last two lookups, so a root of
      // another type throws ClassCastException before songlist_recycler and sortlist are ever
      // checked.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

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

      // rootView is passed twice, once as the private root and once as refreshView, so both fields
      // point to the same view.
      return new ActivityHistoryBinding((SwipeRefreshLayout) rootView, clearImg, clearTxt,
          llPlayAll, loadingimage, loadingtext, loadpanel, playallImg, playallTxt, playorder,
          refreshView, songlistRecycler, sortlist);
    }
    // For example, if every view up to playorder exists but songlist_recycler does not, the
    // exception message ends with a name of the form package:id/songlist_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
