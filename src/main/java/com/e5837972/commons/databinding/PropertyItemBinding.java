/*
 * Binds a property row: a LinearLayout root with a label and a value, both MyTextView. inflate
 * builds the row, optionally attaches it, and passes it to bind. bind reuses the root as
 * propertyHolder and resolves label then value by id, throwing, naming the first one that is
 * absent.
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

public final class PropertyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout propertyHolder;

  @NonNull
  public final MyTextView propertyLabel;

  @NonNull
  public final MyTextView propertyValue;

  private PropertyItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout propertyHolder, @NonNull final MyTextView propertyLabel,
      @NonNull final MyTextView propertyValue) {
    this.rootView = rootView;
    this.propertyHolder = propertyHolder;
    this.propertyLabel = propertyLabel;
    this.propertyValue = propertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent lends layout params while attach stays false, so the returned view is the row and
    // not the parent. addView attaches it only when requested.
    final View root = inflater.inflate(R.layout.property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyItemBinding bind(@NonNull final View rootView) {
    // The lookup order decides which id is reported. If property_label is found but property_value
    // is not, id still holds property_value at the break, and that name goes into the message.
    int id;
    missingId: {
      // The holder is the root itself; a root that is not a LinearLayout throws ClassCastException
      // here.
      final LinearLayout propertyHolder = (LinearLayout) rootView;

      id = R.id.property_label;
      final MyTextView propertyLabel = ViewBindings.findChildViewById(rootView, id);
      if (propertyLabel == null) {
        break missingId;
      }

      id = R.id.property_value;
      final MyTextView propertyValue = ViewBindings.findChildViewById(rootView, id);
      if (propertyValue == null) {
        break missingId;
      }

      return new PropertyItemBinding((LinearLayout) rootView, propertyHolder, propertyLabel,
          propertyValue);
    }
    // Only reached after a failed lookup; the resource name makes the missing view identifiable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
