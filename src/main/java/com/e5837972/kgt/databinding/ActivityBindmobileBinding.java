/*
 * Binds the activity_bindmobile layout. Its FrameLayout root is also exposed as
 * layBindmobileOneContainer. inflate builds the tree and hands the root to bind, which finds the
 * remaining views by id in a fixed order. The ly_retrieve_bar view is wrapped in a nested
 * ActivityMainLoginNavigationBarBinding built by that class's own bind, so its inner views are
 * reached through lyRetrieveBar. bind returns a binding only after every lookup passes; otherwise
 * it throws NullPointerException with the name of the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityBindmobileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btRegisterSubmit;

    @NonNull
    public final EditText etRegisterAuthCode;

    @NonNull
    public final EditText etRegisterUsername;

    @NonNull
    public final ImageView ivRegisterAuthCodeIcon;

    @NonNull
    public final ImageView ivRegisterUsernameDel;

    @NonNull
    public final ImageView ivRegisterUsernameIcon;

    @NonNull
    public final LinearLayout layBindmobileContainer;

    /**
     * The same object as the root, because bind assigns it by casting rootView rather than by a
     * lookup.
     */
    @NonNull
    public final FrameLayout layBindmobileOneContainer;

    /**
     * Typed only as View, so any view class under ll_login_layer passes bind. Callers must cast it
     * to use anything beyond View methods.
     */
    @NonNull
    public final View llLoginLayer;

    @NonNull
    public final LinearLayout llRegisterPhone;

    @NonNull
    public final LinearLayout llRegisterSmsCode;

    /**
     * Holds a nested binding rather than a view. It is built from the view found under
     * ly_retrieve_bar, and its inner views are reached through its own fields.
     */
    @NonNull
    public final ActivityMainLoginNavigationBarBinding lyRetrieveBar;

    @NonNull
    public final TextView tvRegisterSmsCall;

    /**
     * Private, so bind is the only way to create an instance, and the nested binding arrives
     * already built.
     */
    private ActivityBindmobileBinding(@NonNull FrameLayout rootView,
            @NonNull Button btRegisterSubmit, @NonNull EditText etRegisterAuthCode,
            @NonNull EditText etRegisterUsername, @NonNull ImageView ivRegisterAuthCodeIcon,
            @NonNull ImageView ivRegisterUsernameDel, @NonNull ImageView ivRegisterUsernameIcon,
            @NonNull LinearLayout layBindmobileContainer,
            @NonNull FrameLayout layBindmobileOneContainer, @NonNull View llLoginLayer,
            @NonNull LinearLayout llRegisterPhone, @NonNull LinearLayout llRegisterSmsCode,
            @NonNull ActivityMainLoginNavigationBarBinding lyRetrieveBar,
            @NonNull TextView tvRegisterSmsCall) {
        this.rootView = rootView;
        this.btRegisterSubmit = btRegisterSubmit;
        this.etRegisterAuthCode = etRegisterAuthCode;
        this.etRegisterUsername = etRegisterUsername;
        this.ivRegisterAuthCodeIcon = ivRegisterAuthCodeIcon;
        this.ivRegisterUsernameDel = ivRegisterUsernameDel;
        this.ivRegisterUsernameIcon = ivRegisterUsernameIcon;
        this.layBindmobileContainer = layBindmobileContainer;
        this.layBindmobileOneContainer = layBindmobileOneContainer;
        this.llLoginLayer = llLoginLayer;
        this.llRegisterPhone = llRegisterPhone;
        this.llRegisterSmsCode = llRegisterSmsCode;
        this.lyRetrieveBar = lyRetrieveBar;
        this.tvRegisterSmsCall = tvRegisterSmsCall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the FrameLayout root. attachToParent true
        // requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_bindmobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindmobileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first null, so when several views are absent only the earliest
            // in this order is reported.
            id = R.id.bt_register_submit;
            Button btRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btRegisterSubmit == null) {
                break missingId;
            }

            id = R.id.et_register_auth_code;
            EditText etRegisterAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterAuthCode == null) {
                break missingId;
            }

            id = R.id.et_register_username;
            EditText etRegisterUsername = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterUsername == null) {
                break missingId;
            }

            id = R.id.iv_register_auth_code_icon;
            ImageView ivRegisterAuthCodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterAuthCodeIcon == null) {
                break missingId;
            }

            id = R.id.iv_register_username_del;
            ImageView ivRegisterUsernameDel = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterUsernameDel == null) {
                break missingId;
            }

            id = R.id.iv_register_username_icon;
            ImageView ivRegisterUsernameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRegisterUsernameIcon == null) {
                break missingId;
            }

            id = R.id.lay_bindmobile_container;
            LinearLayout layBindmobileContainer = ViewBindings.findChildViewById(rootView, id);
            if (layBindmobileContainer == null) {
                break missingId;
            }

            // Cast instead of looked up, because findChildViewById searches only below rootView. A
            // root that is not a FrameLayout throws ClassCastException here, before ll_login_layer
            // is checked.
            FrameLayout layBindmobileOneContainer = (FrameLayout) rootView;

            id = R.id.ll_login_layer;
            View llLoginLayer = ViewBindings.findChildViewById(rootView, id);
            if (llLoginLayer == null) {
                break missingId;
            }

            id = R.id.ll_register_phone;
            LinearLayout llRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (llRegisterPhone == null) {
                break missingId;
            }

            id = R.id.ll_register_sms_code;
            LinearLayout llRegisterSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (llRegisterSmsCode == null) {
                break missingId;
            }

            id = R.id.ly_retrieve_bar;
            // Looked up as a plain View first, so the null check reports ly_retrieve_bar itself
            // when the whole included bar is absent.
            View lyRetrieveBar = ViewBindings.findChildViewById(rootView, id);
            if (lyRetrieveBar == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind propagates out of this method, and
            // tv_register_sms_call is then never looked up.
            ActivityMainLoginNavigationBarBinding binding_lyRetrieveBar = ActivityMainLoginNavigationBarBinding.bind(lyRetrieveBar);

            id = R.id.tv_register_sms_call;
            TextView tvRegisterSmsCall = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterSmsCall == null) {
                break missingId;
            }

            // Receives the nested binding instead of the raw view, which is why the field type
            // differs from the view found at ly_retrieve_bar.
            return new ActivityBindmobileBinding((FrameLayout) rootView, btRegisterSubmit,
                    etRegisterAuthCode, etRegisterUsername, ivRegisterAuthCodeIcon,
                    ivRegisterUsernameDel, ivRegisterUsernameIcon, layBindmobileContainer,
                    layBindmobileOneContainer, llLoginLayer, llRegisterPhone, llRegisterSmsCode,
                    binding_lyRetrieveBar, tvRegisterSmsCall);
        }
        // Example: if everything up to ll_register_sms_code is found but ly_retrieve_bar is not,
        // id equals R.id.ly_retrieve_bar, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
