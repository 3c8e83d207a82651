/*
 * Wraps the fragment_dj_ranks_sort layout in a binding that exposes its views as final, non-null
 * fields. Callers either inflate through one of the two inflate methods or pass an existing root
 * to bind. bind checks eleven child ids in sequence and stops at the first one it cannot find,
 * turning that id into a NullPointerException message. The root must be a MySwipeRefreshLayout,
 * which serves as both the binding root and refreshView.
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

public final class FragmentDjRanksSortBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout llPlayAll;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group holds no children; toggling its visibility shows or hides all the
   * views it references together.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final ImageView playOrderImg;

  @NonNull
  public final ImageView playallImg;

  @NonNull
  public final TextView playallTxt;

  @NonNull
  public final RelativeLayout playorder;

  @NonNull
  public final TextView playsortTxt;

  /**
   * This is the root view itself, not a child found by id.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentDjRanksSortBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull RelativeLayout llPlayAll, @NonNull ImageView loadingimage,
      @NonNull TextView loadingtext, @NonNull Group loadpanel, @NonNull ImageView playOrderImg,
      @NonNull ImageView playallImg, @NonNull TextView playallTxt, @NonNull RelativeLayout playorder,
      @NonNull TextView playsortTxt, @NonNull MySwipeRefreshLayout refreshView,
      @NonNull CustomRecyclerView songlistRecycler, @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.playOrderImg = playOrderImg;
    this.playallImg = playallImg;
    this.playallTxt = playallTxt;
    this.playorder = playorder;
    this.playsortTxt = playsortTxt;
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
  public static FragmentDjRanksSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjRanksSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root, and the root is
    // added to parent by hand only when asked. parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_dj_ranks_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjRanksSortBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was
    // absent.
    int id;
    // Each null lookup breaks to the end of this block, skipping construction and reaching the
    // throw.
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

      // Lookups run in this fixed order, and only the first failure is reported. For example, with
      // both play_order_img and sortlist absent, the exception names play_order_img and sortlist
      // is never searched for.
      id = R.id.play_order_img;
      ImageView playOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (playOrderImg == null) {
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

      id = R.id.playsort_txt;
      TextView playsortTxt = ViewBindings.findChildViewById(rootView, id);
      if (playsortTxt == null) {
        break missingId;
      }

      // The root is taken as refreshView without a lookup, and the cast throws ClassCastException
      // if the root is another view type.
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

      // Reached only after all eleven lookups succeed. The root is cast again for the private
      // rootView field, so refreshView and getRoot() return the same object.
      return new FragmentDjRanksSortBinding((MySwipeRefreshLayout) rootView, llPlayAll, loadingimage,
          loadingtext, loadpanel, playOrderImg, playallImg, playallTxt, playorder, playsortTxt,
          refreshView, songlistRecycler, sortlist);
    }
    // Converts the numeric id into its resource name, so the message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
