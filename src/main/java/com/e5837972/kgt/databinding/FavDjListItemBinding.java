/*
 * Binds a favourites row whose root is a RelativeLayout. It exposes a delete text view, a cover
 * image, three text views and an inner LinearLayout as non-null fields. listview is the root
 * itself rather than a looked-up child. Both inflate overloads feed the inflated view into bind,
 * which is also usable on an existing root. bind checks the children in field order and throws on
 * the first missing one, so every returned binding is complete.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FavDjListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDelfav;

    @NonNull
    public final SimpleDraweeView idImageCover;

    @NonNull
    public final TextView idPlaytime;

    @NonNull
    public final TextView idSingerTv;

    @NonNull
    public final TextView idTitleTv;

    /**
     * Same object as rootView and as the value of getRoot.
     */
    @NonNull
    public final RelativeLayout listview;

    @NonNull
    public final LinearLayout topdiv;

    private FavDjListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelfav,
                                 @NonNull SimpleDraweeView idImageCover, @NonNull TextView idPlaytime,
                                 @NonNull TextView idSingerTv, @NonNull TextView idTitleTv,
                                 @NonNull RelativeLayout listview, @NonNull LinearLayout topdiv) {
        this.rootView = rootView;
        this.btnDelfav = btnDelfav;
        this.idImageCover = idImageCover;
        this.idPlaytime = idPlaytime;
        this.idSingerTv = idSingerTv;
        this.idTitleTv = idTitleTv;
        this.listview = listview;
        this.topdiv = topdiv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavDjListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes that need a parent are ignored
        // and the row is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavDjListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is deferred to addView so the row itself, not the parent, is what bind
        // receives. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fav_dj_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavDjListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Setting id before each search means a break always reports the view that was being
        // looked for. For example, with id_playtime absent, btn_delfav and id_image_cover were
        // found first, id equals R.id.id_playtime, and id_singer_tv, id_title_tv and topdiv are
        // never searched.
        missingId: {
            id = R.id.btn_delfav;
            TextView btnDelfav = ViewBindings.findChildViewById(rootView, id);
            if (btnDelfav == null) {
                break missingId;
            }

            id = R.id.id_image_cover;
            SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
            if (idImageCover == null) {
                break missingId;
            }

            id = R.id.id_playtime;
            TextView idPlaytime = ViewBindings.findChildViewById(rootView, id);
            if (idPlaytime == null) {
                break missingId;
            }

            id = R.id.id_singer_tv;
            TextView idSingerTv = ViewBindings.findChildViewById(rootView, id);
            if (idSingerTv == null) {
                break missingId;
            }

            id = R.id.id_title_tv;
            TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (idTitleTv == null) {
                break missingId;
            }

            // The cast sits between lookups but does not touch id. If topdiv is then missing, id
            // is updated to R.id.topdiv before its search, so the message still names topdiv. A
            // root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout listview = (RelativeLayout) rootView;

            id = R.id.topdiv;
            LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
            if (topdiv == null) {
                break missingId;
            }

            return new FavDjListItemBinding((RelativeLayout) rootView, btnDelfav, idImageCover, idPlaytime,
                    idSingerTv, idTitleTv, listview, topdiv);
        }
        // Only reached by breaking out of the block. The numeric id becomes its full resource name
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
