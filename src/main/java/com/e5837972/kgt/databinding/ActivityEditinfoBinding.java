/*
 * Gives typed access to the views of the activity_editinfo layout, so callers skip their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * eleven required child ids in a fixed order and constructs the object only when every one is
 * present; otherwise it throws with the resource name of the first absent id. Every field is
 * final, so an instance stays tied to the one tree it was bound from.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityEditinfoBinding implements ViewBinding {
    /**
     * The top view of the tree; bind casts the given root to LinearLayout, so a root of another
     * type fails with ClassCastException even after all lookups succeed.
     */
    private final LinearLayout rootView;

    public final FrameLayout bottomContainer;

    public final ImageView delvalue;

    public final EditText idcontent;

    public final EditText idmuticontent;

    public final TextView idname;

    public final TextView idtips;

    public final TextView idvaluelength;

    public final TextView infosave;

    public final Toolbar settingToolbar;

    public final RelativeLayout singlepanel;

    public final TextView toolbarTitle;

    /**
     * Private, so instances come only from bind, which never passes a null view here.
     */
    private ActivityEditinfoBinding(LinearLayout rootView, FrameLayout bottomContainer,
            ImageView delvalue, EditText idcontent, EditText idmuticontent, TextView idname,
            TextView idtips, TextView idvaluelength, TextView infosave, Toolbar settingToolbar,
            RelativeLayout singlepanel, TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.delvalue = delvalue;
        this.idcontent = idcontent;
        this.idmuticontent = idmuticontent;
        this.idname = idname;
        this.idtips = idtips;
        this.idvaluelength = idvaluelength;
        this.infosave = infosave;
        this.settingToolbar = settingToolbar;
        this.singlepanel = singlepanel;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated with no parent, so the root's layout attributes are not resolved
     * against any container and the result is left detached.
     */
    public static ActivityEditinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to inflate so it can build the root's layout params, while attachToRoot
     * stays false and the tree is added once, explicitly, below; attachToParent true with a null
     * parent fails with NullPointerException at addView.
     */
    public static ActivityEditinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_editinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search the root's descendants, and their order decides which id is reported when
     * several are missing: a tree lacking both delvalue and idname reports delvalue, since that
     * check runs first.
     */
    public static ActivityEditinfoBinding bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block past the constructor call and lands on the
        // throw, with id still holding the resource that was not found.
        missingId: {
            id = R.id.bottom_container;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.delvalue;
            ImageView delvalue = ViewBindings.findChildViewById(rootView, id);
            if (delvalue == null) {
                break missingId;
            }

            id = R.id.idcontent;
            EditText idcontent = ViewBindings.findChildViewById(rootView, id);
            if (idcontent == null) {
                break missingId;
            }

            id = R.id.idmuticontent;
            EditText idmuticontent = ViewBindings.findChildViewById(rootView, id);
            if (idmuticontent == null) {
                break missingId;
            }

            id = R.id.idname;
            TextView idname = ViewBindings.findChildViewById(rootView, id);
            if (idname == null) {
                break missingId;
            }

            id = R.id.idtips;
            TextView idtips = ViewBindings.findChildViewById(rootView, id);
            if (idtips == null) {
                break missingId;
            }

            id = R.id.idvaluelength;
            TextView idvaluelength = ViewBindings.findChildViewById(rootView, id);
            if (idvaluelength == null) {
                break missingId;
            }

            id = R.id.infosave;
            TextView infosave = ViewBindings.findChildViewById(rootView, id);
            if (infosave == null) {
                break missingId;
            }

            id = R.id.setting_toolbar;
            Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingToolbar == null) {
                break missingId;
            }

            id = R.id.singlepanel;
            RelativeLayout singlepanel = ViewBindings.findChildViewById(rootView, id);
            if (singlepanel == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned a view.
            return new ActivityEditinfoBinding((LinearLayout) rootView, bottomContainer, delvalue,
                    idcontent, idmuticontent, idname, idtips, idvaluelength, infosave,
                    settingToolbar, singlepanel, toolbarTitle);
        }
        // getResourceName turns the numeric id into its readable package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
