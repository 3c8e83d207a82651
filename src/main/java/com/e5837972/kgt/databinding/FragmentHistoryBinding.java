/*
 * Binds the fragment_history layout, whose root is a PullToRefreshLayout, to typed fields so
 * callers need no repeated findViewById lookups. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called directly on a view already inflated from
 * this layout. bind resolves each child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. All fields are final, so a binding keeps the views it
 * found when it was built.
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
 * A view LayoutBinding object that provides stable access to the views
 * that have IDs in the corresponding layout.
 *
 * <p>Instances of generated View LayoutBinding classes implement {@link ViewBinding}.
 * Binding instances should be obtained via
 * the static {@code inflate()} methods on each View LayoutBinding class.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Same object as refreshView; getRoot exposes it as the ViewBinding contract requires.
   */
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final LinearLayout llPlayAll;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final TextView playallTxt;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * instance getRoot returns.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RecyclerView songlistRecycler;

  @NonNull
  public final RelativeLayout sortlist;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHistoryBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull LinearLayout llPlayAll, @NonNull TextView loadingtext,
      @NonNull LinearLayout loadpanel, @NonNull LinearLayout nullpanel,
      @NonNull TextView nulltext, @NonNull TextView playallTxt,
      @NonNull PullToRefreshLayout refreshView, @NonNull RecyclerView songlistRecycler,
      @NonNull RelativeLayout sortlist) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.playallTxt = playallTxt;
    this.refreshView = refreshView;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params; with true the inflater would
    // return parent instead of the layout's root, and bind would search the wrong view. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches only beneath rootView, so each id must be a descendant. For
    // example, if llPlayAll and loadingtext exist but loadpanel does not, the block exits with id
    // = R.id.loadpanel and the later lookups never run.
    missingId: {
      id = R.id.llPlayAll;
      LinearLayout llPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAll == null) {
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

      // Needs no null check because the root cannot be missing; if the root is not a
      // PullToRefreshLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.songlist_recycler;
      RecyclerView songlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (songlistRecycler == null) {
        break missingId;
      }

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((PullToRefreshLayout) rootView, llPlayAll, loadingtext,
          loadpanel, nullpanel, nulltext, playallTxt, refreshView, songlistRecycler, sortlist);
    }
    // getResourceName gives the id's full package:type/name text for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
