/*
 * Wraps one inflated myfensi_list_item layout, exposing its root LinearLayout and eleven other
 * views as final fields so a row can be populated directly. The inflate overloads inflate the
 * resource and hand the tree to bind. bind resolves each child by id in a fixed order and passes
 * them all to the private constructor. A single absent child aborts construction with a
 * NullPointerException naming that id, so no instance ever holds a null view.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MyfensiListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idFsnum;

  @NonNull
  public final ImageView idGuanzhu;

  @NonNull
  public final TextView idIsyc;

  @NonNull
  public final TextView idPetname;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idSongnum;

  @NonNull
  public final SimpleDraweeView idUpic;

  /**
   * This refers to the root view itself, not a child, because bind assigns it by casting rootView.
   * It is therefore the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout listItem;

  /**
   * Unlike listItem, this is a distinct RelativeLayout found under the root by the id listview, so
   * it must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout topdiv;

  private MyfensiListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idFsnum,
      @NonNull ImageView idGuanzhu, @NonNull TextView idIsyc, @NonNull TextView idPetname,
      @NonNull TextView idSingerTv, @NonNull TextView idSongnum, @NonNull SimpleDraweeView idUpic,
      @NonNull LinearLayout listItem, @NonNull RelativeLayout listview, @NonNull TextView num,
      @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.idFsnum = idFsnum;
    this.idGuanzhu = idGuanzhu;
    this.idIsyc = idIsyc;
    this.idPetname = idPetname;
    this.idSingerTv = idSingerTv;
    this.idSongnum = idSongnum;
    this.idUpic = idUpic;
    this.listItem = listItem;
    this.listview = listview;
    this.num = num;
    this.topdiv = topdiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfensiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfensiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout parameters on the
    // root while deciding attachment separately. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.myfensi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfensiListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so the labelled break leaves id holding
    // the first id whose view is missing. For example, if only num is missing, id equals R.id.num
    // when control reaches the throw.
    missingId: {
      id = R.id.id_fsnum;
      TextView idFsnum = ViewBindings.findChildViewById(rootView, id);
      if (idFsnum == null) {
        break missingId;
      }

      id = R.id.id_guanzhu;
      ImageView idGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (idGuanzhu == null) {
        break missingId;
      }

      id = R.id.id_isyc;
      TextView idIsyc = ViewBindings.findChildViewById(rootView, id);
      if (idIsyc == null) {
        break missingId;
      }

      id = R.id.id_petname;
      TextView idPetname = ViewBindings.findChildViewById(rootView, id);
      if (idPetname == null) {
        break missingId;
      }

      id = R.id.id_singer_tv;
      TextView idSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (idSingerTv == null) {
        break missingId;
      }

      id = R.id.id_songnum;
      TextView idSongnum = ViewBindings.findChildViewById(rootView, id);
      if (idSongnum == null) {
        break missingId;
      }

      id = R.id.id_upic;
      SimpleDraweeView idUpic = ViewBindings.findChildViewById(rootView, id);
      if (idUpic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. If it is not, ClassCastException
      // is thrown here, before listview, num and topdiv are checked.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.listview;
      RelativeLayout listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new MyfensiListItemBinding((LinearLayout) rootView, idFsnum, idGuanzhu, idIsyc,
          idPetname, idSingerTv, idSongnum, idUpic, listItem, listview, num, topdiv);
    }
    // This line only runs after a break. The resource name makes the exception message readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
