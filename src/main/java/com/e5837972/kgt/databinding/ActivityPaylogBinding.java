/*
 * Binds the activity_paylog layout's three required views, a FrameLayout, a CustomViewPager and a
 * TabLayout, to final fields under a RelativeLayout root. inflate creates the tree and passes it
 * to bind. bind looks up bottom_container, down_view_pager and id_down_tab in that order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPaylogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Typed as the app's CustomViewPager, so a view with this id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomViewPager downViewPager;

  /**
   * Only bound here; nothing in this class links the tab layout to downViewPager, so that link
   * must be made by the caller.
   */
  @NonNull
  public final TabLayout idDownTab;

  private ActivityPaylogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull CustomViewPager downViewPager,
      @NonNull TabLayout idDownTab) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.downViewPager = downViewPager;
    this.idDownTab = idDownTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaylogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaylogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paylog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaylogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If down_view_pager and id_down_tab are both missing, only down_view_pager is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.down_view_pager;
      CustomViewPager downViewPager = ViewBindings.findChildViewById(rootView, id);
      if (downViewPager == null) {
        break missingId;
      }

      id = R.id.id_down_tab;
      TabLayout idDownTab = ViewBindings.findChildViewById(rootView, id);
      if (idDownTab == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and it runs only after all three
      // lookups have succeeded.
      return new ActivityPaylogBinding((RelativeLayout) rootView, bottomContainer, downViewPager,
          idDownTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
