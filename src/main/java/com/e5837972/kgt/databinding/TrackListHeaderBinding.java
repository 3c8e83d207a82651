/*
 * Binds the album header layout: a RelativeLayout root that is also exposed as headerView, plus a
 * LinearLayout, two image views and six TextViews found by id. inflate builds the view from
 * track_list_header and forwards it to bind. bind runs nine lookups in a fixed order, stops at the
 * first id absent and reports it by resource name. Only a fully resolved set of views ever reaches
 * the private constructor, so each public field is non-null for the life of the binding.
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

public final class TrackListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumInfoZone;

  /**
   * The root itself, not a child; bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout headerView;

  /**
   * The view in the layout with this id must be a SimpleDraweeView or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final SimpleDraweeView ivAlbumCover;

  @NonNull
  public final ImageView ivAlbumCoverBg;

  @NonNull
  public final TextView tvAlbumAuthor;

  @NonNull
  public final TextView tvAlbumFrom;

  @NonNull
  public final TextView tvAlbumIntro;

  @NonNull
  public final TextView tvAlbumPlayCount;

  @NonNull
  public final TextView tvAlbumSubscribe;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Argument order matches the field order; bind passes the root twice, as rootView and
   * headerView.
   */
  private TrackListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumInfoZone, @NonNull RelativeLayout headerView,
      @NonNull SimpleDraweeView ivAlbumCover, @NonNull ImageView ivAlbumCoverBg,
      @NonNull TextView tvAlbumAuthor, @NonNull TextView tvAlbumFrom,
      @NonNull TextView tvAlbumIntro, @NonNull TextView tvAlbumPlayCount,
      @NonNull TextView tvAlbumSubscribe, @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.albumInfoZone = albumInfoZone;
    this.headerView = headerView;
    this.ivAlbumCover = ivAlbumCover;
    this.ivAlbumCoverBg = ivAlbumCoverBg;
    this.tvAlbumAuthor = tvAlbumAuthor;
    this.tvAlbumFrom = tvAlbumFrom;
    this.tvAlbumIntro = tvAlbumIntro;
    this.tvAlbumPlayCount = tvAlbumPlayCount;
    this.tvAlbumSubscribe = tvAlbumSubscribe;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.track_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.album_info_zone;
      LinearLayout albumInfoZone = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoZone == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at R.id.album_info_zone; a ClassCastException
      // here is thrown directly and never reaches the missing-id message.
      RelativeLayout headerView = (RelativeLayout) rootView;

      // Each step resets id before its lookup; skipping one of these assignments would make a
      // failure report the previous view's name.
      id = R.id.ivAlbumCover;
      SimpleDraweeView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.ivAlbumCoverBg;
      ImageView ivAlbumCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCoverBg == null) {
        break missingId;
      }

      id = R.id.tvAlbumAuthor;
      TextView tvAlbumAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumAuthor == null) {
        break missingId;
      }

      id = R.id.tvAlbumFrom;
      TextView tvAlbumFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumFrom == null) {
        break missingId;
      }

      id = R.id.tvAlbumIntro;
      TextView tvAlbumIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumIntro == null) {
        break missingId;
      }

      id = R.id.tvAlbumPlayCount;
      TextView tvAlbumPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPlayCount == null) {
        break missingId;
      }

      id = R.id.tvAlbumSubscribe;
      TextView tvAlbumSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSubscribe == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      return new TrackListHeaderBinding((RelativeLayout) rootView, albumInfoZone, headerView,
          ivAlbumCover, ivAlbumCoverBg, tvAlbumAuthor, tvAlbumFrom, tvAlbumIntro, tvAlbumPlayCount,
          tvAlbumSubscribe, tvAlbumTitle);
    }
    // If, say, tvAlbumSubscribe is absent, the first seven lookups pass, id is
    // R.id.tvAlbumSubscribe, and tvAlbumTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
