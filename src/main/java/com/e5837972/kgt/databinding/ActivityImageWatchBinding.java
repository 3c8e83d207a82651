/*
 * Binds the activity_image_watch layout, whose root is a RelativeLayout. It holds a ViewPager, an
 * ImageView, a loading ProgressBar, a CheckBox, a Button and an ImageButton. inflate builds the
 * tree and hands it to bind, which finds six children by id in order and takes the root itself as
 * the public root field. The binding is created only once every child exists; a missing child
 * raises a NullPointerException naming its resource.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;

/**
 * A view binding interface allows accessing views in a type-safe way.
 */
public final class ActivityImageWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWatchOrigImage;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageButton ibWall;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as the private rootView, giving public field access to the root alongside getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager vpImage;

  private ActivityImageWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWatchOrigImage, @NonNull CheckBox cb, @NonNull ImageButton ibWall,
      @NonNull ImageView ivShowPic, @NonNull ProgressBar pbLoading, @NonNull RelativeLayout root,
      @NonNull ViewPager vpImage) {
    this.rootView = rootView;
    this.btnWatchOrigImage = btnWatchOrigImage;
    this.cb = cb;
    this.ibWall = ibWall;
    this.ivShowPic = ivShowPic;
    this.pbLoading = pbLoading;
    this.root = root;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the newly inflated view. parent only supplies layout params, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageWatchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnWatchOrigImage, cb, ibWall, ivShowPic, pbLoading, vpImage.
    // id always holds the current lookup's id, which the code after the block uses to name the
    // missing view.
    missingId: {
      id = R.id.btnWatchOrigImage;
      Button btnWatchOrigImage = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchOrigImage == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ibWall;
      ImageButton ibWall = ViewBindings.findChildViewById(rootView, id);
      if (ibWall == null) {
        break missingId;
      }

      id = R.id.ivShowPic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast sits between the pbLoading and vpImage lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before vpImage is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.vpImage;
      ViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field, so both refer
      // to one view.
      return new ActivityImageWatchBinding((RelativeLayout) rootView, btnWatchOrigImage, cb, ibWall,
          ivShowPic, pbLoading, root, vpImage);
    }
    // For example, if the first five children exist but vpImage is missing, the message ends with
    // a name of the form package:id/vpImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
