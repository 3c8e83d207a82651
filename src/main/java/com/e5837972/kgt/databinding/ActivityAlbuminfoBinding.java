/*
 * Gives typed, final references to the views of the activity_albuminfo layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up sixteen views by id in a fixed order and hands
 * them, with the root, to the private constructor. A binding exists only if every lookup
 * succeeded; otherwise bind throws NullPointerException naming the first absent id. The root must
 * be a ConstraintLayout, because bind casts it to one.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAlbuminfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addtime;

    @NonNull
    public final RelativeLayout albumHeader;

    @NonNull
    public final ImageView badimage;

    @NonNull
    public final TextView badnum;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final RelativeLayout centerdiv;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView goodimage;

    @NonNull
    public final TextView goodnum;

    /**
     * Typed as the project's MySwitchCompat, so the view under id_fav must be that class or one of
     * its subclasses for bind to succeed.
     */
    @NonNull
    public final MySwitchCompat idFav;

    @NonNull
    public final SimpleDraweeView ivAlbumCover;

    @NonNull
    public final ImageView ivAlbumCoverBg;

    @NonNull
    public final TabLayout mainTabLayout;

    /**
     * Declared as the project's CustomViewPager, not a plain ViewPager, so the layout must hold
     * that class under main_view_pager.
     */
    @NonNull
    public final CustomViewPager mainViewPager;

    @NonNull
    public final Toolbar recentToolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * it receives has already passed a null check.
     */
    private ActivityAlbuminfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addtime,
            @NonNull RelativeLayout albumHeader, @NonNull ImageView badimage, @NonNull TextView badnum,
            @NonNull FrameLayout bottomContainer, @NonNull RelativeLayout centerdiv, @NonNull TextView content,
            @NonNull ImageView goodimage, @NonNull TextView goodnum, @NonNull MySwitchCompat idFav,
            @NonNull SimpleDraweeView ivAlbumCover, @NonNull ImageView ivAlbumCoverBg,
            @NonNull TabLayout mainTabLayout, @NonNull CustomViewPager mainViewPager,
            @NonNull Toolbar recentToolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.addtime = addtime;
        this.albumHeader = albumHeader;
        this.badimage = badimage;
        this.badnum = badnum;
        this.bottomContainer = bottomContainer;
        this.centerdiv = centerdiv;
        this.content = content;
        this.goodimage = goodimage;
        this.goodnum = goodnum;
        this.idFav = idFav;
        this.ivAlbumCover = ivAlbumCover;
        this.ivAlbumCoverBg = ivAlbumCoverBg;
        this.mainTabLayout = mainTabLayout;
        this.mainViewPager = mainViewPager;
        this.recentToolbar = recentToolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the ConstraintLayout type instead of View, so callers can use layout-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbuminfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot turn the root's layout_* attributes into
        // LayoutParams, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbuminfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams that fit it. attachToRoot stays
        // false because inflate would otherwise return the parent, not the layout root, and bind
        // needs the layout root. Attaching is done separately by addView.
        View root = inflater.inflate(R.layout.activity_albuminfo, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbuminfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first failure, so if several views are absent, only the earliest
            // in this order is reported and the rest are never checked.
            id = R.id.addtime;
            // findChildViewById is generic, so the cast happens at this assignment: a view of
            // another class under this id throws ClassCastException instead of reaching the null
            // check.
            TextView addtime = ViewBindings.findChildViewById(rootView, id);
            if (addtime == null) {
                break missingId;
            }

            id = R.id.album_header;
            RelativeLayout albumHeader = ViewBindings.findChildViewById(rootView, id);
            if (albumHeader == null) {
                break missingId;
            }

            id = R.id.badimage;
            ImageView badimage = ViewBindings.findChildViewById(rootView, id);
            if (badimage == null) {
                break missingId;
            }

            id = R.id.badnum;
            TextView badnum = ViewBindings.findChildViewById(rootView, id);
            if (badnum == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.centerdiv;
            RelativeLayout centerdiv = ViewBindings.findChildViewById(rootView, id);
            if (centerdiv == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.goodimage;
            ImageView goodimage = ViewBindings.findChildViewById(rootView, id);
            if (goodimage == null) {
                break missingId;
            }

            id = R.id.goodnum;
            TextView goodnum = ViewBindings.findChildViewById(rootView, id);
            if (goodnum == null) {
                break missingId;
            }

            id = R.id.id_fav;
            MySwitchCompat idFav = ViewBindings.findChildViewById(rootView, id);
            if (idFav == null) {
                break missingId;
            }

            id = R.id.ivAlbumCover;
            SimpleDraweeView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumCover == null) {
                break missingId;
            }

            id = R.id.ivAlbumCoverBg;
            ImageView ivAlbumCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumCoverBg == null) {
                break missingId;
            }

            id = R.id.main_tab_layout;
            TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.main_view_pager;
            CustomViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }

            id = R.id.recent_toolbar;
            Toolbar recentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (recentToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityAlbuminfoBinding((ConstraintLayout) rootView, addtime, albumHeader,
                    badimage, badnum, bottomContainer, centerdiv, content, goodimage, goodnum,
                    idFav, ivAlbumCover, ivAlbumCoverBg, mainTabLayout, mainViewPager,
                    recentToolbar, toolbarTitle);
        }
        // id still holds the value set just before the break. For example, if addtime is found but
        // album_header is not, id equals R.id.album_header, and getResourceName turns it into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
