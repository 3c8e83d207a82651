/*
 * Gives typed access to the views of the activity_message layout, whose root is a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up five required children and throws, naming the resource, at the first one that is
 * absent. The root is also stored as refreshView, so that field and getRoot return the same
 * object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView loadingimage;

  @NonNull
  public final TextView loadingtext;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; it still
   * has to be found by id like any other child.
   */
  @NonNull
  public final Group loadpanel;

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * Not looked up by id: it is the root itself, so it can never be reported missing.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  private ActivityMessageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView loadingimage, @NonNull TextView loadingtext, @NonNull Group loadpanel,
      @NonNull RecyclerView pagelistRecycler, @NonNull SwipeRefreshLayout refreshView,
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
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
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

      id = R.id.pagelistRecycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // This cast runs before the sortlist lookup, so a root of another class throws
      // ClassCastException even when sortlist is also absent.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and refreshView, both being the same
      // SwipeRefreshLayout.
      return new ActivityMessageBinding((SwipeRefreshLayout) rootView, loadingimage, loadingtext,
          loadpanel, pagelistRecycler, refreshView, sortlist);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
