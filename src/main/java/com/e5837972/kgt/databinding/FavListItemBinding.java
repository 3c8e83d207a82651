/*
 * Binds a favourites list row whose root is a RelativeLayout, exposing a delete text view, an
 * image view, two text views and a top LinearLayout as non-null fields. The inflate overloads
 * inflate the row and always hand it to bind. bind looks up all five children by id in a fixed
 * order and throws on the first one absent, so no field of a returned binding is null.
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

public final class FavListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDelfav;

    @NonNull
    public final SimpleDraweeView imageview;

    @NonNull
    public final TextView intro;

    @NonNull
    public final LinearLayout listitemTop;

    @NonNull
    public final TextView trackname;

    private FavListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelfav,
                               @NonNull SimpleDraweeView imageview, @NonNull TextView intro,
                               @NonNull LinearLayout listitemTop, @NonNull TextView trackname) {
        this.rootView = rootView;
        this.btnDelfav = btnDelfav;
        this.imageview = imageview;
        this.intro = intro;
        this.listitemTop = listitemTop;
        this.trackname = trackname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached row without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is used only for layout params. The row is added afterwards so bind receives
        // the row itself. This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fav_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each search is preceded by setting id, so a break leaves id at the missing view. For
        // example, if listitem_top is absent, id is R.id.listitem_top and the message names it,
        // while trackname is not checked.
        missingId: {
            id = R.id.btn_delfav;
            TextView btnDelfav = ViewBindings.findChildViewById(rootView, id);
            if (btnDelfav == null) {
                break missingId;
            }

            id = R.id.imageview;
            SimpleDraweeView imageview = ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.listitem_top;
            LinearLayout listitemTop = ViewBindings.findChildViewById(rootView, id);
            if (listitemTop == null) {
                break missingId;
            }

            id = R.id.trackname;
            TextView trackname = ViewBindings.findChildViewById(rootView, id);
            if (trackname == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five lookups pass, so a root of
            // another type fails with ClassCastException at this point.
            return new FavListItemBinding((RelativeLayout) rootView, btnDelfav, imageview, intro,
                    listitemTop, trackname);
        }
        // Reached only by a break, when id holds the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
