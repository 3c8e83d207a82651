/*
 * Gives typed access to the views of the fragment_queuelist layout, whose root is a LinearLayout
 * holding a toolbar with a title, a close button and a clear action. It also holds info and
 * loading panels, a sort container and a RecyclerView inside a PullToRefreshLayout. Unlike layouts
 * whose root is the refresh container, here refreshView is a child found by id, while moreFrament
 * is the root obtained by cast. bind resolves twelve children in a fixed order before building the
 * binding. Either inflate overload ends in bind, and any missing child aborts with an exception
 * naming it.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * All fourteen fields are final and set once by the private constructor, reached only from bind
 * after every lookup succeeds.
 */
public final class FragmentQueuelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearQueuelist;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout downloadToolbar;

  @NonNull
  public final TextView gztext;

  @NonNull
  public final RelativeLayout infopanel;

  @NonNull
  public final TextView listtext;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it by cast, not lookup.
   */
  @NonNull
  public final LinearLayout moreFrament;

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * Here the refresh container is a descendant of the root, not the root itself, so bind must find
   * it by id.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentQueuelistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearQueuelist, @NonNull ImageView close,
      @NonNull RelativeLayout downloadToolbar, @NonNull TextView gztext,
      @NonNull RelativeLayout infopanel, @NonNull TextView listtext, @NonNull TextView loadingtext,
      @NonNull LinearLayout loadpanel, @NonNull LinearLayout moreFrament,
      @NonNull RecyclerView pagelistRecycler, @NonNull PullToRefreshLayout refreshView,
      @NonNull RelativeLayout sortlist, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.clearQueuelist = clearQueuelist;
    this.close = close;
    this.downloadToolbar = downloadToolbar;
    this.gztext = gztext;
    this.infopanel = infopanel;
    this.listtext = listtext;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.moreFrament = moreFrament;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueuelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueuelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the returned view as the layout
    // root. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_queuelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueuelistBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which id a failure reports: the first absent view wins.
    // For example, if both close and sortlist are absent, clear_queuelist passes, the check on
    // close breaks with id equal to R.id.close, and sortlist is never checked.
    missingId: {
      id = R.id.clear_queuelist;
      TextView clearQueuelist = ViewBindings.findChildViewById(rootView, id);
      if (clearQueuelist == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download_toolbar;
      RelativeLayout downloadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadToolbar == null) {
        break missingId;
      }

      id = R.id.gztext;
      TextView gztext = ViewBindings.findChildViewById(rootView, id);
      if (gztext == null) {
        break missingId;
      }

      id = R.id.infopanel;
      RelativeLayout infopanel = ViewBindings.findChildViewById(rootView, id);
      if (infopanel == null) {
        break missingId;
      }

      id = R.id.listtext;
      TextView listtext = ViewBindings.findChildViewById(rootView, id);
      if (listtext == null) {
        break missingId;
      }

      id = R.id.loadingtext;
      TextView loadingtext = ViewBindings.findChildViewById(rootView, id);
      if (loadingtext == null) {
        break missingId;
      }

      id = R.id.loadpanel;
      LinearLayout loadpanel = ViewBindings.findChildViewById(rootView, id);
      if (loadpanel == null) {
        break missingId;
      }

      // Cast instead of looked up because this view is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout moreFrament = (LinearLayout) rootView;

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // The lookup is typed by assignment, so a view with this id that is not a
      // PullToRefreshLayout fails with ClassCastException rather than a missing-view error.
      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      // The last required child; only after it is found does control reach the constructor.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every argument was checked non-null above; rootView is cast again because the parameter is
      // typed View.
      return new FragmentQueuelistBinding((LinearLayout) rootView, clearQueuelist, close,
          downloadToolbar, gztext, infopanel, listtext, loadingtext, loadpanel, moreFrament,
          pagelistRecycler, refreshView, sortlist, toolbarTitle);
    }
    // Reached only via a break. id still holds the failed lookup's id, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
