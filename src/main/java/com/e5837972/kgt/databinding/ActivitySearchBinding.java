/*
 * Maps the activity_search layout, which has a RelativeLayout root, to seven typed fields. They
 * cover a back ImageView, a SearchView and a TextView button, a RelativeLayout with the ID
 * search_toolbar, a TabLayout with a ViewPager, and a bottom FrameLayout. Callers get an instance
 * from inflate, which inflates and then binds, or from bind on a tree they already hold. On both
 * paths bind checks every view before the private constructor runs.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView back;

    public final FrameLayout bottomContainer;

    public final SearchView idSearchView;

    public final TextView searchBtn;

    /**
     * This is a RelativeLayout found among the root's descendants, separate from rootView even
     * though both have the same type.
     */
    public final RelativeLayout searchToolbar;

    public final TabLayout tabs;

    public final ViewPager viewpager;

    private ActivitySearchBinding(RelativeLayout rootView, ImageView back,
            FrameLayout bottomContainer, SearchView idSearchView, TextView searchBtn,
            RelativeLayout searchToolbar, TabLayout tabs, ViewPager viewpager) {
        this.rootView = rootView;
        this.back = back;
        this.bottomContainer = bottomContainer;
        this.idSearchView = idSearchView;
        this.searchBtn = searchBtn;
        this.searchToolbar = searchToolbar;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then calling addView gives the same tree as attaching
        // directly, and a non-null parent still supplies layout params. parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySearchBinding bind(View rootView) {
        int id;
        // The lookups follow the alphabetical order of the IDs, and each one overwrites id first,
        // so after a break id holds the first missing view. For example, with back and
        // bottom_container present but id_search_view absent, the error names id_search_view and
        // the other four lookups are skipped.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.id_search_view;
            // The result is cast to the appcompat SearchView at this assignment. A view under this
            // ID of another class, including the platform SearchView, fails with
            // ClassCastException rather than reaching the null check.
            SearchView idSearchView = ViewBindings.findChildViewById(rootView, id);
            if (idSearchView == null) {
                break missingId;
            }

            id = R.id.search_btn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.search_toolbar;
            RelativeLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivitySearchBinding((RelativeLayout) rootView, back, bottomContainer,
                    idSearchView, searchBtn, searchToolbar, tabs, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
