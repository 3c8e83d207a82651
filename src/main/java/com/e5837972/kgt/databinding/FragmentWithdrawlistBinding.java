/*
 * Binds the fragment_withdrawlist layout into typed fields. Its root is a MySwipeRefreshLayout
 * holding a loading image and text, a Group, a RecyclerView and a ConstraintLayout. inflate
 * creates the tree and calls bind. bind resolves each child once and throws on the first id it
 * cannot find, so a returned binding has all six fields set. refreshView and getRoot() return the
 * same root object.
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

public final class FragmentWithdrawlistBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final Group loadpanel;

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * Alias of rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentWithdrawlistBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull RecyclerView pagelistRecycler, @NonNull MySwipeRefreshLayout refreshView,
      @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand instead of through the inflater; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_withdrawlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // view that was not found.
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

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot be reported missing; a root of
      // another type fails here with ClassCastException after the first four lookups passed.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentWithdrawlistBinding((MySwipeRefreshLayout) rootView, loadingimage,
          loadingtext, loadpanel, pagelistRecycler, refreshView, sortlist);
    }
    // Example: if pagelist_recycler is absent, the message names it even when sortlist is absent
    // too, because the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
