/*
 * Finds the pager and the tab strip of the activity_upload layout by id and keeps them in final
 * fields. inflate builds the layout and passes its root to bind. bind returns a binding only when
 * both ids are found. Otherwise it throws a NullPointerException naming the first missing one,
 * checking down_view_pager before id_down_tab.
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

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_upload: a RelativeLayout root with a tab strip and a pager.
 */
public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CustomViewPager, so a plain ViewPager under down_view_pager fails the typed lookup in bind.
   */
  @NonNull
  public final CustomViewPager downViewPager;

  @NonNull
  public final TabLayout idDownTab;

  private ActivityUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager downViewPager, @NonNull TabLayout idDownTab) {
    this.rootView = rootView;
    this.downViewPager = downViewPager;
    this.idDownTab = idDownTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the layout's root; the cast in the return fails
   * otherwise.
   */
  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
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

      return new ActivityUploadBinding((RelativeLayout) rootView, downViewPager, idDownTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
