/*
 * Binds the recycler_messagelist layout, whose root is a PullToRefreshLayout, to typed fields for
 * a recycler, a scroll view, an empty-state panel and its text, and a sort header. inflate builds
 * the root and passes it to bind. bind resolves the children in order and throws on the first
 * absent one, so the private constructor only receives non-null views. The refreshView field and
 * getRoot refer to the same root object.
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

public final class RecyclerMessagelistBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final PullableScrollView listscroll;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  private RecyclerMessagelistBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull RecyclerView downloadRecycler, @NonNull PullableScrollView listscroll,
      @NonNull LinearLayout nullpanel, @NonNull TextView nulltext,
      @NonNull PullToRefreshLayout refreshView, @NonNull RelativeLayout sortlist) {
    this.rootView = rootView;
    this.downloadRecycler = downloadRecycler;
    this.listscroll = listscroll;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of the parent, which bind needs for
    // its casts; the parent still provides layout parameters. If attachToParent is true, parent
    // must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.recycler_messagelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMessagelistBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. For example, a layout
    // lacking nulltext stops here with id equal to R.id.nulltext, and sortlist is not searched
    // for.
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

      // The root fills refreshView by a cast instead of a lookup, so refreshView and rootView are
      // one object. A root of another type fails here with ClassCastException.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new RecyclerMessagelistBinding((PullToRefreshLayout) rootView, downloadRecycler,
          listscroll, nullpanel, nulltext, refreshView, sortlist);
    }
    // Only a break reaches this line, so id still holds the view whose lookup returned null.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
