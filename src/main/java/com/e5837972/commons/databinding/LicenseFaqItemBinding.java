/*
 * Binds a license FAQ entry: a LinearLayout root holding a title and a text, both MyTextView.
 * inflate builds the entry, optionally attaches it, and hands it to bind. bind reuses the root as
 * licenseFaqLayout and looks up the text before the title, throwing, naming the first one missing.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;
import com.e5837972.commons.views.MyTextView;

public final class LicenseFaqItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout licenseFaqLayout;

  @NonNull
  public final MyTextView licenseFaqText;

  @NonNull
  public final MyTextView licenseFaqTitle;

  private LicenseFaqItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout licenseFaqLayout, @NonNull final MyTextView licenseFaqText,
      @NonNull final MyTextView licenseFaqTitle) {
    this.rootView = rootView;
    this.licenseFaqLayout = licenseFaqLayout;
    this.licenseFaqText = licenseFaqText;
    this.licenseFaqTitle = licenseFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFaqItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseFaqItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the entry itself rather than the parent, so bind
    // receives the right root. addView does any attaching and needs a non-null parent.
    final View root = inflater.inflate(R.layout.license_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFaqItemBinding bind(@NonNull final View rootView) {
    // id is set just before each lookup, so a break leaves it on the failing id. With both views
    // missing, license_faq_text is reported because it is checked first.
    int id;
    missingId: {
      // Root and layout are the same LinearLayout; another root type throws ClassCastException
      // before any lookup.
      final LinearLayout licenseFaqLayout = (LinearLayout) rootView;

      id = R.id.license_faq_text;
      final MyTextView licenseFaqText = ViewBindings.findChildViewById(rootView, id);
      if (licenseFaqText == null) {
        break missingId;
      }

      id = R.id.license_faq_title;
      final MyTextView licenseFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseFaqTitle == null) {
        break missingId;
      }

      return new LicenseFaqItemBinding((LinearLayout) rootView, licenseFaqLayout, licenseFaqText,
          licenseFaqTitle);
    }
    // Converts the failing numeric id to its resource name for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
