/*
 * Gives typed access to the views of the fragment_myfensi_list layout, whose root is a
 * PullToRefreshLayout. Both inflate overloads build the view tree and pass its root to bind, which
 * can also take a root inflated elsewhere. bind looks up each required child by id and calls the
 * private constructor only after all are found, so no instance holds a null view. A missing child
 * stops construction with an exception naming that child's resource.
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

/**
 * Every field is final and set once by the private constructor, and bind is the only path to that
 * constructor.
 */
public final class FragmentMyfensiListBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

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

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * The same object as rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  private FragmentMyfensiListBinding(@NonNull PullToRefreshLayout rootView, @NonNull TextView gztext,
      @NonNull RelativeLayout infopanel, @NonNull TextView listtext, @NonNull TextView loadingtext,
      @NonNull LinearLayout loadpanel, @NonNull RecyclerView pagelistRecycler,
      @NonNull PullToRefreshLayout refreshView, @NonNull RelativeLayout sortlist) {
    this.rootView = rootView;
    this.gztext = gztext;
    this.infopanel = infopanel;
    this.listtext = listtext;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyfensiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyfensiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params while the call still
    // returns the new root rather than the parent. The view is then added by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_myfensi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyfensiListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first absent view
    // in check order. For example, with gztext present but infopanel absent, id is R.id.infopanel
    // when control leaves the block.
    missingId: {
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

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // The refresh container is the root itself, so no lookup happens here; a root of another
      // type fails this cast with ClassCastException.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentMyfensiListBinding((PullToRefreshLayout) rootView, gztext, infopanel,
          listtext, loadingtext, loadpanel, pagelistRecycler, refreshView, sortlist);
    }
    // Reached only by a break. getResourceName maps the stored id to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
