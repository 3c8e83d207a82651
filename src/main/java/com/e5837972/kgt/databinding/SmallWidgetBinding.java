/*
 * Gives typed access to the small widget layout: a background image, a nested controls layout and
 * the RelativeLayout root. inflate builds the layout without attaching it, adds it to the parent
 * if asked, then calls bind. bind finds each child by id in a fixed order and fails on the first
 * one absent. The controls child is bound through WidgetControlsBinding, so its own required views
 * are checked at the same time.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class SmallWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final WidgetControlsBinding widgetControls;

  /**
   * Not a child lookup: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout widgetHolder;

  private SmallWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetBackground, @NonNull WidgetControlsBinding widgetControls,
      @NonNull RelativeLayout widgetHolder) {
    this.rootView = rootView;
    this.widgetBackground = widgetBackground;
    this.widgetControls = widgetControls;
    this.widgetHolder = widgetHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params, and
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.small_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallWidgetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.widget_controls;
      View widgetControls = ViewBindings.findChildViewById(rootView, id);
      if (widgetControls == null) {
        break missingId;
      }
      // Any view missing inside the controls layout makes this call throw with its own message,
      // before this binding is made.
      WidgetControlsBinding binding_widgetControls = WidgetControlsBinding.bind(widgetControls);

      RelativeLayout widgetHolder = (RelativeLayout) rootView;

      return new SmallWidgetBinding((RelativeLayout) rootView, widgetBackground,
          binding_widgetControls, widgetHolder);
    }
    // id still holds the lookup that failed, e.g. R.id.widget_controls if only the background was
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
