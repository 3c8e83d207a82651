/*
 * Wraps the view tree of the main screen layout in an object whose final fields hold its children
 * and a nested binding for the divider child. Callers either inflate the layout through one of the
 * inflate methods or pass an existing tree to bind. Both paths end in bind, which looks up each
 * child by id and only then calls the private constructor. A returned binding therefore has no
 * null fields and keeps no state beyond these references.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Holds the binding built from the divider child rather than the view itself, so the divider's
   * own children are reached through it.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final CustomViewPager mainViewPager;

  @NonNull
  public final ConstraintLayout sleepTimerHolder;

  @NonNull
  public final MyTextView sleepTimerLabel;

  @NonNull
  public final ImageView sleepTimerStop;

  @NonNull
  public final MyTextView sleepTimerValue;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topToolbarIndex;

  @NonNull
  public final TextView topToolbarSearch;

  @NonNull
  public final ImageView topToolbarSet;

  /**
   * Private, so every instance comes out of bind, which has already checked each argument for
   * null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull DividerBinding divider,
      @NonNull CustomViewPager mainViewPager, @NonNull ConstraintLayout sleepTimerHolder,
      @NonNull MyTextView sleepTimerLabel, @NonNull ImageView sleepTimerStop,
      @NonNull MyTextView sleepTimerValue, @NonNull TabLayout tabLayout,
      @NonNull ImageView topToolbarIndex, @NonNull TextView topToolbarSearch,
      @NonNull ImageView topToolbarSet) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.divider = divider;
    this.mainViewPager = mainViewPager;
    this.sleepTimerHolder = sleepTimerHolder;
    this.sleepTimerLabel = sleepTimerLabel;
    this.sleepTimerStop = sleepTimerStop;
    this.sleepTimerValue = sleepTimerValue;
    this.tabLayout = tabLayout;
    this.topToolbarIndex = topToolbarIndex;
    this.topToolbarSearch = topToolbarSearch;
    this.topToolbarSet = topToolbarSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while false keeps the inflater
   * from attaching the root; the root is then added by hand below. Because of this,
   * attachToParent=true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a ConstraintLayout holding all eleven required children. A
   * child with the right id but the wrong class fails with a ClassCastException at its assignment,
   * because the generic lookup result is cast to the declared type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the view that was not
    // found. The checks run in this fixed order, and only the first absence is reported even if
    // others are missing too.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because it is then handed to DividerBinding.bind, which builds
      // the nested binding stored in the divider field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.main_view_pager;
      CustomViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.sleep_timer_holder;
      ConstraintLayout sleepTimerHolder = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerHolder == null) {
        break missingId;
      }

      id = R.id.sleep_timer_label;
      MyTextView sleepTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerLabel == null) {
        break missingId;
      }

      id = R.id.sleep_timer_stop;
      ImageView sleepTimerStop = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerStop == null) {
        break missingId;
      }

      id = R.id.sleep_timer_value;
      MyTextView sleepTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerValue == null) {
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

      // The cast to ConstraintLayout runs only after every lookup has passed, so a root of another
      // class fails here with a ClassCastException rather than with the missing-view message.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomContainer, binding_divider,
          mainViewPager, sleepTimerHolder, sleepTimerLabel, sleepTimerStop, sleepTimerValue,
          tabLayout, topToolbarIndex, topToolbarSearch, topToolbarSet);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing tab_layout child
    // produces a message ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
