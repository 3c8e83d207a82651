/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to twenty-six public final
 * fields. The fields are a Toolbar, a ScrollView, three MySwitchCompat views, three RelativeLayout
 * rows, fifteen LinearLayout entries, two TextViews and a bottom FrameLayout. inflate builds the
 * view tree and hands it to bind, which can also be called on its own. bind finds all twenty-six
 * views and stops with an exception at the first missing one. Only after every view is found does
 * it call the private constructor, so a returned instance never has a null field.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.kgt.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The root is stored privately and is reachable only through getRoot, which returns it as a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final FrameLayout bottomContainer;

    public final MySwitchCompat btnGxh;

    public final MySwitchCompat btnNotification;

    public final RelativeLayout btnOnoffGxh;

    public final RelativeLayout btnPermissionNotification;

    public final RelativeLayout btnPermissionStorage;

    public final MySwitchCompat btnStorage;

    public final LinearLayout myAboutus;

    public final LinearLayout myAdset;

    public final LinearLayout myApppinstr;

    public final LinearLayout myCheckupdate;

    public final LinearLayout myExitapp;

    public final LinearLayout myGivegoodcommentBtn;

    public final LinearLayout myShareBtn;

    public final LinearLayout mySugesstion;

    public final LinearLayout myWebviewPersoninfo;

    public final LinearLayout myWebviewSdklist;

    public final LinearLayout myWebviewXieyi;

    public final LinearLayout myWebviewYszc;

    public final ScrollView pagescroll;

    public final Toolbar settingToolbar;

    public final LinearLayout settingsAutoclose;

    public final LinearLayout settingsPlaybox;

    public final LinearLayout settingsYoungPeople;

    public final TextView toolbarTitle;

    public final TextView txtCheckupdate;

    /**
     * The parameters are positional and fifteen of them are LinearLayout. Swapping two arguments
     * in the call at the end of bind would still compile but would wire fields to the wrong views,
     * so that call must follow this list exactly.
     */
    private ActivitySettingBinding(LinearLayout rootView, FrameLayout bottomContainer,
            MySwitchCompat btnGxh, MySwitchCompat btnNotification, RelativeLayout btnOnoffGxh,
            RelativeLayout btnPermissionNotification, RelativeLayout btnPermissionStorage,
            MySwitchCompat btnStorage, LinearLayout myAboutus, LinearLayout myAdset,
            LinearLayout myApppinstr, LinearLayout myCheckupdate, LinearLayout myExitapp,
            LinearLayout myGivegoodcommentBtn, LinearLayout myShareBtn, LinearLayout mySugesstion,
            LinearLayout myWebviewPersoninfo, LinearLayout myWebviewSdklist,
            LinearLayout myWebviewXieyi, LinearLayout myWebviewYszc, ScrollView pagescroll,
            Toolbar settingToolbar, LinearLayout settingsAutoclose, LinearLayout settingsPlaybox,
            LinearLayout settingsYoungPeople, TextView toolbarTitle, TextView txtCheckupdate) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.btnGxh = btnGxh;
        this.btnNotification = btnNotification;
        this.btnOnoffGxh = btnOnoffGxh;
        this.btnPermissionNotification = btnPermissionNotification;
        this.btnPermissionStorage = btnPermissionStorage;
        this.btnStorage = btnStorage;
        this.myAboutus = myAboutus;
        this.myAdset = myAdset;
        this.myApppinstr = myApppinstr;
        this.myCheckupdate = myCheckupdate;
        this.myExitapp = myExitapp;
        this.myGivegoodcommentBtn = myGivegoodcommentBtn;
        this.myShareBtn = myShareBtn;
        this.mySugesstion = mySugesstion;
        this.myWebviewPersoninfo = myWebviewPersoninfo;
        this.myWebviewSdklist = myWebviewSdklist;
        this.myWebviewXieyi = myWebviewXieyi;
        this.myWebviewYszc = myWebviewYszc;
        this.pagescroll = pagescroll;
        this.settingToolbar = settingToolbar;
        this.settingsAutoclose = settingsAutoclose;
        this.settingsPlaybox = settingsPlaybox;
        this.settingsYoungPeople = settingsYoungPeople;
        this.toolbarTitle = toolbarTitle;
        this.txtCheckupdate = txtCheckupdate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes from XML are not turned into layout
     * params, because the inflater has no container to build them from.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params, and attaching happens
        // through addView below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the children of rootView and their descendants, not rootView
     * itself. It returns null when rootView is not a ViewGroup, and in that case the first check
     * already breaks.
     */
    public static ActivitySettingBinding bind(View rootView) {
        int id;
        // Every step assigns id before its lookup, so a break leaves id pointing at the first view
        // not found, and later views are never searched. For example, if btn_notification is
        // missing, the first two lookups succeed. The third then breaks with id equal to
        // R.id.btn_notification, and the remaining twenty-three are skipped.
        missingId: {
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.btn_gxh;
            // The found view is cast to MySwitchCompat at this assignment. A view under btn_gxh of
            // another class therefore fails with ClassCastException instead of reaching the null
            // check.
            MySwitchCompat btnGxh = ViewBindings.findChildViewById(rootView, id);
            if (btnGxh == null) {
                break missingId;
            }

            id = R.id.btn_notification;
            MySwitchCompat btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.btn_onoff_gxh;
            RelativeLayout btnOnoffGxh = ViewBindings.findChildViewById(rootView, id);
            if (btnOnoffGxh == null) {
                break missingId;
            }

            id = R.id.btn_permission_notification;
            RelativeLayout btnPermissionNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnPermissionNotification == null) {
                break missingId;
            }

            id = R.id.btn_permission_storage;
            RelativeLayout btnPermissionStorage = ViewBindings.findChildViewById(rootView, id);
            if (btnPermissionStorage == null) {
                break missingId;
            }

            id = R.id.btn_storage;
            MySwitchCompat btnStorage = ViewBindings.findChildViewById(rootView, id);
            if (btnStorage == null) {
                break missingId;
            }

            // Like every check here, the my_ lookups follow the alphabetical order of the IDs, and
            // that order decides which ID is reported when several are missing.
            id = R.id.my_aboutus;
            LinearLayout myAboutus = ViewBindings.findChildViewById(rootView, id);
            if (myAboutus == null) {
                break missingId;
            }

            id = R.id.my_adset;
            LinearLayout myAdset = ViewBindings.findChildViewById(rootView, id);
            if (myAdset == null) {
                break missingId;
            }

            id = R.id.my_apppinstr;
            LinearLayout myApppinstr = ViewBindings.findChildViewById(rootView, id);
            if (myApppinstr == null) {
                break missingId;
            }

            id = R.id.my_checkupdate;
            LinearLayout myCheckupdate = ViewBindings.findChildViewById(rootView, id);
            if (myCheckupdate == null) {
                break missingId;
            }

            id = R.id.my_exitapp;
            LinearLayout myExitapp = ViewBindings.findChildViewById(rootView, id);
            if (myExitapp == null) {
                break missingId;
            }

            id = R.id.my_givegoodcomment_btn;
            LinearLayout myGivegoodcommentBtn = ViewBindings.findChildViewById(rootView, id);
            if (myGivegoodcommentBtn == null) {
                break missingId;
            }

            id = R.id.my_share_btn;
            LinearLayout myShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (myShareBtn == null) {
                break missingId;
            }

            id = R.id.my_sugesstion;
            LinearLayout mySugesstion = ViewBindings.findChildViewById(rootView, id);
            if (mySugesstion == null) {
                break missingId;
            }

            id = R.id.my_webview_personinfo;
            LinearLayout myWebviewPersoninfo = ViewBindings.findChildViewById(rootView, id);
            if (myWebviewPersoninfo == null) {
                break missingId;
            }

            id = R.id.my_webview_sdklist;
            LinearLayout myWebviewSdklist = ViewBindings.findChildViewById(rootView, id);
            if (myWebviewSdklist == null) {
                break missingId;
            }

            id = R.id.my_webview_xieyi;
            LinearLayout myWebviewXieyi = ViewBindings.findChildViewById(rootView, id);
            if (myWebviewXieyi == null) {
                break missingId;
            }

            id = R.id.my_webview_yszc;
            LinearLayout myWebviewYszc = ViewBindings.findChildViewById(rootView, id);
            if (myWebviewYszc == null) {
                break missingId;
            }

            id = R.id.pagescroll;
            ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
            if (pagescroll == null) {
                break missingId;
            }

            id = R.id.setting_toolbar;
            // This is the appcompat Toolbar, not android.widget.Toolbar, so a platform Toolbar
            // under this ID would fail the cast on this line.
            Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingToolbar == null) {
                break missingId;
            }

            id = R.id.settings_autoclose;
            LinearLayout settingsAutoclose = ViewBindings.findChildViewById(rootView, id);
            if (settingsAutoclose == null) {
                break missingId;
            }

            id = R.id.settings_playbox;
            LinearLayout settingsPlaybox = ViewBindings.findChildViewById(rootView, id);
            if (settingsPlaybox == null) {
                break missingId;
            }

            id = R.id.settings_young_people;
            LinearLayout settingsYoungPeople = ViewBindings.findChildViewById(rootView, id);
            if (settingsYoungPeople == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // txt_checkupdate is the last ID checked, so the constructor below is reached only
            // after all twenty-six lookups have returned non-null views.
            id = R.id.txt_checkupdate;
            TextView txtCheckupdate = ViewBindings.findChildViewById(rootView, id);
            if (txtCheckupdate == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout root has
            // another type. The arguments follow the constructor's parameter order one for one.
            return new ActivitySettingBinding((LinearLayout) rootView, bottomContainer, btnGxh,
                    btnNotification, btnOnoffGxh, btnPermissionNotification,
                    btnPermissionStorage, btnStorage, myAboutus, myAdset, myApppinstr,
                    myCheckupdate, myExitapp, myGivegoodcommentBtn, myShareBtn, mySugesstion,
                    myWebviewPersoninfo, myWebviewSdklist, myWebviewXieyi, myWebviewYszc, pagescroll,
                    settingToolbar, settingsAutoclose, settingsPlaybox, settingsYoungPeople,
                    toolbarTitle, txtCheckupdate);
        }
        // getResourceName turns the number into a readable name, such as
        // <package>:id/btn_notification, for the message. The exception is a NullPointerException,
        // so a caller that catches only other exception types will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
