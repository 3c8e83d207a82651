/*
 * Binds the refresh_bottom layout, whose root is a ConstraintLayout, to typed fields for three
 * icons and a status text. inflate creates the root and passes it to bind. bind finds each child
 * by id, throws on the first absent one, and builds the binding only once every field is non-null.
 * The loadmoreView field is the root itself, so it and getRoot return the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class RefreshBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ConstraintLayout loadmoreView;

  @NonNull
  public final ImageView loadstateIv;

  @NonNull
  public final TextView loadstateTv;

  @NonNull
  public final ImageView pullupIcon;

  private RefreshBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull ConstraintLayout loadmoreView, @NonNull ImageView loadstateIv,
      @NonNull TextView loadstateTv, @NonNull ImageView pullupIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadmoreView = loadmoreView;
    this.loadstateIv = loadstateIv;
    this.loadstateTv = loadstateTv;
    this.pullupIcon = pullupIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, and the parent only
    // supplies layout parameters. Attaching is done afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.refresh_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshBottomBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order and break at the first null. For example, if loadstate_tv is absent, id
    // stays R.id.loadstate_tv for the message, and pullup_icon is not checked.
    missingId: {
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // loadmoreView takes the root by cast instead of a child search, which makes it the same
      // object as rootView. A root that is not a ConstraintLayout throws ClassCastException here,
      // after loading_icon has already been found.
      ConstraintLayout loadmoreView = (ConstraintLayout) rootView;

      id = R.id.loadstate_iv;
      ImageView loadstateIv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateIv == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateTv == null) {
        break missingId;
      }

      id = R.id.pullup_icon;
      ImageView pullupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullupIcon == null) {
        break missingId;
      }

      return new RefreshBottomBinding((ConstraintLayout) rootView, loadingIcon, loadmoreView,
          loadstateIv, loadstateTv, pullupIcon);
    }
    // This line is reached only by a break, so id names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
