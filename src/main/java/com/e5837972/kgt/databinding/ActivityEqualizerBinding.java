/*
 * Gives typed access to the views of the activity_equalizer layout, whose root is a ScrollView.
 * The inflate overloads build the tree and pass its root to bind. bind finds eight required
 * descendants in a fixed order and throws with the first missing id's resource name, or else
 * builds the object. The scroll view field is not looked up but taken from the root itself, so it
 * and getRoot return the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class ActivityEqualizerBinding implements ViewBinding {
    /**
     * bind casts the given root to ScrollView twice, for this field and for equalizerScrollview,
     * so another root type fails with ClassCastException.
     */
    private final ScrollView rootView;

    public final LinearLayout equalizerBandsHolder;

    public final RelativeLayout equalizerDbLabelsHolder;

    public final ConstraintLayout equalizerHolder;

    /**
     * Each MyTextView field is cast from the looked-up view, so the layout must declare that type
     * under the matching id.
     */
    public final MyTextView equalizerLabel0;

    public final MyTextView equalizerLabelLeft;

    public final MyTextView equalizerLabelMargin;

    public final MyTextView equalizerLabelRight;

    public final MyTextView equalizerPreset;

    /**
     * Holds the same ScrollView as rootView.
     */
    public final ScrollView equalizerScrollview;

    /**
     * Private, so instances come only from bind, which passes no null views.
     */
    private ActivityEqualizerBinding(ScrollView rootView, LinearLayout equalizerBandsHolder,
            RelativeLayout equalizerDbLabelsHolder, ConstraintLayout equalizerHolder,
            MyTextView equalizerLabel0, MyTextView equalizerLabelLeft,
            MyTextView equalizerLabelMargin, MyTextView equalizerLabelRight,
            MyTextView equalizerPreset, ScrollView equalizerScrollview) {
        this.rootView = rootView;
        this.equalizerBandsHolder = equalizerBandsHolder;
        this.equalizerDbLabelsHolder = equalizerDbLabelsHolder;
        this.equalizerHolder = equalizerHolder;
        this.equalizerLabel0 = equalizerLabel0;
        this.equalizerLabelLeft = equalizerLabelLeft;
        this.equalizerLabelMargin = equalizerLabelMargin;
        this.equalizerLabelRight = equalizerLabelRight;
        this.equalizerPreset = equalizerPreset;
        this.equalizerScrollview = equalizerScrollview;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the tree stays detached and the root's layout attributes are not
     * resolved against any container.
     */
    public static ActivityEqualizerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving the parent to inflate lets it create layout params for the root, while attaching
     * happens once below; attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    public static ActivityEqualizerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search only beneath the root, which is why the root's own view is cast rather
     * than found. If both equalizer_holder and equalizer_preset are absent, equalizer_holder is
     * reported, since it is checked first.
     */
    public static ActivityEqualizerBinding bind(View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A failed lookup leaves this block past the constructor and reaches the throw with id
        // still naming the view that was not found.
        missingId: {
            id = R.id.equalizer_bands_holder;
            LinearLayout equalizerBandsHolder = ViewBindings.findChildViewById(rootView, id);
            if (equalizerBandsHolder == null) {
                break missingId;
            }

            id = R.id.equalizer_db_labels_holder;
            RelativeLayout equalizerDbLabelsHolder = ViewBindings.findChildViewById(rootView, id);
            if (equalizerDbLabelsHolder == null) {
                break missingId;
            }

            id = R.id.equalizer_holder;
            ConstraintLayout equalizerHolder = ViewBindings.findChildViewById(rootView, id);
            if (equalizerHolder == null) {
                break missingId;
            }

            id = R.id.equalizer_label_0;
            MyTextView equalizerLabel0 = ViewBindings.findChildViewById(rootView, id);
            if (equalizerLabel0 == null) {
                break missingId;
            }

            id = R.id.equalizer_label_left;
            MyTextView equalizerLabelLeft = ViewBindings.findChildViewById(rootView, id);
            if (equalizerLabelLeft == null) {
                break missingId;
            }

            id = R.id.equalizer_label_margin;
            MyTextView equalizerLabelMargin = ViewBindings.findChildViewById(rootView, id);
            if (equalizerLabelMargin == null) {
                break missingId;
            }

            id = R.id.equalizer_label_right;
            MyTextView equalizerLabelRight = ViewBindings.findChildViewById(rootView, id);
            if (equalizerLabelRight == null) {
                break missingId;
            }

            id = R.id.equalizer_preset;
            MyTextView equalizerPreset = ViewBindings.findChildViewById(rootView, id);
            if (equalizerPreset == null) {
                break missingId;
            }

            // The scroll view is the layout's root itself.
            ScrollView equalizerScrollview = (ScrollView) rootView;

            // Reached only after all eight lookups returned a view.
            return new ActivityEqualizerBinding((ScrollView) rootView, equalizerBandsHolder,
                    equalizerDbLabelsHolder, equalizerHolder, equalizerLabel0, equalizerLabelLeft,
                    equalizerLabelMargin, equalizerLabelRight, equalizerPreset,
                    equalizerScrollview);
        }
        // getResourceName gives the id's readable package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
