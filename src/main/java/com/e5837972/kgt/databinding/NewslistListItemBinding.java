/*
 * Wraps one inflated newslist_list_item layout, keeping its root LinearLayout and two TextViews as
 * fields for direct use. The inflate overloads inflate the resource and call bind. bind looks up
 * both text views by id and constructs the instance. A missing view causes a NullPointerException
 * naming it rather than an object with null fields.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class NewslistListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAddtime;

  @NonNull
  public final TextView idNewstitle;

  /**
   * This is the root LinearLayout itself, assigned in bind by casting rootView, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final LinearLayout top;

  private NewslistListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idAddtime,
      @NonNull TextView idNewstitle, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.idAddtime = idAddtime;
    this.idNewstitle = idNewstitle;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewslistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewslistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater. A true value with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.newslist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewslistListItemBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id. That id
    // is then used for the error message.
    missingId: {
      id = R.id.id_addtime;
      TextView idAddtime = ViewBindings.findChildViewById(rootView, id);
      if (idAddtime == null) {
        break missingId;
      }

      id = R.id.id_newstitle;
      TextView idNewstitle = ViewBindings.findChildViewById(rootView, id);
      if (idNewstitle == null) {
        break missingId;
      }

      LinearLayout top = (LinearLayout) rootView;

      return new NewslistListItemBinding((LinearLayout) rootView, idAddtime, idNewstitle, top);
    }
    // This is reached only when a lookup returned null. getResourceName converts the stored id
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
