/*
 * Binds the views of the dj_songlist_item layout, whose root must be a RelativeLayout, to typed
 * public fields, one of them a Fresco SimpleDraweeView. inflate always delegates to bind. bind
 * checks six required ids in order and either builds the binding or throws, naming the first
 * missing id. The root is exposed both through getRoot and as listItem.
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

public final class DjSonglistItemBinding implements ViewBinding {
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
   * Private; bind is the only caller, and it calls it only once every lookup is non-null.
   */
  private DjSonglistItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelfav,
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
  public static DjSonglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DjSonglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind searches; the parent
    // only supplies layout params, and addView below attaches it when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dj_songlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DjSonglistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null result breaks here with id still naming the failed lookup. For example, a missing
    // id_playtime breaks after btn_delfav and id_image_cover were found, leaving id at
    // R.id.id_playtime.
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

      // Cast, not looked up: a root of another type throws ClassCastException here instead of the
      // missing-id exception.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new DjSonglistItemBinding((RelativeLayout) rootView, btnDelfav, idImageCover,
          idPlaytime, idSingerTv, idTitleTv, listItem, topdiv);
    }
    // Only reached through a break; getResourceName expands the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
