/*
 * Binds the activity_msg_notification layout, whose LinearLayout root holds an included toolbar.
 * bind finds the include's root by id and wraps it in a nested IncludeToolbarBinding, so callers
 * reach toolbar views through includeToolbar instead of through fields here. inflate follows the
 * same order as the other bindings: inflate, attach if asked, then bind.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityMsgNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    private ActivityMsgNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutParams can be built. Attachment is left to the
        // addView call below, which runs only after inflation.
        View root = inflater.inflate(R.layout.activity_msg_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgNotificationBinding bind(@NonNull View rootView) {
        // The id is recorded first so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.include_toolbar;
            // The view is kept as a plain View because the nested binding, not this class, decides
            // its type.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            // The include's root is handed to IncludeToolbarBinding.bind instead of being cast
            // here.
            IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

            return new ActivityMsgNotificationBinding((LinearLayout) rootView, binding_includeToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
