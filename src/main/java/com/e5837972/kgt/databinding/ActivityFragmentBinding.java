/*
 * Gives typed access to the two required views of the activity_fragment layout under its
 * RelativeLayout root. The inflate overloads build the tree and hand it to bind, which looks up
 * each id in turn and either builds the object or throws naming the first missing one.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;

public final class ActivityFragmentBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so any other root type fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final FrameLayout bottomContainer;

    public final ViewPager downViewPager;

    private ActivityFragmentBinding(RelativeLayout rootView, FrameLayout bottomContainer,
            ViewPager downViewPager) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.downViewPager = downViewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException; the
     * parent otherwise serves only to build layout params.
     */
    public static ActivityFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A tree missing both views reports bottom_container, the first id checked.
     */
    public static ActivityFragmentBinding bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A null lookup breaks past the constructor to the throw below, leaving id set to the
        // missing view.
        missingId: {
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

            return new ActivityFragmentBinding((RelativeLayout) rootView, bottomContainer,
                    downViewPager);
        }
        // Supplies the id's readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
