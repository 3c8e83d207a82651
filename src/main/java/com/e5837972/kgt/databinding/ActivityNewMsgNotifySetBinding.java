/*
 * Binds the activity_new_msg_notify_set layout and exposes only its LinearLayout root. No child
 * views are looked up, so bind can fail only on a null or wrongly typed root, never on a missing
 * id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.R;

public final class ActivityNewMsgNotifySetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the root only. There are no child fields to fill.
     */
    private ActivityNewMsgNotifySetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewMsgNotifySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewMsgNotifySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_msg_notify_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewMsgNotifySetBinding bind(@NonNull View rootView) {
        // Nothing else reads rootView before the cast, and casting null does not throw. Without
        // this check, a null argument would yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws a ClassCastException here.
        return new ActivityNewMsgNotifySetBinding((LinearLayout) rootView);
    }
}
