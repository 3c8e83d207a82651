/*
 * Holds typed references to the views of the activity_mine_layout resource, with a RelativeLayout
 * as root. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * every required child by id and only then calls the private constructor. The root is stored
 * twice: as rootView, returned by getRoot, and as the public field mainpage. If any child id is
 * absent, bind throws a NullPointerException naming that resource, and no binding object is
 * produced.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * All fields are final and are assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life.
 */
public final class ActivityMineLayoutBinding implements ViewBinding {
    /**
     * This is the same object as mainpage, because bind casts the root to fill both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView MessageUnread;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final ImageView groupimg;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView img6;

    @NonNull
    public final ImageView img7;

    @NonNull
    public final ImageView img8;

    /**
     * This field is not found by id. It is the root view itself, so mainpage == getRoot() always
     * holds for an instance built by bind.
     */
    @NonNull
    public final RelativeLayout mainpage;

    @NonNull
    public final ImageView moreUserinfo;

    @NonNull
    public final TextView myFav;

    @NonNull
    public final TextView myJifen;

    @NonNull
    public final TextView myJinbi;

    @NonNull
    public final SimpleDraweeView myUpic;

    @NonNull
    public final ConstraintLayout page2;

    @NonNull
    public final ConstraintLayout pannelMyaccount;

    @NonNull
    public final ConstraintLayout pannelTools;

    @NonNull
    public final LinearLayout payvip;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final TextView tabtitle;

    @NonNull
    public final ImageView topToolbarNotice;

    @NonNull
    public final ImageView topToolbarSet;

    @NonNull
    public final RelativeLayout topbar;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt5;

    @NonNull
    public final TextView txt6;

    @NonNull
    public final TextView txt7;

    @NonNull
    public final TextView txt8;

    @NonNull
    public final TextView txtFav;

    @NonNull
    public final TextView txtJifen;

    @NonNull
    public final TextView txtJinbi;

    @NonNull
    public final TextView txtMyaccount;

    @NonNull
    public final TextView txtMyaccountMore;

    @NonNull
    public final TextView username;

    @NonNull
    public final LinearLayout withdraw;

