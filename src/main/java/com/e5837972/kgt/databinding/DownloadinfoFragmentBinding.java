/*
 * Binds the downloadinfo_fragment layout, whose root is a LinearLayout, and exposes two buttons, a
 * close image, four radio buttons, a toolbar container and five text views as non-null fields.
 * Callers go through inflate, which always ends in bind, or call bind directly on a root they
 * already have. bind checks the required children one by one in a fixed order and stops at the
 * first one missing, so a returned binding never holds a null view. moreFrament is not a child at
 * all: it is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class DownloadinfoFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnMakejifen;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RadioButton downloadBycache;

    @NonNull
    public final RadioButton downloadByjf;

    @NonNull
    public final RadioButton downloadBykb;

    @NonNull
    public final RadioButton downloadByvip;

    @NonNull
    public final RelativeLayout downloadToolbar;

    /**
     * Points at the root view itself, so changes to it apply to the whole layout returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout moreFrament;

    @NonNull
    public final TextView songkbps;

    @NonNull
    public final TextView songsize;

    @NonNull
    public final TextView songtime;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView ts;

    private DownloadinfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
                                        @NonNull Button btnMakejifen, @NonNull ImageView close,
                                        @NonNull RadioButton downloadBycache, @NonNull RadioButton downloadByjf,
                                        @NonNull RadioButton downloadBykb, @NonNull RadioButton downloadByvip,
                                        @NonNull RelativeLayout downloadToolbar, @NonNull LinearLayout moreFrament,
                                        @NonNull TextView songkbps, @NonNull TextView songsize,
                                        @NonNull TextView songtime, @NonNull TextView toolbarTitle,
                                        @NonNull TextView ts) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnMakejifen = btnMakejifen;
        this.close = close;
        this.downloadBycache = downloadBycache;
        this.downloadByjf = downloadByjf;
        this.downloadBykb = downloadBykb;
        this.downloadByvip = downloadByvip;
        this.downloadToolbar = downloadToolbar;
        this.moreFrament = moreFrament;
        this.songkbps = songkbps;
        this.songsize = songsize;
        this.songtime = songtime;
        this.toolbarTitle = toolbarTitle;
        this.ts = ts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes that depend on a parent are not
        // applied and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadinfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout's own LinearLayout.
        // Attaching here would make LayoutInflater return the parent, and bind would then look in
        // the wrong tree. A true attachToParent with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.downloadinfo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadinfoFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Lookups run in field order, and each one reassigns id first, so id always holds the id
        // of the most recent search when a break exits the block. For example, if close is
        // missing, both buttons were found, id equals R.id.close, and the thrown message carries
        // the full resource name of close. Views after the missing one are never searched.
        missingId: {
            id = R.id.btn_download;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_makejifen;
            Button btnMakejifen = ViewBindings.findChildViewById(rootView, id);
            if (btnMakejifen == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.download_bycache;
            RadioButton downloadBycache = ViewBindings.findChildViewById(rootView, id);
            if (downloadBycache == null) {
                break missingId;
            }

            id = R.id.download_byjf;
            RadioButton downloadByjf = ViewBindings.findChildViewById(rootView, id);
            if (downloadByjf == null) {
                break missingId;
            }

            id = R.id.download_bykb;
            RadioButton downloadBykb = ViewBindings.findChildViewById(rootView, id);
            if (downloadBykb == null) {
                break missingId;
            }

            id = R.id.download_byvip;
            RadioButton downloadByvip = ViewBindings.findChildViewById(rootView, id);
            if (downloadByvip == null) {
                break missingId;
            }

            id = R.id.download_toolbar;
            RelativeLayout downloadToolbar = ViewBindings.findChildViewById(rootView, id);
            if (downloadToolbar == null) {
                break missingId;
            }

            // Taken by cast, with no lookup and no change to id, so it can never trigger the
            // missing-view error. It throws ClassCastException if the root is not a LinearLayout.
            // If songkbps is missing next, id still moves to R.id.songkbps before that search, so
            // the message names songkbps, not the toolbar.
            LinearLayout moreFrament = (LinearLayout) rootView;

            id = R.id.songkbps;
            TextView songkbps = ViewBindings.findChildViewById(rootView, id);
            if (songkbps == null) {
                break missingId;
            }

            id = R.id.songsize;
            TextView songsize = ViewBindings.findChildViewById(rootView, id);
            if (songsize == null) {
                break missingId;
            }

            id = R.id.songtime;
            TextView songtime = ViewBindings.findChildViewById(rootView, id);
            if (songtime == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.ts;
            TextView ts = ViewBindings.findChildViewById(rootView, id);
            if (ts == null) {
                break missingId;
            }

            // Only reached when all eleven lookups succeeded. The root is passed twice, as
            // rootView and as moreFrament.
            return new DownloadinfoFragmentBinding((LinearLayout) rootView, btnDownload, btnMakejifen,
                    close, downloadBycache, downloadByjf, downloadBykb, downloadByvip, downloadToolbar,
                    moreFrament, songkbps, songsize, songtime, toolbarTitle, ts);
        }
        // Runs only after a break and converts id to a readable resource name so the exception
        // states which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
