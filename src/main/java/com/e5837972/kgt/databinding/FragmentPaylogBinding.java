/*
 * Gives typed access to the views of the fragment_paylog layout, whose root is a
 * MySwipeRefreshLayout. inflate builds the tree and defers to bind, which resolves the loading
 * text, loading panel, list and sort container by id before calling the private constructor. If
 * any lookup fails, bind throws instead of returning a partly filled binding.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

public final class FragmentPaylogBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * Holds the root again under its own name; bind fills it by casting rootView, so it and getRoot
   * return one object.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentPaylogBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull TextView loadingtext, @NonNull LinearLayout loadpanel,
      @NonNull RecyclerView pagelistRecycler, @NonNull MySwipeRefreshLayout refreshView,
      @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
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
  public static FragmentPaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next line
    // so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_paylog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaylogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the id of the first view not found. For example, if
    // loadingtext exists but loadpanel does not, id equals R.id.loadpanel and the lookups after it
    // never run.
    missingId: {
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

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // Cast rather than looked up because this view is the root; a root that is not a
      // MySwipeRefreshLayout throws ClassCastException here.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentPaylogBinding((MySwipeRefreshLayout) rootView, loadingtext, loadpanel,
          pagelistRecycler, refreshView, sortlist);
    }
    // The label and the local string share a name but not a scope: this line runs only after a
    // break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
