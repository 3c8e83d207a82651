/*
 * Binds the layout_comment_dialog layout, exposing an EditText and a TextView that sit under a
 * LinearLayout root. Either inflate overload builds the views and then calls bind, and bind is
 * also usable on a view tree inflated elsewhere. bind searches for et_comment first and tv_send
 * second, and it returns an instance only when both exist.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class LayoutCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSend;

  private LayoutCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters to the inflater, but attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID being searched, so after a break it identifies the absent view. For
    // example, if et_comment is present but tv_send is not, the exception names tv_send.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new LayoutCommentDialogBinding((LinearLayout) rootView, etComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
