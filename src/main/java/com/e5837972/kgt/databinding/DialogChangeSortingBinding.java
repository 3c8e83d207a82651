/*
 * Inflates or binds the dialog_change_sorting layout, whose root is a ScrollView, and keeps typed
 * references to a holder layout, two radio groups and two MyCompatRadioButton views. bind looks
 * the five descendants up by ID in order, stops at the first absent one and reports it by resource
 * name. The scroll view field is not looked up but taken from the root itself. Fields are final
 * and set only through the private constructor, which only bind calls.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MyCompatRadioButton;
import com.e5837972.kgt.R;

public final class DialogChangeSortingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout sortingDialogHolder;

  @NonNull
  public final MyCompatRadioButton sortingDialogRadioAscending;

  @NonNull
  public final MyCompatRadioButton sortingDialogRadioDescending;

  @NonNull
  public final RadioGroup sortingDialogRadioOrder;

  @NonNull
  public final RadioGroup sortingDialogRadioSorting;

  @NonNull
  public final ScrollView sortingDialogScrollview;

  private DialogChangeSortingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout sortingDialogHolder,
      @NonNull MyCompatRadioButton sortingDialogRadioAscending,
      @NonNull MyCompatRadioButton sortingDialogRadioDescending,
      @NonNull RadioGroup sortingDialogRadioOrder, @NonNull RadioGroup sortingDialogRadioSorting,
      @NonNull ScrollView sortingDialogScrollview) {
    this.rootView = rootView;
    this.sortingDialogHolder = sortingDialogHolder;
    this.sortingDialogRadioAscending = sortingDialogRadioAscending;
    this.sortingDialogRadioDescending = sortingDialogRadioDescending;
    this.sortingDialogRadioOrder = sortingDialogRadioOrder;
    this.sortingDialogRadioSorting = sortingDialogRadioSorting;
    this.sortingDialogScrollview = sortingDialogScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for the root's layout params; attaching waits for the flag
    // check below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSortingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming that
    // view; a tree with both radio groups but no descending button reports
    // sorting_dialog_radio_descending, since the order and sorting lookups are never reached.
    missingId: {
      id = R.id.sorting_dialog_holder;
      LinearLayout sortingDialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogHolder == null) {
        break missingId;
      }

      id = R.id.sorting_dialog_radio_ascending;
      MyCompatRadioButton sortingDialogRadioAscending = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogRadioAscending == null) {
        break missingId;
      }

      id = R.id.sorting_dialog_radio_descending;
      MyCompatRadioButton sortingDialogRadioDescending = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogRadioDescending == null) {
        break missingId;
      }

      id = R.id.sorting_dialog_radio_order;
      RadioGroup sortingDialogRadioOrder = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogRadioOrder == null) {
        break missingId;
      }

      id = R.id.sorting_dialog_radio_sorting;
      RadioGroup sortingDialogRadioSorting = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogRadioSorting == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than searched, because findChildViewById looks
      // only below the root; it and getRoot() return the same ScrollView, and a non-ScrollView
      // root throws ClassCastException here.
      ScrollView sortingDialogScrollview = (ScrollView) rootView;

      return new DialogChangeSortingBinding((ScrollView) rootView, sortingDialogHolder,
          sortingDialogRadioAscending, sortingDialogRadioDescending, sortingDialogRadioOrder,
          sortingDialogRadioSorting, sortingDialogScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package:type/entry name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
