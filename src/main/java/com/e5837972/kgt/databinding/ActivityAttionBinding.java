/*
 * Binds the activity_attion layout: a RelativeLayout root holding a FrameLayout container, a
 * CustomViewPager and a TabLayout. inflate builds the tree from the layout and hands the root to
 * bind. bind finds the three children by id in a fixed order and creates the binding through the
 * private constructor. If any child is absent, bind throws NullPointerException naming the first
 * missing id, so a returned binding never holds a null view.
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

public final class ActivityAttionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Declared as CustomViewPager, so the view under down_view_pager here must be that class, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final CustomViewPager downViewPager;

    @NonNull
    public final TabLayout idDownTab;

    private ActivityAttionBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityAttionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the layout root. Attaching with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_attion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order matters only for reporting: with several views absent, the message names the
            // first one in this sequence.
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

            // The root cast throws ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new ActivityAttionBinding((RelativeLayout) rootView, bottomContainer,
                    downViewPager, idDownTab);
        }
        // Example: if bottom_container and down_view_pager are found but id_down_tab is not, id
        // equals R.id.id_down_tab and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
