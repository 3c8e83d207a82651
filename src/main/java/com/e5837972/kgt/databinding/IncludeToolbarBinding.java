/*
 * Wraps a layout whose root is a Toolbar and needs no child lookups. The inflate overloads build
 * the view and call bind, which rejects a null root and casts it. getRoot returns the Toolbar with
 * its concrete type.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.R;

/**
 * Binds include_toolbar, a layout whose root is a Toolbar and which has no child views.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private IncludeToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attach is false so the Toolbar itself is returned.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this explicit check is the only rejection of a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the AndroidX appcompat Toolbar; a root of any other class, including the
    // platform android.widget.Toolbar, throws ClassCastException.
    return new IncludeToolbarBinding((Toolbar) rootView);
  }
}
