/*
 * Gives typed access to the views of the dj_list_item layout, whose root is a LinearLayout. Both
 * inflate methods end in bind, and bind can also be called on a row that was inflated elsewhere.
 * bind searches for seventeen children by id in a fixed order and throws at the first one it
 * cannot find. A returned binding therefore has every one of its eighteen public view fields set.
 * The instance keeps only final references and adds no behaviour beyond getRoot.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DjListItemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot. It is the same object as listItem.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView idImageCover;

    @NonNull
    public final ImageView idIsyc;

    @NonNull
    public final ImageView idOnlyone;

    @NonNull
    public final TextView idPlaytime;

    @NonNull
    public final TextView idSingerTv;

    @NonNull
    public final TextView idSongsort;

    @NonNull
    public final TextView idTitleTv;

    @NonNull
    public final ImageView isRecommend;

    /**
     * Not searched for by id: bind fills it by casting the root view itself, so it always refers
     * to the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout listItem;

    @NonNull
    public final RelativeLayout listview;

    @NonNull
    public final TextView num;

    @NonNull
    public final LinearLayout playPanel;

    @NonNull
    public final ProgressBar songPlay;

    @NonNull
    public final ImageView songcomment;

    @NonNull
    public final ImageView songdownload;

    @NonNull
    public final ImageView songfav;

    @NonNull
    public final ImageView songshare;

    @NonNull
    public final LinearLayout topdiv;

    /**
     * Private, so instances only come from bind, which has already checked every one of these
     * arguments against null.
     */
    private DjListItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView idImageCover,
            @NonNull ImageView idIsyc, @NonNull ImageView idOnlyone, @NonNull TextView idPlaytime,
            @NonNull TextView idSingerTv, @NonNull TextView idSongsort, @NonNull TextView idTitleTv,
            @NonNull ImageView isRecommend, @NonNull LinearLayout listItem, @NonNull RelativeLayout listview,
            @NonNull TextView num, @NonNull LinearLayout playPanel, @NonNull ProgressBar songPlay,
            @NonNull ImageView songcomment, @NonNull ImageView songdownload, @NonNull ImageView songfav,
            @NonNull ImageView songshare, @NonNull LinearLayout topdiv) {
        this.rootView = rootView;
        this.idImageCover = idImageCover;
        this.idIsyc = idIsyc;
        this.idOnlyone = idOnlyone;
        this.idPlaytime = idPlaytime;
        this.idSingerTv = idSingerTv;
        this.idSongsort = idSongsort;
        this.idTitleTv = idTitleTv;
        this.isRecommend = isRecommend;
        this.listItem = listItem;
        this.listview = listview;
        this.num = num;
        this.playPanel = playPanel;
        this.songPlay = songPlay;
        this.songcomment = songcomment;
        this.songdownload = songdownload;
        this.songfav = songfav;
        this.songshare = songshare;
        this.topdiv = topdiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout parameters
     * from a container, which suits a row that is added somewhere later.
     */
    @NonNull
    public static DjListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, even when a parent is given. The inflater can then
        // use the parent to build layout parameters while the view stays detached until the
        // explicit addView below.
        View root = inflater.inflate(R.layout.dj_list_item, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly. bind runs on the root whether it was attached or not.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view whose subtree holds all required ids and whose own type is LinearLayout. A
     * missing id ends in NullPointerException. A root of another type fails on the cast once the
     * first eight lookups have passed.
     */
    @NonNull
    public static DjListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id into the shared variable before searching. A null result
        // breaks out of the labelled block, which skips the return and lands on the code after the
        // block with id still naming the view that was not found.
        missingId: {
            id = R.id.id_image_cover;
            SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
            if (idImageCover == null) {
                break missingId;
            }

            id = R.id.id_isyc;
            ImageView idIsyc = ViewBindings.findChildViewById(rootView, id);
            if (idIsyc == null) {
                break missingId;
            }

            id = R.id.id_onlyone;
            ImageView idOnlyone = ViewBindings.findChildViewById(rootView, id);
            if (idOnlyone == null) {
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

            id = R.id.id_songsort;
            TextView idSongsort = ViewBindings.findChildViewById(rootView, id);
            if (idSongsort == null) {
                break missingId;
            }

            id = R.id.id_title_tv;
            TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (idTitleTv == null) {
                break missingId;
            }

            id = R.id.is_recommend;
            ImageView isRecommend = ViewBindings.findChildViewById(rootView, id);
            if (isRecommend == null) {
                break missingId;
            }

            // The root is taken as listItem itself rather than looked up. This cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout listItem = (LinearLayout) rootView;

            id = R.id.listview;
            RelativeLayout listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.play_panel;
            LinearLayout playPanel = ViewBindings.findChildViewById(rootView, id);
            if (playPanel == null) {
                break missingId;
            }

            id = R.id.song_play;
            ProgressBar songPlay = ViewBindings.findChildViewById(rootView, id);
            if (songPlay == null) {
                break missingId;
            }

            id = R.id.songcomment;
            ImageView songcomment = ViewBindings.findChildViewById(rootView, id);
            if (songcomment == null) {
                break missingId;
            }

            id = R.id.songdownload;
            ImageView songdownload = ViewBindings.findChildViewById(rootView, id);
            if (songdownload == null) {
                break missingId;
            }

            id = R.id.songfav;
            ImageView songfav = ViewBindings.findChildViewById(rootView, id);
            if (songfav == null) {
                break missingId;
            }

            id = R.id.songshare;
            ImageView songshare = ViewBindings.findChildViewById(rootView, id);
            if (songshare == null) {
                break missingId;
            }

            id = R.id.topdiv;
            LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
            if (topdiv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view, so the constructor never
            // receives null.
            return new DjListItemBinding((LinearLayout) rootView, idImageCover, idIsyc, idOnlyone, idPlaytime,
                    idSingerTv, idSongsort, idTitleTv, isRecommend, listItem, listview, num, playPanel, songPlay,
                    songcomment, songdownload, songfav, songshare, topdiv);
        }
        // Turns the numeric id of the missing view into its full resource name. For example, if
        // is_recommend is absent while the seven earlier lookups succeed, id still holds
        // R.id.is_recommend here. The message then ends with a name of the form
        // package:id/is_recommend.
        String missingId = rootView.getResources().getResourceName(id);
        // Later lookups are never made, so when several views are absent only the first one in
        // lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
