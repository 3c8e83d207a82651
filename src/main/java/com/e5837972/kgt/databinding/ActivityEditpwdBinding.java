/*
 * Gives typed access to the views of the activity_editpwd layout, so callers skip their own
 * lookups. The inflate overloads build the tree and delegate to bind. bind checks seventeen
 * required child ids one after another and builds the object only when all of them resolve; the
 * first missing one ends the search and is reported by resource name in a NullPointerException.
 * getRoot returns the LinearLayout at the top, which contains every bound view, and all fields are
 * final, so one instance belongs to one inflated tree.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityEditpwdBinding implements ViewBinding {
    /**
     * Must be a LinearLayout; bind casts the root it receives, so a different root type throws
     * ClassCastException once the lookups are done.
     */
    private final LinearLayout rootView;

    public final FrameLayout bottomContainer;

    public final Button btChangePwd;

    public final TextView idtips;

    public final ImageView ivResetPwdIcon;

    /**
     * ivResetPwdIcon, ivResetPwdIcon2 and ivResetPwdIcon3 are separate required ids, and likewise
     * the three llResetPwd fields; each is looked up and checked on its own.
     */
    public final ImageView ivResetPwdIcon2;

    public final ImageView ivResetPwdIcon3;

    public final LinearLayout llResetPwd;

    public final LinearLayout llResetPwd2;

    public final LinearLayout llResetPwd3;

    public final EditText newpwd;

    public final ImageView newpwdDel;

    public final EditText oldpwd;

    public final ImageView oldpwdDel;

    public final EditText renewpwd;

    public final ImageView renewpwdDel;

    public final Toolbar settingToolbar;

    public final TextView toolbarTitle;

    /**
     * Private, so the only way to get an instance is through bind, which passes no null views.
     */
    private ActivityEditpwdBinding(LinearLayout rootView, FrameLayout bottomContainer, Button btChangePwd,
            TextView idtips, ImageView ivResetPwdIcon, ImageView ivResetPwdIcon2,
            ImageView ivResetPwdIcon3, LinearLayout llResetPwd, LinearLayout llResetPwd2,
            LinearLayout llResetPwd3, EditText newpwd, ImageView newpwdDel, EditText oldpwd,
            ImageView oldpwdDel, EditText renewpwd, ImageView renewpwdDel, Toolbar settingToolbar,
            TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.btChangePwd = btChangePwd;
        this.idtips = idtips;
        this.ivResetPwdIcon = ivResetPwdIcon;
        this.ivResetPwdIcon2 = ivResetPwdIcon2;
        this.ivResetPwdIcon3 = ivResetPwdIcon3;
        this.llResetPwd = llResetPwd;
        this.llResetPwd2 = llResetPwd2;
        this.llResetPwd3 = llResetPwd3;
        this.newpwd = newpwd;
        this.newpwdDel = newpwdDel;
        this.oldpwd = oldpwd;
        this.oldpwdDel = oldpwdDel;
        this.renewpwd = renewpwd;
        this.renewpwdDel = renewpwdDel;
        this.settingToolbar = settingToolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the tree detached and the root's layout attributes
     * unresolved against any container.
     */
    public static ActivityEditpwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to inflate only to build layout params, with attachToRoot false, and
     * the tree is attached once below; attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static ActivityEditpwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_editpwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an activity_editpwd tree, and only its descendants are searched. Because
     * checks run in the order below, a tree missing both newpwd and oldpwd reports newpwd, the
     * earlier lookup.
     */
    public static ActivityEditpwdBinding bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Each null result breaks out of this block, skipping the constructor and falling through
        // to the throw with id set to the lookup that failed.
        missingId: {
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.bt_change_pwd;
            Button btChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (btChangePwd == null) {
                break missingId;
            }

            id = R.id.idtips;
            TextView idtips = ViewBindings.findChildViewById(rootView, id);
            if (idtips == null) {
                break missingId;
            }

            id = R.id.iv_reset_pwd_icon;
            ImageView ivResetPwdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivResetPwdIcon == null) {
                break missingId;
            }

            id = R.id.iv_reset_pwd_icon2;
            ImageView ivResetPwdIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivResetPwdIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_reset_pwd_icon3;
            ImageView ivResetPwdIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivResetPwdIcon3 == null) {
                break missingId;
            }

            id = R.id.ll_reset_pwd;
            LinearLayout llResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (llResetPwd == null) {
                break missingId;
            }

            id = R.id.ll_reset_pwd2;
            LinearLayout llResetPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (llResetPwd2 == null) {
                break missingId;
            }

            id = R.id.ll_reset_pwd3;
            LinearLayout llResetPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (llResetPwd3 == null) {
                break missingId;
            }

            id = R.id.newpwd;
            EditText newpwd = ViewBindings.findChildViewById(rootView, id);
            if (newpwd == null) {
                break missingId;
            }

            id = R.id.newpwd_del;
            ImageView newpwdDel = ViewBindings.findChildViewById(rootView, id);
            if (newpwdDel == null) {
                break missingId;
            }

            id = R.id.oldpwd;
            EditText oldpwd = ViewBindings.findChildViewById(rootView, id);
            if (oldpwd == null) {
                break missingId;
            }

            id = R.id.oldpwd_del;
            ImageView oldpwdDel = ViewBindings.findChildViewById(rootView, id);
            if (oldpwdDel == null) {
                break missingId;
            }

            id = R.id.renewpwd;
            EditText renewpwd = ViewBindings.findChildViewById(rootView, id);
            if (renewpwd == null) {
                break missingId;
            }

            id = R.id.renewpwd_del;
            ImageView renewpwdDel = ViewBindings.findChildViewById(rootView, id);
            if (renewpwdDel == null) {
                break missingId;
            }

            id = R.id.setting_toolbar;
            Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found their view.
            return new ActivityEditpwdBinding((LinearLayout) rootView, bottomContainer, btChangePwd,
                    idtips, ivResetPwdIcon, ivResetPwdIcon2, ivResetPwdIcon3, llResetPwd,
                    llResetPwd2, llResetPwd3, newpwd, newpwdDel, oldpwd, oldpwdDel, renewpwd,
                    renewpwdDel, settingToolbar, toolbarTitle);
        }
        // Converts the failing numeric id into its package:type/entry name so the error says which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
