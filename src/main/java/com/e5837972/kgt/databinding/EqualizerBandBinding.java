/*
 * Binds one equalizer band row, whose root is a RelativeLayout, exposing a label and a seek bar.
 * equalizerBandHolder aliases the root itself. The inflate overloads always delegate to bind, and
 * bind throws if either child is missing, so returned bindings have every field set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySeekBar;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class EqualizerBandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout equalizerBandHolder;

    @NonNull
    public final MyTextView equalizerBandLabel;

    @NonNull
    public final MySeekBar equalizerBandSeekBar;

    private EqualizerBandBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout equalizerBandHolder,
                                 @NonNull MyTextView equalizerBandLabel, @NonNull MySeekBar equalizerBandSeekBar) {
        this.rootView = rootView;
        this.equalizerBandHolder = equalizerBandHolder;
        this.equalizerBandLabel = equalizerBandLabel;
        this.equalizerBandSeekBar = equalizerBandSeekBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EqualizerBandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EqualizerBandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating without attaching keeps the band's own root as the object bound. Attaching
        // afterwards with addView requires a non-null parent.
        View root = inflater.inflate(R.layout.equalizer_band, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EqualizerBandBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The holder is cast before id is first assigned. A root that is not a RelativeLayout
        // throws ClassCastException straight away, and the missing-view path only ever sees the
        // two child ids. If the label is missing, id is R.id.equalizer_band_label when the block
        // is left, and the seek bar is never searched.
        missingId: {
            RelativeLayout equalizerBandHolder = (RelativeLayout) rootView;

            id = R.id.equalizer_band_label;
            MyTextView equalizerBandLabel = ViewBindings.findChildViewById(rootView, id);
            if (equalizerBandLabel == null) {
                break missingId;
            }

            id = R.id.equalizer_band_seek_bar;
            MySeekBar equalizerBandSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (equalizerBandSeekBar == null) {
                break missingId;
            }

            return new EqualizerBandBinding((RelativeLayout) rootView, equalizerBandHolder,
                    equalizerBandLabel, equalizerBandSeekBar);
        }
        // Runs only after a break, when id holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
