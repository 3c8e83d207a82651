/*
 * Binds the user list row layout to typed fields: a LinearLayout root also exposed as listItem,
 * and ten children found by id. The children are a switch, a drawee image, a RelativeLayout, a
 * LinearLayout and six TextViews. inflate makes the view from user_list_item and passes it to
 * bind, which walks the ids in a fixed order. bind either returns a binding holding every view or
 * throws naming the first one it could not find. Nothing is looked up again after bind, so the
 * fields stay tied to the views found then.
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

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idFsnum;

  /**
   * The view with id_guanzhu must be a MySwitchCompat or a subclass, or the assignment in bind
   * fails.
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
   * The root itself; bind casts rootView instead of looking it up.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final RelativeLayout listview;

  @NonNull
  public final TextView num;

  @NonNull
  public final LinearLayout topdiv;

  /**
   * Takes the root twice, as rootView and listItem, in the same order as the fields.
   */
  private UserListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idFsnum,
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
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so inflate returns it rather than the parent; attaching, when
    // asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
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

      // No id is set for this cast, so id still holds R.id.id_upic; a root of another type throws
      // ClassCastException, not the missing-view error.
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
      // Last of the ten lookups; reaching the return below means every id resolved.
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new UserListItemBinding((LinearLayout) rootView, idFsnum, idGuanzhu, idIsyc, idPetname,
          idSingerTv, idSongnum, idUpic, listItem, listview, num, topdiv);
    }
    // E.g. with listview absent, the seven lookups before it pass, id is R.id.listview, and num
    // and topdiv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
