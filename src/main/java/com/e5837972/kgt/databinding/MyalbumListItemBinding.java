/*
 * Binds myalbum_list_item, a RelativeLayout root with a SimpleDraweeView id_image_cover, a
 * LinearLayout topdiv and five TextViews: btn_del, btn_edit, content, id_title_tv and status. bind
 * checks the seven children in a fixed order and returns the holder only when all are present,
 * reusing the root for the listview field. Any missing child ends binding with a
 * NullPointerException naming the first missing ID. The holder is built once and its fields are
 * final, so the views can be read repeatedly without another search.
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

public final class MyalbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView content;

  @NonNull
  public final SimpleDraweeView idImageCover;

  @NonNull
  public final TextView idTitleTv;

  /**
   * This is not a child lookup: it is the root RelativeLayout, the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout topdiv;

  private MyalbumListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView btnEdit, @NonNull TextView content,
      @NonNull SimpleDraweeView idImageCover, @NonNull TextView idTitleTv,
      @NonNull RelativeLayout listview, @NonNull TextView status, @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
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
  public static MyalbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyalbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params right while leaving
    // attachment to attachToParent. When the flag is false, the caller must add getRoot() where it
    // belongs.
    View root = inflater.inflate(R.layout.myalbum_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyalbumListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Lookups run top to bottom, so if both content and status are missing, the exception
      // reports content, the earlier one.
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

      // The cast comes after five lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException only once btn_del through id_title_tv have been found.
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

      return new MyalbumListItemBinding((RelativeLayout) rootView, btnDel, btnEdit, content,
          idImageCover, idTitleTv, listview, status, topdiv);
    }
    // This resolves the failing integer ID to its resource name so the message identifies the
    // view. If that ID is not in these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
