/*
 * Wraps one inflated myfavalbum_list_item layout, holding direct references to its root
 * RelativeLayout and six child views so a list row can be filled without repeated lookups. Both
 * inflate overloads turn the layout resource into a view tree and pass it to bind. bind finds
 * every required child by id and builds the instance through the private constructor. A missing
 * child makes bind throw rather than return a partly filled object, so every public field is
 * non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MyfavalbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView content;

  @NonNull
  public final SimpleDraweeView idImageCover;

  @NonNull
  public final TextView idTitleTv;

  /**
   * This is the same RelativeLayout object as rootView, because bind fills it by casting the root
   * rather than by looking up a child.
   */
  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout topdiv;

  private MyfavalbumListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView content, @NonNull SimpleDraweeView idImageCover,
      @NonNull TextView idTitleTv, @NonNull RelativeLayout listview, @NonNull TextView status,
      @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.content = content;
    this.idImageCover = idImageCover;
    this.idTitleTv = idTitleTv;
    this.listview = listview;
    this.status = status;
    this.topdiv = topdiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfavalbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfavalbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.myfavalbum_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfavalbumListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. Lookups
    // run in this order, so if both btn_del and status are absent, the error names btn_del.
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_image_cover;
      SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageCover == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // The root cast happens here, before status and topdiv are checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException instead of the missing-id error.
      RelativeLayout listview = (RelativeLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new MyfavalbumListItemBinding((RelativeLayout) rootView, btnDel, content,
          idImageCover, idTitleTv, listview, status, topdiv);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
