/*
 * Binds the fragment_message layout, whose root is a PullToRefreshLayout, to typed fields.
 * inflate() creates the tree and bind() resolves eight children by id in declaration order, then
 * uses the root as refreshView. Any absent child aborts binding with an exception naming that id,
 * so a successfully built instance always has every field non-null. getRoot() and refreshView
 * expose the same root object.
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

public final class FragmentMessageBinding implements ViewBinding {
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
  public final RecyclerView pagelistRecycler;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  @NonNull
  public final TextView textView2;

  private FragmentMessageBinding(@NonNull PullToRefreshLayout rootView,
      @NonNull LinearLayout llPlayAll, @NonNull TextView loadingtext,
      @NonNull LinearLayout loadpanel, @NonNull LinearLayout nullpanel, @NonNull TextView nulltext,
      @NonNull RecyclerView pagelistRecycler, @NonNull PullToRefreshLayout refreshView,
      @NonNull RelativeLayout sortlist, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.llPlayAll = llPlayAll;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params while leaving
    // the attach decision to the flag; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order and the first null stops the rest. If both nullpanel and
      // textView2 were missing, only nullpanel would be reported, because id still holds its value
      // at the break.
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

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a PullToRefreshLayout throws
      // ClassCastException before sortlist and textView2 are checked.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.sortlist;
      // Here sortlist is a RelativeLayout, so the layout must declare that id on a RelativeLayout.
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentMessageBinding((PullToRefreshLayout) rootView, llPlayAll, loadingtext,
          loadpanel, nullpanel, nulltext, pagelistRecycler, refreshView, sortlist, textView2);
    }
    // Reached only by a break; getResourceName maps the last assigned id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
