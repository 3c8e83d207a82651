/*
 * Inflates or wraps the activity_country_radio layout and exposes its root and four child views as
 * typed final fields. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then hand it to bind. bind finds each child by ID in a fixed order, casts the root
 * to RelativeLayout and builds the binding; a missing child throws a NullPointerException naming
 * that ID.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.R;

public final class ActivityCountryRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RecyclerView countryRadioRecycler;

  @NonNull
  public final Toolbar countryRadioToolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityCountryRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull RecyclerView countryRadioRecycler,
      @NonNull Toolbar countryRadioToolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.countryRadioRecycler = countryRadioRecycler;
    this.countryRadioToolbar = countryRadioToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated views get no parent layout parameters and are left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives that root; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_country_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryRadioBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after it can report that view; reaching the return means all four were
    // found.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.country_radio_recycler;
      RecyclerView countryRadioRecycler = rootView.findViewById(id);
      if (countryRadioRecycler == null) {
        break missingId;
      }

      id = R.id.country_radio_toolbar;
      Toolbar countryRadioToolbar = rootView.findViewById(id);
      if (countryRadioToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityCountryRadioBinding((RelativeLayout) rootView, bottomContainer,
          countryRadioRecycler, countryRadioToolbar, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable ID
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
