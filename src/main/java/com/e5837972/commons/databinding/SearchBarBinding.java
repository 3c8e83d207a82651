/*
 * Holds typed references to the views of the search_bar layout so that callers can reach them
 * without repeated lookups. The inflate overloads inflate the layout and then pass it to bind.
 * bind can also take a view that is already inflated. It looks up every required child by ID and
 * stops at the first one that is absent.
 */
package com.e5837972.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.R;
import com.e5837972.commons.views.MyEditText;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView searchNext;

  @NonNull
  public final ImageView searchPrevious;

  @NonNull
  public final MyEditText searchQuery;

  @NonNull
  public final FrameLayout searchRoot;

  private SearchBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView searchClear,
      @NonNull View searchDivider, @NonNull LinearLayout searchLayout,
      @NonNull ImageView searchNext, @NonNull ImageView searchPrevious,
      @NonNull MyEditText searchQuery, @NonNull FrameLayout searchRoot) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchDivider = searchDivider;
    this.searchLayout = searchLayout;
    this.searchNext = searchNext;
    this.searchPrevious = searchPrevious;
    this.searchQuery = searchQuery;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found, and only that one is reported.
    missingId: {
      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_next;
      ImageView searchNext = ViewBindings.findChildViewById(rootView, id);
      if (searchNext == null) {
        break missingId;
      }

      id = R.id.search_previous;
      ImageView searchPrevious = ViewBindings.findChildViewById(rootView, id);
      if (searchPrevious == null) {
        break missingId;
      }

      id = R.id.search_query;
      MyEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      // This is the same object as rootView. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout searchRoot = (FrameLayout) rootView;

      return new SearchBarBinding((FrameLayout) rootView, searchClear, searchDivider, searchLayout,
          searchNext, searchPrevious, searchQuery, searchRoot);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
