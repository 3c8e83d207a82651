/*
 * Binds the recycler_layout layout, whose root is a PullToRefreshLayout, to typed fields for its
 * child views: a recycler, a scroll view, a play-all row with its label, an empty-state panel with
 * its text, and a sort header. inflate creates the root and passes it to bind. bind finds each
 * child by id and throws on the first absent one, so a constructed binding holds no null views.
 * getRoot and the refreshView field return the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout;
import com.e5837972.kgt.pushrefresh.pullableview.PullableScrollView;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final PullableScrollView listscroll;

  @NonNull
  public final LinearLayout llPlayAll;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final TextView playallTxt;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  private RecyclerLayoutBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull RecyclerView downloadRecycler, @NonNull PullableScrollView listscroll,
      @NonNull LinearLayout llPlayAll, @NonNull LinearLayout nullpanel, @NonNull TextView nulltext,
      @NonNull TextView playallTxt, @NonNull PullToRefreshLayout refreshView,
      @NonNull RelativeLayout sortlist) {
    this.rootView = rootView;
    this.downloadRecycler = downloadRecycler;
    this.listscroll = listscroll;
    this.llPlayAll = llPlayAll;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.playallTxt = playallTxt;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that it returns this layout's root rather than the
    // parent, and the parent is only used for layout parameters. The view is then added by hand if
    // requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The checks stop at the first absent view. Suppose download_recycler and listscroll are found
    // but llPlayAll is missing: id is left at R.id.llPlayAll, the message names it, and nullpanel,
    // nulltext, playall_txt and sortlist are never looked up.
    missingId: {
      id = R.id.download_recycler;
      RecyclerView downloadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecycler == null) {
        break missingId;
      }

      id = R.id.listscroll;
      PullableScrollView listscroll = ViewBindings.findChildViewById(rootView, id);
      if (listscroll == null) {
        break missingId;
      }

      id = R.id.llPlayAll;
      LinearLayout llPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAll == null) {
        break missingId;
      }

      id = R.id.nullpanel;
      LinearLayout nullpanel = ViewBindings.findChildViewById(rootView, id);
      if (nullpanel == null) {
        break missingId;
      }

      id = R.id.nulltext;
      TextView nulltext = ViewBindings.findChildViewById(rootView, id);
      if (nulltext == null) {
        break missingId;
      }

      id = R.id.playall_txt;
      TextView playallTxt = ViewBindings.findChildViewById(rootView, id);
      if (playallTxt == null) {
        break missingId;
      }

      // refreshView is filled with the root itself by a cast rather than by a search, so
      // refreshView and rootView refer to one object. The cast throws ClassCastException when the
      // root is not a PullToRefreshLayout.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((PullToRefreshLayout) rootView, downloadRecycler, listscroll,
          llPlayAll, nullpanel, nulltext, playallTxt, refreshView, sortlist);
    }
    // This line is reached only through a break, so id names the view whose lookup returned null.
    // getResourceName turns it into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
