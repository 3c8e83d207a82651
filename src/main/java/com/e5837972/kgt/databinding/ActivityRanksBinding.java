/*
 * Gives typed access to the views of the activity_ranks layout, a ConstraintLayout root whose
 * descendants include a TabLayout, a ViewPager, three toolbar views and a bottom FrameLayout. Both
 * inflate methods end in bind, which can also be called on an existing view tree. bind either
 * returns an instance with every field set or throws, so a built instance has no null field.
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

public final class ActivityRanksBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout bottomContainer;

    public final ViewPager mainViewPager;

    public final TabLayout tabLayout;

    public final ImageView topToolbarIndex;

    public final TextView topToolbarSearch;

    public final ImageView topToolbarSet;

    private ActivityRanksBinding(ConstraintLayout rootView, FrameLayout bottomContainer,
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

    public static ActivityRanksBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    public static ActivityRanksBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always left to the addView below, while passing parent still lets the
        // inflater build fitting layout params. A true attachToParent needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ranks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRanksBinding bind(View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id at the first missing view.
        // For example, with tab_layout absent the third check breaks and the last three lookups
        // never run.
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

            // This throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityRanksBinding((ConstraintLayout) rootView, bottomContainer,
                    mainViewPager, tabLayout, topToolbarIndex, topToolbarSearch, topToolbarSet);
        }
        // The resource name, such as <package>:id/tab_layout, makes the error readable. The String
        // can share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
