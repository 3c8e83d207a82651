/*
 * Binds the activity_myalbum layout, whose root is a SwipeRefreshLayout. The layout holds a
 * loading image and text, a Group called loadpanel, a RecyclerView and a sortlist container.
 * inflate creates the tree, and bind resolves each child and passes it to the private constructor.
 * A missing id stops the process with a NullPointerException. refreshView is the root itself, so
 * refreshView and getRoot() are the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityMyalbumBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageView loadingimage;

    @NonNull
    public final TextView loadingtext;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
     * one field can show or hide several views at once.
     */
    @NonNull
    public final Group loadpanel;

    @NonNull
    public final RecyclerView pagelistRecycler;

    /**
     * Filled from the root rather than by an id lookup, so this field is always the object that
     * getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final ConstraintLayout sortlist;

    private ActivityMyalbumBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView loadingimage,
            @NonNull TextView loadingtext, @NonNull Group loadpanel, @NonNull RecyclerView pagelistRecycler,
            @NonNull SwipeRefreshLayout refreshView, @NonNull ConstraintLayout sortlist) {
        this.rootView = rootView;
        this.loadingimage = loadingimage;
        this.loadingtext = loadingtext;
        this.loadpanel = loadpanel;
        this.pagelistRecycler = pagelistRecycler;
        this.refreshView = refreshView;
        this.sortlist = sortlist;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyalbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyalbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_myalbum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: loadingimage, loadingtext, loadpanel, pagelistRecycler, sortlist.
     * The first one that comes back null is the one named in the exception.
     */
    @NonNull
    public static ActivityMyalbumBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.loadingimage;
            ImageView loadingimage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingimage == null) {
                break missingId;
            }

            id = R.id.loadingtext;
            TextView loadingtext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingtext == null) {
                break missingId;
            }

            id = R.id.loadpanel;
            Group loadpanel = (Group) ViewBindings.findChildViewById(rootView, id);
            if (loadpanel == null) {
                break missingId;
            }

            id = R.id.pagelistRecycler;
            RecyclerView pagelistRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (pagelistRecycler == null) {
                break missingId;
            }

            // No lookup or id update is needed here. If the root is not a SwipeRefreshLayout, the
            // cast throws a ClassCastException before sortlist is looked up.
            SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

            id = R.id.sortlist;
            ConstraintLayout sortlist = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortlist == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter, so it and refreshView
            // refer to the same view.
            return new ActivityMyalbumBinding((SwipeRefreshLayout) rootView, loadingimage, loadingtext, loadpanel,
                    pagelistRecycler, refreshView, sortlist);
        }
        // Reached only through a break, with id still holding the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
