/*
 * Gives typed access to the six required views of the activity_find layout under its
 * ConstraintLayout root. The inflate overloads build that tree and delegate to bind. bind checks
 * the ids in order and either builds the object or throws with the resource name of the first
 * missing one.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFindBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so another root type throws ClassCastException
   * after the lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout bottomContainer;

  public final ViewPager mainViewPager;

  public final TabLayout tabLayout;

  public final ImageView topToolbarIndex;

  public final TextView topToolbarSearch;

  public final ImageView topToolbarSet;

  /**
   * Private; bind is the only caller and it never passes a null view.
   */
  private ActivityFindBinding(ConstraintLayout rootView, FrameLayout bottomContainer,
      ViewPager mainViewPager, TabLayout tabLayout, ImageView topToolbarIndex,
      TextView topToolbarSearch, ImageView topToolbarSet) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.mainViewPager = mainViewPager;
    this.tabLayout = tabLayout;
    this.topToolbarIndex = topToolbarIndex;
    this.topToolbarSearch = topToolbarSearch;
    this.topToolbarSet = topToolbarSet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached, with the root's layout attributes unresolved against any container.
   */
  public static ActivityFindBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent builds the root's layout params but only receives the view through the explicit
   * addView; attachToParent true with a null parent throws NullPointerException there.
   */
  public static ActivityFindBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of the root are searched; with both tab_layout and top_toolbar_set missing,
   * tab_layout is reported because it is checked earlier.
   */
  public static ActivityFindBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null result breaks out past the constructor to the throw, with id holding the failed
    // lookup.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar_index;
      ImageView topToolbarIndex = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarIndex == null) {
        break missingId;
      }

      id = R.id.top_toolbar_search;
      TextView topToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarSearch == null) {
        break missingId;
      }

      id = R.id.top_toolbar_set;
      ImageView topToolbarSet = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarSet == null) {
        break missingId;
      }

      return new ActivityFindBinding((ConstraintLayout) rootView, bottomContainer, mainViewPager,
          tabLayout, topToolbarIndex, topToolbarSearch, topToolbarSet);
    }
    // The numeric id becomes its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
