/*
 * Binds the views of the fragment_dj_list layout, whose root is a MySwipeRefreshLayout, to typed
 * final fields. The inflate overloads funnel into bind, which checks its lookups in a fixed order
 * and throws a NullPointerException naming the first required id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomRecyclerView;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

public final class FragmentDjListBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group is a helper with no children of its own. Setting its visibility
   * changes the visibility of every view it references.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final CustomRecyclerView songlistRecycler;

  @NonNull
  public final ConstraintLayout sortlist;

  private FragmentDjListBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull MySwipeRefreshLayout refreshView,
      @NonNull CustomRecyclerView songlistRecycler, @NonNull ConstraintLayout sortlist) {
    this.rootView = rootView;
    this.loadingimage = loadingimage;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.refreshView = refreshView;
    this.songlistRecycler = songlistRecycler;
    this.sortlist = sortlist;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so bind always receives the layout root.
    // When attaching, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_dj_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it set to the missing view's id.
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

      // The root itself is refreshView and is not looked up, so refreshView and getRoot() return
      // the same view. The cast fails with ClassCastException for any other root type.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.songlist_recycler;
      CustomRecyclerView songlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (songlistRecycler == null) {
        break missingId;
      }

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      // All five child lookups succeeded, so every field passed here is non-null.
      return new FragmentDjListBinding((MySwipeRefreshLayout) rootView, loadingimage, loadingtext,
          loadpanel, refreshView, songlistRecycler, sortlist);
    }
    // The failing id is resolved to its resource name for the message. For example, if loadpanel
    // is absent, the exception reports loadpanel, and songlist_recycler and sortlist are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
