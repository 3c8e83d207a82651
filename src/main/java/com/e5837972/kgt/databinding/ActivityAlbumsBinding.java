/*
 * Binds the activity_albums layout: a RelativeLayout root holding a FastScroller and a
 * MyRecyclerView. inflate builds the tree and passes its root to bind, which finds the two
 * children by id, reuses the root as albumsHolder and builds the binding. If either child is
 * absent, bind throws NullPointerException naming the first missing id.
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

import com.e5837972.commons.views.FastScroller;
import com.e5837972.commons.views.MyRecyclerView;
import com.e5837972.kgt.R;

public final class ActivityAlbumsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FastScroller albumsFastscroller;

    @NonNull
    public final RelativeLayout albumsHolder;

    /**
     * List view found under albums_list; it must be the project's MyRecyclerView or a subclass.
     */
    @NonNull
    public final MyRecyclerView albumsList;

    private ActivityAlbumsBinding(@NonNull RelativeLayout rootView,
            @NonNull FastScroller albumsFastscroller, @NonNull RelativeLayout albumsHolder,
            @NonNull MyRecyclerView albumsList) {
        this.rootView = rootView;
        this.albumsFastscroller = albumsFastscroller;
        this.albumsHolder = albumsHolder;
        this.albumsList = albumsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own root and not the parent.
        // addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked before albums_list, so if both are absent the fast scroller's id is the one
            // reported.
            id = R.id.albums_fastscroller;
            FastScroller albumsFastscroller = ViewBindings.findChildViewById(rootView, id);
            if (albumsFastscroller == null) {
                break missingId;
            }

            // albumsHolder is the root itself, not a child. findChildViewById searches only below
            // rootView, so it is taken by cast and is the same object that getRoot returns.
            RelativeLayout albumsHolder = (RelativeLayout) rootView;

            id = R.id.albums_list;
            MyRecyclerView albumsList = ViewBindings.findChildViewById(rootView, id);
            if (albumsList == null) {
                break missingId;
            }

            return new ActivityAlbumsBinding((RelativeLayout) rootView, albumsFastscroller,
                    albumsHolder, albumsList);
        }
        // id holds whichever lookup failed last, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
