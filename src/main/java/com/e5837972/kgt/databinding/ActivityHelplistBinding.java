/*
 * Binds the activity_helplist layout, whose root is a RelativeLayout. It exposes a FrameLayout
 * container, a CustomViewPager and a TabLayout. inflate passes the built tree to bind, which
 * resolves the three children in order and builds the binding only when all exist. If one is
 * missing, bind throws a NullPointerException naming that view.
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

/**
 * A view binding interface allows accessing views in a type-safe way.
 */
public final class ActivityHelplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final CustomViewPager downViewPager;

  @NonNull
  public final TabLayout idSuggestTab;

  private ActivityHelplistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull CustomViewPager downViewPager,
      @NonNull TabLayout idSuggestTab) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.downViewPager = downViewPager;
    this.idSuggestTab = idSuggestTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_helplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelplistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: bottom_container, down_view_pager, id_suggest_tab. If the
    // first two exist but id_suggest_tab does not, id still equals R.id.id_suggest_tab when the
    // block is left, and that name is reported.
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

      id = R.id.id_suggest_tab;
      TabLayout idSuggestTab = ViewBindings.findChildViewById(rootView, id);
      if (idSuggestTab == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than as the missing-view message.
      return new ActivityHelplistBinding((RelativeLayout) rootView, bottomContainer, downViewPager,
          idSuggestTab);
    }
    // Resolves the id of the failed lookup to its full name, such as package:id/down_view_pager,
    // and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
