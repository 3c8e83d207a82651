/*
 * Binds the activity_base layout, whose RelativeLayout root is also exposed as baseLayout, plus a
 * FrameLayout and a Toolbar inside it. inflate builds the tree and calls bind, which checks the
 * two children in order and throws NullPointerException naming the first missing one; otherwise it
 * passes all views to the private constructor.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout baseLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Toolbar from androidx.appcompat, not the framework class; the view under the toolbar id must
     * match it.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityBaseBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout baseLayout, @NonNull FrameLayout frameLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.baseLayout = baseLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root, not the parent. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // No lookup is done here: the root is the base layout, and findChildViewById would not
            // search the root itself. A non-RelativeLayout root throws ClassCastException here,
            // before any child check.
            RelativeLayout baseLayout = (RelativeLayout) rootView;

            // Checked before toolbar, so when both are absent frameLayout's id is reported.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityBaseBinding((RelativeLayout) rootView, baseLayout, frameLayout,
                    toolbar);
        }
        // id still holds the value of the failed lookup, which getResourceName turns into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
