/*
 * Wraps the inflated small radio button layout, whose top view is itself the radio button, so the
 * binding holds one view under two names. inflate builds the view from the layout and hands it to
 * bind, which rejects a null root and casts it; no child lookups are made.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.e5837972.commons.views.MyCompatRadioButton;
import com.e5837972.kgt.R;

public final class SmallRadioButtonBinding implements ViewBinding {
  @NonNull
  private final MyCompatRadioButton rootView;

  /**
   * The same object as rootView, since bind takes it from the root rather than looking up a child.
   */
  @NonNull
  public final MyCompatRadioButton smallRadioButton;

  private SmallRadioButtonBinding(@NonNull MyCompatRadioButton rootView,
      @NonNull MyCompatRadioButton smallRadioButton) {
    this.rootView = rootView;
    this.smallRadioButton = smallRadioButton;
  }

  @Override
  @NonNull
  public MyCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.small_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    MyCompatRadioButton smallRadioButton = (MyCompatRadioButton) rootView;

    return new SmallRadioButtonBinding((MyCompatRadioButton) rootView, smallRadioButton);
  }
}
