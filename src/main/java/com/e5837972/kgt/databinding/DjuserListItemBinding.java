/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout, and exposes its four text
 * views and one image view as non-null fields. Both inflate overloads end in bind, and so does a
 * caller that passes an existing root. bind looks up every child by id and throws if any is
 * absent, so any instance it returns has all fields set. The listview field and getRoot both
 * return the same root object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DjuserListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView idFsnum;

    @NonNull
    public final TextView idIsyc;

    @NonNull
    public final TextView idPetname;

    @NonNull
    public final TextView idSongnum;

    @NonNull
    public final SimpleDraweeView idUpic;

    /**
     * Same object as rootView: bind casts the root instead of searching for it among the children.
     */
    @NonNull
    public final ConstraintLayout listview;

    private DjuserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView idFsnum,
                                  @NonNull TextView idIsyc, @NonNull TextView idPetname, @NonNull TextView idSongnum,
                                  @NonNull SimpleDraweeView idUpic, @NonNull ConstraintLayout listview) {
        this.rootView = rootView;
        this.idFsnum = idFsnum;
        this.idIsyc = idIsyc;
        this.idPetname = idPetname;
        this.idSongnum = idSongnum;
        this.idUpic = idUpic;
        this.listview = listview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DjuserListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the attributes on the layout's root that need a parent to become
        // LayoutParams are dropped, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjuserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passes false and adds the view below so the inflated root is what gets bound. With true,
        // LayoutInflater would return the parent instead. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.djuser_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DjuserListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view just missed.
        // For example, if id_isyc is absent after id_fsnum was found, the break happens with id
        // equal to R.id.id_isyc and the message names that view.
        missingId: {
            id = R.id.id_fsnum;
            TextView idFsnum = ViewBindings.findChildViewById(rootView, id);
            if (idFsnum == null) {
                break missingId;
            }

            id = R.id.id_isyc;
            TextView idIsyc = ViewBindings.findChildViewById(rootView, id);
            if (idIsyc == null) {
                break missingId;
            }

            id = R.id.id_petname;
            TextView idPetname = ViewBindings.findChildViewById(rootView, id);
            if (idPetname == null) {
                break missingId;
            }

            id = R.id.id_songnum;
            TextView idSongnum = ViewBindings.findChildViewById(rootView, id);
            if (idSongnum == null) {
                break missingId;
            }

            id = R.id.id_upic;
            SimpleDraweeView idUpic = ViewBindings.findChildViewById(rootView, id);
            if (idUpic == null) {
                break missingId;
            }

            // The cast throws ClassCastException rather than the missing-view error if the root is
            // not a ConstraintLayout.
            ConstraintLayout listview = (ConstraintLayout) rootView;

            return new DjuserListItemBinding((ConstraintLayout) rootView, idFsnum, idIsyc, idPetname,
                    idSongnum, idUpic, listview);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
