/*
 * Binds the fragment_my_song layout to typed fields under a MySwipeRefreshLayout root. Calls flow
 * from inflate() into bind(), which looks up eight children by id. The first one missing makes it
 * throw an exception naming that id. Otherwise it passes them, with the root cast as refreshView,
 * to the private constructor. loadpanel is a ConstraintLayout Group, a helper that controls a set
 * of referenced views rather than a container, and the list is a CustomRecyclerView.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentMySongBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llPlayAll;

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

  private FragmentMySongBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull LinearLayout llPlayAll, @NonNull ImageView loadingimage,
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
  public static FragmentMySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is attached below when
    // requested, and requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Updating id before every lookup makes the error after the block report the earliest absent
      // view. If llPlayAll is missing, nothing else is searched.
      id = R.id.llPlayAll;
      LinearLayout llPlayAll = ViewBindings.findChildViewById(rootView, id);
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
      // The lookup is typed as a Group, so the id must belong to a ConstraintLayout Group element
      // in the layout.
      Group loadpanel = ViewBindings.findChildViewById(rootView, id);
      if (loadpanel == null) {
        break missingId;
      }

      // The resource ids playall_img and playall_txt feed the camel-case fields playallImg and
      // playallTxt.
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

      // The root serves as refreshView without a search; a root of another class throws
      // ClassCastException here, before songlist_recycler is checked.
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

      return new FragmentMySongBinding((MySwipeRefreshLayout) rootView, llPlayAll, loadingimage,
          loadingtext, loadpanel, playallImg, playallTxt, refreshView, songlistRecycler, sortlist);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
