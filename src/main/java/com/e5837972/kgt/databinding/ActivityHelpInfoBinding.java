/*
 * Binds the activity_help_info layout. inflate builds the tree and hands its root to bind, which
 * finds two TextViews and a WebView by id and takes the root LinearLayout as idContainer. The
 * result is stored in public final fields. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityHelpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAddtime;

  @NonNull
  public final LinearLayout idContainer;

  @NonNull
  public final WebView idNewscontent;

  @NonNull
  public final TextView idNewstitle;

  private ActivityHelpInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView idAddtime,
      @NonNull LinearLayout idContainer, @NonNull WebView idNewscontent,
      @NonNull TextView idNewstitle) {
    this.rootView = rootView;
    this.idAddtime = idAddtime;
    this.idContainer = idContainer;
    this.idNewscontent = idNewscontent;
    this.idNewstitle = idNewstitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only reads layout params from parent; attaching is done manually afterwards, and a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_help_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInfoBinding bind(@NonNull View rootView) {
    int id;
    // The id_addtime check runs before the root is cast. A missing id_addtime is therefore
    // reported even when the root is not a LinearLayout; otherwise a root of the wrong type throws
    // ClassCastException at the cast below.
    missingId: {
      id = R.id.id_addtime;
      TextView idAddtime = ViewBindings.findChildViewById(rootView, id);
      if (idAddtime == null) {
        break missingId;
      }

      // idContainer and rootView are the same object, so the constructor receives the root twice.
      LinearLayout idContainer = (LinearLayout) rootView;

      id = R.id.id_newscontent;
      WebView idNewscontent = ViewBindings.findChildViewById(rootView, id);
      if (idNewscontent == null) {
        break missingId;
      }

      id = R.id.id_newstitle;
      TextView idNewstitle = ViewBindings.findChildViewById(rootView, id);
      if (idNewstitle == null) {
        break missingId;
      }

      return new ActivityHelpInfoBinding((LinearLayout) rootView, idAddtime, idContainer,
          idNewscontent, idNewstitle);
    }
    // For example, if id_newstitle is absent, id still equals R.id.id_newstitle here, and the
    // message ends with a name of the form package:id/id_newstitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