    private ActivityMineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView MessageUnread,
            @NonNull FrameLayout bottomContainer, @NonNull ImageView groupimg, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
            @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
            @NonNull RelativeLayout mainpage, @NonNull ImageView moreUserinfo, @NonNull TextView myFav,
            @NonNull TextView myJifen, @NonNull TextView myJinbi, @NonNull SimpleDraweeView myUpic,
            @NonNull ConstraintLayout page2, @NonNull ConstraintLayout pannelMyaccount,
            @NonNull ConstraintLayout pannelTools, @NonNull LinearLayout payvip,
            @NonNull SwipeRefreshLayout refreshView, @NonNull TextView tabtitle,
            @NonNull ImageView topToolbarNotice, @NonNull ImageView topToolbarSet, @NonNull RelativeLayout topbar,
            @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
            @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
            @NonNull TextView txtFav, @NonNull TextView txtJifen, @NonNull TextView txtJinbi,
            @NonNull TextView txtMyaccount, @NonNull TextView txtMyaccountMore, @NonNull TextView username,
            @NonNull LinearLayout withdraw) {
        this.rootView = rootView;
        this.MessageUnread = MessageUnread;
        this.bottomContainer = bottomContainer;
        this.groupimg = groupimg;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.mainpage = mainpage;
        this.moreUserinfo = moreUserinfo;
        this.myFav = myFav;
        this.myJifen = myJifen;
        this.myJinbi = myJinbi;
        this.myUpic = myUpic;
        this.page2 = page2;
        this.pannelMyaccount = pannelMyaccount;
        this.pannelTools = pannelTools;
        this.payvip = payvip;
        this.refreshView = refreshView;
        this.tabtitle = tabtitle;
        this.topToolbarNotice = topToolbarNotice;
        this.topToolbarSet = topToolbarSet;
        this.topbar = topbar;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
        this.txt8 = txt8;
        this.txtFav = txtFav;
        this.txtJifen = txtJifen;
        this.txtJinbi = txtJinbi;
        this.txtMyaccount = txtMyaccount;
        this.txtMyaccountMore = txtMyaccountMore;
        this.username = username;
        this.withdraw = withdraw;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The returned root has no parent, and the
     * caller must place it somewhere.
     */
    @NonNull
    public static ActivityMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether parent.addView runs after binding succeeds. Passing true
     * with a null parent fails with a NullPointerException at addView, after inflation has already
     * happened.
     */
    @NonNull
    public static ActivityMineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while always using false lets the inflater build LayoutParams that
        // suit the parent without attaching the view. Attachment then happens in one place, just
        // below.
        View root = inflater.inflate(R.layout.activity_mine_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs before the caller gets anything back. A layout without one of the required ids
        // fails here rather than later at a field access.
        return bind(root);
    }

    /**
     * Walks the required children in a fixed order and keeps each one in a local, so the
     * constructor receives them all at once. If a view exists but has another class, the cast
     * throws a ClassCastException instead of the missing-id error. When several ids are missing,
     * only the first in this order is reported. For example, with both my_fav and username absent,
     * the message names my_fav.
     */
    @NonNull
    public static ActivityMineLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported after the block.
        int id;
        // Every successful path returns from inside this labeled block. Any break skips the
        // return, so the two statements after the block run only when a lookup came back null.
        missingId: {
            id = R.id.MessageUnread;
            // findChildViewById returns null when nothing with this id is found, and that null is
            // the only thing that sends control to the error path.
            TextView MessageUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (MessageUnread == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.groupimg;
            ImageView groupimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (groupimg == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.img6;
            ImageView img6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img6 == null) {
                break missingId;
            }

            id = R.id.img7;
            ImageView img7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img7 == null) {
                break missingId;
            }

            id = R.id.img8;
            ImageView img8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img8 == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so id is not updated and no null check is
            // needed. A root of another class throws a ClassCastException here.
            RelativeLayout mainpage = (RelativeLayout) rootView;

            id = R.id.more_userinfo;
            ImageView moreUserinfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreUserinfo == null) {
                break missingId;
            }

            id = R.id.my_fav;
            TextView myFav = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myFav == null) {
                break missingId;
            }

            id = R.id.my_jifen;
            TextView myJifen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myJifen == null) {
                break missingId;
            }

            id = R.id.my_jinbi;
            TextView myJinbi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myJinbi == null) {
                break missingId;
            }

            id = R.id.my_upic;
            SimpleDraweeView myUpic = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (myUpic == null) {
                break missingId;
            }

            id = R.id.page2;
            ConstraintLayout page2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (page2 == null) {
                break missingId;
            }

            id = R.id.pannel_myaccount;
            ConstraintLayout pannelMyaccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pannelMyaccount == null) {
                break missingId;
            }

            id = R.id.pannel_tools;
            ConstraintLayout pannelTools = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pannelTools == null) {
                break missingId;
            }

            id = R.id.payvip;
            LinearLayout payvip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (payvip == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tabtitle;
            TextView tabtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabtitle == null) {
                break missingId;
            }

            id = R.id.top_toolbar_notice;
            ImageView topToolbarNotice = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topToolbarNotice == null) {
                break missingId;
            }

            id = R.id.top_toolbar_set;
            ImageView topToolbarSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topToolbarSet == null) {
                break missingId;
            }

            id = R.id.topbar;
            RelativeLayout topbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txt6;
            TextView txt6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt6 == null) {
                break missingId;
            }

            id = R.id.txt7;
            TextView txt7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt7 == null) {
                break missingId;
            }

            id = R.id.txt8;
            TextView txt8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt8 == null) {
                break missingId;
            }

            id = R.id.txt_fav;
            TextView txtFav = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFav == null) {
                break missingId;
            }

            id = R.id.txt_jifen;
            TextView txtJifen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtJifen == null) {
                break missingId;
            }

            id = R.id.txt_jinbi;
            TextView txtJinbi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtJinbi == null) {
                break missingId;
            }

            id = R.id.txt_myaccount;
            TextView txtMyaccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMyaccount == null) {
                break missingId;
            }

            id = R.id.txt_myaccount_more;
            TextView txtMyaccountMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMyaccountMore == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.withdraw;
            LinearLayout withdraw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (withdraw == null) {
                break missingId;
            }

            // rootView is cast again for the rootView parameter, and mainpage holds the same
            // object, so both constructor slots receive one view.
            return new ActivityMineLayoutBinding((RelativeLayout) rootView, MessageUnread, bottomContainer, groupimg,
                    img1, img2, img3, img4, img5, img6, img7, img8, mainpage, moreUserinfo, myFav, myJifen, myJinbi,
                    myUpic, page2, pannelMyaccount, pannelTools, payvip, refreshView, tabtitle, topToolbarNotice,
                    topToolbarSet, topbar, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txtFav, txtJifen, txtJinbi,
                    txtMyaccount, txtMyaccountMore, username, withdraw);
        }
        // getResourceName turns the numeric id held in id into its package:type/entry name, so the
        // message reads as a resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
