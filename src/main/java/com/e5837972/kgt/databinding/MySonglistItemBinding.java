/*
 * Binds my_songlist_item, a RelativeLayout row holding a SimpleDraweeView id_image_cover, the
 * TextViews btn_delfav, id_playtime, id_singer_tv and id_title_tv, and a LinearLayout topdiv. The
 * three-argument inflate takes a parent so the row's layout params match its container. Both
 * overloads end in bind, which finds the six children in order and returns a holder whose fields
 * never change. A missing child stops binding with a NullPointerException that names it.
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

public final class MySonglistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDelfav;

  @NonNull
  public final SimpleDraweeView idImageCover;

  @NonNull
  public final TextView idPlaytime;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idTitleTv;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final LinearLayout topdiv;

  /**
   * The root arrives twice, as rootView and as listItem, because bind passes the same
   * RelativeLayout for both.
   */
  private MySonglistItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelfav,
      @NonNull SimpleDraweeView idImageCover, @NonNull TextView idPlaytime,
      @NonNull TextView idSingerTv, @NonNull TextView idTitleTv, @NonNull RelativeLayout listItem,
      @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.btnDelfav = btnDelfav;
    this.idImageCover = idImageCover;
    this.idPlaytime = idPlaytime;
    this.idSingerTv = idSingerTv;
    this.idTitleTv = idTitleTv;
    this.listItem = listItem;
    this.topdiv = topdiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySonglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySonglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_songlist_item, parent, false);
    // This runs only after inflation has succeeded without attaching, so parent receives a fully
    // built row. If the flag is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySonglistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_delfav;
      TextView btnDelfav = ViewBindings.findChildViewById(rootView, id);
      if (btnDelfav == null) {
        break missingId;
      }

      id = R.id.id_image_cover;
      SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageCover == null) {
        break missingId;
      }

      id = R.id.id_playtime;
      TextView idPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (idPlaytime == null) {
        break missingId;
      }

      id = R.id.id_singer_tv;
      TextView idSingerTv = ViewBindings.findChildViewById(rootView, id);
      if (idSingerTv == null) {
        break missingId;
      }

      id = R.id.id_title_tv;
      TextView idTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idTitleTv == null) {
        break missingId;
      }

      // listItem is the root itself, taken by a cast rather than a lookup. The cast sits between
      // lookups, so the five earlier children are checked before a wrongly typed root would throw
      // a ClassCastException.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new MySonglistItemBinding((RelativeLayout) rootView, btnDelfav, idImageCover,
          idPlaytime, idSingerTv, idTitleTv, listItem, topdiv);
    }
    // id holds the last ID assigned before the break. For example, if only topdiv is absent, all
    // five earlier lookups pass, id equals R.id.topdiv, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
