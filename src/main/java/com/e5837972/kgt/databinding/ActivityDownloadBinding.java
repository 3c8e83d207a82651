/*
 * Binds the activity_download layout: a RelativeLayout root with a FrameLayout container, a
 * ViewPager and a TabLayout. inflate builds the tree and passes the root to bind. bind looks up
 * the three children by id in a fixed order and builds the binding through the private
 * constructor. If any child is absent, bind throws NullPointerException naming the first missing
 * id, so the final fields are never null once an instance exists.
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
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDownloadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * A plain androidx ViewPager, so any ViewPager subclass placed under down_view_pager satisfies
     * the assignment in bind.
     */
    @NonNull
    public final ViewPager downViewPager;

    @NonNull
    public final TabLayout idDownTab;

    private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bottomContainer, @NonNull ViewPager downViewPager,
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
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is this layout's own root, which bind requires. addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first; when several views are absent, this order decides which id appears in
            // the exception.
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.down_view_pager;
            ViewPager downViewPager = ViewBindings.findChildViewById(rootView, id);
            if (downViewPager == null) {
                break missingId;
            }

            id = R.id.id_down_tab;
            TabLayout idDownTab = ViewBindings.findChildViewById(rootView, id);
            if (idDownTab == null) {
                break missingId;
            }

            // Built only after all three lookups succeed. The cast fails with ClassCastException
            // if the root is not a RelativeLayout.
            return new ActivityDownloadBinding((RelativeLayout) rootView, bottomContainer,
                    downViewPager, idDownTab);
        }
        // Example: if bottom_container is absent, id still equals R.id.bottom_container and the
        // later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
