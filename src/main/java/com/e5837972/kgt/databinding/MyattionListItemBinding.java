/*
 * Binds myattion_list_item, a LinearLayout root holding a SimpleDraweeView id_upic, a
 * MySwitchCompat id_guanzhu, a RelativeLayout listview, a LinearLayout topdiv and six TextViews.
 * inflate creates the root and passes it to bind, which searches ten children in declaration
 * order. The first absent child stops the search and is reported in a NullPointerException.
 * Otherwise bind returns a holder with eleven final public view fields. The root is exposed both
 * through getRoot() and as listItem.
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

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MyattionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idFsnum;

  /**
   * MySwitchCompat comes from the com.e5837972.commons.views package. A view of another type under
   * this ID would make the lookup's assignment throw a ClassCastException.
   */
  @NonNull
  public final MySwitchCompat idGuanzhu;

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
   * This field is the root itself, not a child. The similarly named listview below is a separate
   * RelativeLayout found by lookup.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout topdiv;

  private MyattionListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idFsnum,
      @NonNull MySwitchCompat idGuanzhu, @NonNull TextView idIsyc, @NonNull TextView idPetname,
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
  public static MyattionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyattionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for its layout params but attached only through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.myattion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyattionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.id_fsnum;
      TextView idFsnum = ViewBindings.findChildViewById(rootView, id);
      if (idFsnum == null) {
        break missingId;
      }

      id = R.id.id_guanzhu;
      MySwitchCompat idGuanzhu = ViewBindings.findChildViewById(rootView, id);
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

      // Each id assignment comes before its lookup. For example, if id_songnum is the first absent
      // child, the five earlier lookups succeed, id stays R.id.id_songnum, and the message names
      // it.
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

      // The cast comes after seven successful lookups, so a root that is not a LinearLayout throws
      // a ClassCastException only when those seven children exist.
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

      return new MyattionListItemBinding((LinearLayout) rootView, idFsnum, idGuanzhu, idIsyc,
          idPetname, idSingerTv, idSongnum, idUpic, listItem, listview, num, topdiv);
    }
    // This converts the failing ID to its resource name for the exception text. getResourceName
    // throws Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
