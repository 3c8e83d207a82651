/*
 * Binds the layout_uploading layout, whose root is a SwipeRefreshLayout, to eight typed fields.
 * inflate creates the view tree and passes it to bind. bind resolves seven descendants by ID and
 * reuses the root as refreshView, then hands everything to the private constructor. The first
 * absent view stops the process with an exception, so a returned instance always has all fields
 * set. getRoot() and refreshView return the same object.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class LayoutUploadingBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout addsong;

  @NonNull
  public final TextView addtext;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout uploadsongPannel;

  private LayoutUploadingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout addsong, @NonNull TextView addtext, @NonNull LinearLayout nullpanel,
      @NonNull TextView nulltext, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RelativeLayout toolbar,
      @NonNull LinearLayout uploadsongPannel) {
    this.rootView = rootView;
    this.addsong = addsong;
    this.addtext = addtext;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
    this.uploadsongPannel = uploadsongPannel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added to parent
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is addsong, addtext, nullpanel, nulltext, recyclerview, toolbar,
    // uploadsong_pannel. Because id is overwritten before each search, a break leaves the ID that
    // was not found. For example, if toolbar is missing, the error names toolbar and
    // uploadsong_pannel is never searched.
    missingId: {
      id = R.id.addsong;
      LinearLayout addsong = ViewBindings.findChildViewById(rootView, id);
      if (addsong == null) {
        break missingId;
      }

      id = R.id.addtext;
      TextView addtext = ViewBindings.findChildViewById(rootView, id);
      if (addtext == null) {
        break missingId;
      }

      id = R.id.nullpanel;
      LinearLayout nullpanel = ViewBindings.findChildViewById(rootView, id);
      if (nullpanel == null) {
        break missingId;
      }

      id = R.id.nulltext;
      TextView nulltext = ViewBindings.findChildViewById(rootView, id);
      if (nulltext == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root itself serves as refreshView. The cast throws ClassCastException when the root is
      // not a SwipeRefreshLayout, and it runs only after the first five children were resolved.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means every required view
      // exists.
      id = R.id.uploadsong_pannel;
      LinearLayout uploadsongPannel = ViewBindings.findChildViewById(rootView, id);
      if (uploadsongPannel == null) {
        break missingId;
      }

      // rootView is cast again from the same root, so it and refreshView are the same reference.
      return new LayoutUploadingBinding((SwipeRefreshLayout) rootView, addsong, addtext, nullpanel,
          nulltext, recyclerview, refreshView, toolbar, uploadsongPannel);
    }
    // getResourceName converts the failing numeric ID into a resource name, so the message shows a
    // readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
