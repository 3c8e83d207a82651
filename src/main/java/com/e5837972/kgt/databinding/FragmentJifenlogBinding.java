/*
 * Turns the fragment_jifenlog layout into a holder of typed view references. Both inflate()
 * overloads end in bind(), which resolves four children by id in a fixed order and stops at the
 * first one missing. The swipe-refresh root doubles as refreshView, so the fields form an
 * immutable snapshot of one inflated tree.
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

public final class FragmentJifenlogBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  @NonNull
  public final RecyclerView pagelistRecycler;

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentJifenlogBinding(@NonNull MySwipeRefreshLayout rootView,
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
  public static FragmentJifenlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJifenlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params; attaching happens
    // below, and only when asked. Attaching with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_jifenlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJifenlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id in the shared variable first, so the exception after the block
      // can name whichever view was absent.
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

      // No lookup is needed because the root itself is the refresh container; a root of any other
      // class fails this cast with ClassCastException.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every @NonNull field receives a real
      // view.
      return new FragmentJifenlogBinding((MySwipeRefreshLayout) rootView, loadingtext, loadpanel,
          pagelistRecycler, refreshView, sortlist);
    }
    // Only a break reaches this point; id still holds the failed lookup's value, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
