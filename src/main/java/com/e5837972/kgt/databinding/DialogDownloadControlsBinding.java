/*
 * Inflates or binds the dialog_download_controls layout, whose root is a ScrollView, and keeps
 * typed references to a holder layout and one radio group. bind finds those two by ID and takes
 * the scroll view field from the root. It throws naming the first ID it cannot find.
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

import com.e5837972.kgt.R;

public final class DialogDownloadControlsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout sortingDialogHolder;

  @NonNull
  public final RadioGroup sortingDialogRadioSorting;

  @NonNull
  public final ScrollView sortingDialogScrollview;

  private DialogDownloadControlsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout sortingDialogHolder,
      @NonNull RadioGroup sortingDialogRadioSorting, @NonNull ScrollView sortingDialogScrollview) {
    this.rootView = rootView;
    this.sortingDialogHolder = sortingDialogHolder;
    this.sortingDialogRadioSorting = sortingDialogRadioSorting;
    this.sortingDialogScrollview = sortingDialogScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This uses the same R.id constants sorting_dialog_holder and sorting_dialog_radio_sorting
      // as DialogChangeSortingBinding; each search is scoped to this tree because it starts from
      // rootView.
      id = R.id.sorting_dialog_holder;
      LinearLayout sortingDialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogHolder == null) {
        break missingId;
      }

      id = R.id.sorting_dialog_radio_sorting;
      RadioGroup sortingDialogRadioSorting = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogRadioSorting == null) {
        break missingId;
      }

      // Cast rather than searched, so this field and getRoot() are the same object; a root that is
      // not a ScrollView throws ClassCastException.
      ScrollView sortingDialogScrollview = (ScrollView) rootView;

      return new DialogDownloadControlsBinding((ScrollView) rootView, sortingDialogHolder,
          sortingDialogRadioSorting, sortingDialogScrollview);
    }
    // Reached only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
