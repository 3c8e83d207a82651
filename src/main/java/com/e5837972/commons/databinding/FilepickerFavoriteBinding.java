/*
 * Wraps a layout whose root is a single MyTextView used as the favorite label. inflate creates the
 * view and optionally adds it to a parent, and bind casts it, so getRoot and
 * filepickerFavoriteLabel return one object.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.e5837972.commons.R;
import com.e5837972.commons.views.MyTextView;

public final class FilepickerFavoriteBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView filepickerFavoriteLabel;

  private FilepickerFavoriteBinding(@NonNull final MyTextView rootView,
      @NonNull final MyTextView filepickerFavoriteLabel) {
    this.rootView = rootView;
    this.filepickerFavoriteLabel = filepickerFavoriteLabel;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilepickerFavoriteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilepickerFavoriteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params without
    // attaching it. The addView below does the attaching, and it needs a non-null parent.
    final View root = inflater.inflate(R.layout.filepicker_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilepickerFavoriteBinding bind(@NonNull final View rootView) {
    // A null root would pass the cast silently, so it is stopped here with a message naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MyTextView fails here with ClassCastException.
    final MyTextView filepickerFavoriteLabel = (MyTextView) rootView;

    return new FilepickerFavoriteBinding((MyTextView) rootView, filepickerFavoriteLabel);
  }
}
