/*
 * Gives typed access to the views of the dj_list_simpleitem layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which can also be called on an already
 * inflated row. bind searches for twenty children by id in a fixed order and throws at the first
 * absent one, so a returned binding has all twenty-one public view fields set. The set of views
 * matches the dj_list_mysongfav binding, except that a songfav ImageView takes the place of the
 * song_cancel_fav TextView.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DjListSimpleitemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot. It is the same object as listItem.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines only position other children and draw nothing. Both are still looked up and
     * required, so bind throws if either is missing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final TextView idHeatTv;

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
    public final TextView idSongfav;

    @NonNull
    public final TextView idSongsort;

    @NonNull
    public final TextView idTitleTv;

    @NonNull
    public final ImageView isRecommend;

    /**
     * Set by casting the root in bind instead of searching by id, so it always refers to rootView.
     */
    @NonNull
    public final ConstraintLayout listItem;

    @NonNull
    public final LinearLayout secondRightDiv;

    @NonNull
    public final ProgressBar songPlay;

    @NonNull
    public final ImageView songcomment;

    @NonNull
    public final ImageView songdownload;

    @NonNull
    public final ImageView songfav;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Setting the
     * visibility of songinfo, or of songtool below, toggles that set together.
     */
    @NonNull
    public final Group songinfo;

    @NonNull
    public final ImageView songshare;

    @NonNull
    public final Group songtool;

    /**
     * Private, so instances only come from bind, after every argument has been found non-null.
     */
    private DjListSimpleitemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull Guideline guideline1, @NonNull TextView idHeatTv, @NonNull SimpleDraweeView idImageCover,
            @NonNull ImageView idIsyc, @NonNull ImageView idOnlyone, @NonNull TextView idPlaytime,
            @NonNull TextView idSingerTv, @NonNull TextView idSongfav, @NonNull TextView idSongsort,
            @NonNull TextView idTitleTv, @NonNull ImageView isRecommend, @NonNull ConstraintLayout listItem,
            @NonNull LinearLayout secondRightDiv, @NonNull ProgressBar songPlay, @NonNull ImageView songcomment,
            @NonNull ImageView songdownload, @NonNull ImageView songfav, @NonNull Group songinfo,
            @NonNull ImageView songshare, @NonNull Group songtool) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline1 = guideline1;
        this.idHeatTv = idHeatTv;
        this.idImageCover = idImageCover;
        this.idIsyc = idIsyc;
        this.idOnlyone = idOnlyone;
        this.idPlaytime = idPlaytime;
        this.idSingerTv = idSingerTv;
        this.idSongfav = idSongfav;
        this.idSongsort = idSongsort;
        this.idTitleTv = idTitleTv;
        this.isRecommend = isRecommend;
        this.listItem = listItem;
        this.secondRightDiv = secondRightDiv;
        this.songPlay = songPlay;
        this.songcomment = songcomment;
        this.songdownload = songdownload;
        this.songfav = songfav;
        this.songinfo = songinfo;
        this.songshare = songshare;
        this.songtool = songtool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root gets no container layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static DjListSimpleitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DjListSimpleitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Gives the parent to the inflater for layout parameters but never lets it attach.
        // Attaching happens only below on request, and bind runs on the same root either way.
        View root = inflater.inflate(R.layout.dj_list_simpleitem, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root whose subtree holds all twenty ids. An absent id ends in
     * NullPointerException. Another root type fails with ClassCastException once the first twelve
     * lookups pass.
     */
    @NonNull
    public static DjListSimpleitemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each search the id goes into the shared variable. On a null result, the break
        // leaves this labelled block and skips the return, so the code after it reports that id.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline_1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.id_heat_tv;
            TextView idHeatTv = ViewBindings.findChildViewById(rootView, id);
            if (idHeatTv == null) {
                break missingId;
            }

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

            id = R.id.id_songfav;
            TextView idSongfav = ViewBindings.findChildViewById(rootView, id);
            if (idSongfav == null) {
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

            // The root is used as listItem directly. This cast throws if the root is not a
            // ConstraintLayout.
            ConstraintLayout listItem = (ConstraintLayout) rootView;

            id = R.id.second_right_div;
            LinearLayout secondRightDiv = ViewBindings.findChildViewById(rootView, id);
            if (secondRightDiv == null) {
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

            id = R.id.songinfo;
            Group songinfo = ViewBindings.findChildViewById(rootView, id);
            if (songinfo == null) {
                break missingId;
            }

            id = R.id.songshare;
            ImageView songshare = ViewBindings.findChildViewById(rootView, id);
            if (songshare == null) {
                break missingId;
            }

            id = R.id.songtool;
            Group songtool = ViewBindings.findChildViewById(rootView, id);
            if (songtool == null) {
                break missingId;
            }

            // Reached only after all twenty lookups returned views, so the constructor never gets
            // null.
            return new DjListSimpleitemBinding((ConstraintLayout) rootView, guideline, guideline1, idHeatTv,
                    idImageCover, idIsyc, idOnlyone, idPlaytime, idSingerTv, idSongfav, idSongsort, idTitleTv,
                    isRecommend, listItem, secondRightDiv, songPlay, songcomment, songdownload, songfav,
                    songinfo, songshare, songtool);
        }
        // Converts the numeric id of the missing view into its resource name. For example, if
        // songfav is absent but the seventeen lookups before it succeed, id holds R.id.songfav.
        // The message then ends with a name of the form package:id/songfav.
        String missingId = rootView.getResources().getResourceName(id);
        // No lookup after the failing one runs, so when several views are absent only the first in
        // lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
