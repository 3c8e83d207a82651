/*
 * Binds a blocked-number list row whose RelativeLayout root holds one MyTextView title. inflate
 * creates the row and may attach it to a parent. bind reuses the root as manageBlockedNumberHolder
 * and finds the title by id, throwing with the title's resource name when it is absent.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;
import com.e5837972.commons.views.MyTextView;

public final class ItemManageBlockedNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout manageBlockedNumberHolder;

  @NonNull
  public final MyTextView manageBlockedNumberTitle;

  private ItemManageBlockedNumberBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout manageBlockedNumberHolder,
      @NonNull final MyTextView manageBlockedNumberTitle) {
    this.rootView = rootView;
    this.manageBlockedNumberHolder = manageBlockedNumberHolder;
    this.manageBlockedNumberTitle = manageBlockedNumberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageBlockedNumberBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageBlockedNumberBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attach false, inflate returns the row's root, which is what bind casts and searches.
    // The parent only provides layout params until addView runs.
    final View root = inflater.inflate(R.layout.item_manage_blocked_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageBlockedNumberBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Holder and root are one object; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      final RelativeLayout manageBlockedNumberHolder = (RelativeLayout) rootView;

      id = R.id.manage_blocked_number_title;
      final MyTextView manageBlockedNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageBlockedNumberTitle == null) {
        break missingId;
      }

      return new ItemManageBlockedNumberBinding((RelativeLayout) rootView,
          manageBlockedNumberHolder, manageBlockedNumberTitle);
    }
    // manage_blocked_number_title is the only id that can reach this point, so the message always
    // names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
