/*
 * Inflates or binds the dialog_custom_sleep_timer_picker layout and keeps typed references to its
 * LinearLayout root, a MyTextView and a MyEditText. bind takes the holder straight from the root
 * and looks up the other two by ID. It throws with the missing resource name if either is absent.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyEditText;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class DialogCustomSleepTimerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogCustomSleepTimerHolder;

  @NonNull
  public final MyTextView dialogCustomSleepTimerLabel;

  @NonNull
  public final MyEditText dialogCustomSleepTimerValue;

  private DialogCustomSleepTimerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCustomSleepTimerHolder,
      @NonNull MyTextView dialogCustomSleepTimerLabel,
      @NonNull MyEditText dialogCustomSleepTimerValue) {
    this.rootView = rootView;
    this.dialogCustomSleepTimerHolder = dialogCustomSleepTimerHolder;
    this.dialogCustomSleepTimerLabel = dialogCustomSleepTimerLabel;
    this.dialogCustomSleepTimerValue = dialogCustomSleepTimerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSleepTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent-based layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSleepTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom_sleep_timer_picker, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSleepTimerPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is the root itself, cast rather than searched, since findChildViewById looks
      // only below the root; it and getRoot() are the same object, and a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout dialogCustomSleepTimerHolder = (LinearLayout) rootView;

      // From here id tracks the current lookup, so a missing label reports
      // dialog_custom_sleep_timer_label and a missing value field reports
      // dialog_custom_sleep_timer_value.
      id = R.id.dialog_custom_sleep_timer_label;
      MyTextView dialogCustomSleepTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomSleepTimerLabel == null) {
        break missingId;
      }

      id = R.id.dialog_custom_sleep_timer_value;
      MyEditText dialogCustomSleepTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomSleepTimerValue == null) {
        break missingId;
      }

      return new DialogCustomSleepTimerPickerBinding((LinearLayout) rootView,
          dialogCustomSleepTimerHolder, dialogCustomSleepTimerLabel, dialogCustomSleepTimerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
