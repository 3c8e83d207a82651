/*
 * Binds the activity_localmusic layout, whose root is a RelativeLayout. The root holds a TabLayout
 * and a MyViewPager. inflate builds the tree and passes it to bind. bind takes the root as
 * mainHolder, then checks the two children in order. It throws a NullPointerException naming the
 * first missing child.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyViewPager;
import com.e5837972.kgt.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding interface allows accessing views in a type-safe way.
 */
public final class ActivityLocalmusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainHolder;

  @NonNull
  public final TabLayout mainTabsHolder;

  @NonNull
  public final MyViewPager viewpager;

  private ActivityLocalmusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainHolder, @NonNull TabLayout mainTabsHolder,
      @NonNull MyViewPager viewpager) {
    this.rootView = rootView;
    this.mainHolder = mainHolder;
    this.mainTabsHolder = mainTabsHolder;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_localmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalmusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout mainHolder = (RelativeLayout) rootView;

      id = R.id.main_tabs_holder;
      TabLayout mainTabsHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsHolder == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the private root and as mainHolder, so both
      // fields refer to the same view.
      return new ActivityLocalmusicBinding((RelativeLayout) rootView, mainHolder, mainTabsHolder,
          viewpager);
    }
    // For example, if main_tabs_holder exists but viewpager does not, id is R.id.viewpager here,
    // and the message ends with a name of the form package:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
