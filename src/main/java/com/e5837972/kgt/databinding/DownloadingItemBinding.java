/*
 * Binds a download list row, whose root is a RelativeLayout, and exposes a checkbox, an image
 * view, a seek bar and five text views as non-null fields. Either inflate overload inflates the
 * row layout and passes the result to bind. bind searches the root's children for each required id
 * in turn and fails fast with a NullPointerException naming the first missing one. As a result,
 * code that receives an instance can use every field without null checks.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind, because the constructor is private, so the non-null guarantees on
 * the fields depend on bind's checks.
 */
public final class DownloadingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView downloadstatue;

    @NonNull
    public final SimpleDraweeView imageview;

    @NonNull
    public final TextView intro;

    @NonNull
    public final TextView jindu;

    @NonNull
    public final TextView pause;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final TextView trackname;

    private DownloadingItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
                                   @NonNull TextView downloadstatue, @NonNull SimpleDraweeView imageview,
                                   @NonNull TextView intro, @NonNull TextView jindu, @NonNull TextView pause,
                                   @NonNull SeekBar progress, @NonNull TextView trackname) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.downloadstatue = downloadstatue;
        this.imageview = imageview;
        this.intro = intro;
        this.jindu = jindu;
        this.pause = pause;
        this.progress = progress;
        this.trackname = trackname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached row with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below so that
        // bind always receives the inflated row rather than the parent. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.downloading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadingItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // id is reassigned before every search, so after a break it identifies exactly the view
        // that was not found. For example, if pause is missing, the checks for checkbox through
        // jindu have passed, id is R.id.pause, and the exception message ends with the resource
        // name of pause.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.downloadstatue;
            TextView downloadstatue = ViewBindings.findChildViewById(rootView, id);
            if (downloadstatue == null) {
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

            id = R.id.jindu;
            TextView jindu = ViewBindings.findChildViewById(rootView, id);
            if (jindu == null) {
                break missingId;
            }

            id = R.id.pause;
            TextView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.trackname;
            TextView trackname = ViewBindings.findChildViewById(rootView, id);
            if (trackname == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a root of any other type fails with
            // ClassCastException only after all eight lookups have succeeded.
            return new DownloadingItemBinding((RelativeLayout) rootView, checkbox, downloadstatue,
                    imageview, intro, jindu, pause, progress, trackname);
        }
        // Only a break from the labelled block gets here. The id is turned into its resource name
        // so the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
