/*
 * Holds typed references to the views of the fragment_myattion_list layout. inflate() builds that
 * layout and bind() fills the fields by resolving five children by id, then treats the
 * MySwipeRefreshLayout root as refreshView. Binding either yields a fully populated, immutable
 * instance or throws naming the first missing id. loadpanel is a ConstraintLayout Group rather
 * than a container.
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

public final class FragmentMyattionListBinding implements ViewBinding {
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

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentMyattionListBinding(@NonNull MySwipeRefreshLayout rootView,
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
  public static FragmentMyattionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyattionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attachment is done explicitly
    // below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_myattion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyattionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The shared id is overwritten before each search, so the thrown message names the first
      // view that could not be found.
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

      // This layout's recycler id is written pagelistRecycler rather than pagelist_recycler, and
      // the lookup uses that exact name.
      id = R.id.pagelistRecycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a MySwipeRefreshLayout throws
      // ClassCastException before sortlist is checked.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      return new FragmentMyattionListBinding((MySwipeRefreshLayout) rootView, loadingimage,
          loadingtext, loadpanel, pagelistRecycler, refreshView, sortlist);
    }
    // Only a break leads here; the numeric id is turned into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
