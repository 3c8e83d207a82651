/*
 * Holds typed references to the views of one album_list_item row. inflate creates the row tree and
 * passes it to bind, which checks each required id in a fixed order and either returns an instance
 * with every view field set or throws a NullPointerException naming the first absent id. The row's
 * root ConstraintLayout is also exposed as listview.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AlbumListItemBinding implements ViewBinding {
  /**
   * The row's root; getRoot returns it and it is the same object as listview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addtime;

  @NonNull
  public final TextView bad;

  @NonNull
  public final ImageView badimage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView good;

  @NonNull
  public final ImageView goodimage;

  /**
   * A Fresco SimpleDraweeView found under id_image_cover.
   */
  @NonNull
  public final SimpleDraweeView idImageCover;

  @NonNull
  public final ConstraintLayout listview;

  @NonNull
  public final TextView petname;

  @NonNull
  public final TextView title;

  private AlbumListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addtime,
      @NonNull TextView bad, @NonNull ImageView badimage, @NonNull TextView content,
      @NonNull TextView good, @NonNull ImageView goodimage, @NonNull SimpleDraweeView idImageCover,
      @NonNull ConstraintLayout listview, @NonNull TextView petname, @NonNull TextView title) {
    this.rootView = rootView;
    this.addtime = addtime;
    this.bad = bad;
    this.badimage = badimage;
    this.content = content;
    this.good = good;
    this.goodimage = goodimage;
    this.idImageCover = idImageCover;
    this.listview = listview;
    this.petname = petname;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws; the single-argument
   * overload returns the row unattached and with no parent-derived layout params.
   */
  @NonNull
  public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addtime;
      // The found view is cast to the declared type on assignment, so an id that exists but
      // belongs to a different widget class throws ClassCastException instead of breaking out of
      // the block.
      TextView addtime = ViewBindings.findChildViewById(rootView, id);
      if (addtime == null) {
        break missingId;
      }

      id = R.id.bad;
      TextView bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.badimage;
      ImageView badimage = ViewBindings.findChildViewById(rootView, id);
      if (badimage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodimage;
      ImageView goodimage = ViewBindings.findChildViewById(rootView, id);
      if (goodimage == null) {
        break missingId;
      }

      id = R.id.id_image_cover;
      SimpleDraweeView idImageCover = ViewBindings.findChildViewById(rootView, id);
      if (idImageCover == null) {
        break missingId;
      }

      // listview needs no lookup because it is the root; this cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.petname;
      TextView petname = ViewBindings.findChildViewById(rootView, id);
      if (petname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must follow the private constructor: the root is passed a second time as
      // the listview field, between idImageCover and petname.
      return new AlbumListItemBinding((ConstraintLayout) rootView, addtime, bad, badimage, content,
          good, goodimage, idImageCover, root, petname, title);
    }
    // Example: if only title is missing, every earlier check passes, id ends as R.id.title and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
