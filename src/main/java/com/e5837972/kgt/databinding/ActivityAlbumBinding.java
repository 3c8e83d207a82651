/*
 * Binds the activity_album layout to fourteen final view fields under a ConstraintLayout root. The
 * fields include a TabLayout, a CustomViewPager, a SimpleDraweeView, an ImageView, a
 * MySwitchCompat and several TextViews. inflate reads the layout resource, attaches the result to
 * a parent only on request, and then calls bind; bind can also be called directly on a view
 * inflated elsewhere. Lookups run in a fixed order and stop at the first missing id, which is
 * reported by resource name in a NullPointerException, so no partly bound object is ever returned.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout albumHeader;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RelativeLayout centerdiv;

  @NonNull
  public final MySwitchCompat idGuanzhu;

  @NonNull
  public final TextView idIsyc;

  @NonNull
  public final SimpleDraweeView ivAlbumCover;

  @NonNull
  public final ImageView ivAlbumCoverBg;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final CustomViewPager mainViewPager;

  @NonNull
  public final Toolbar recentToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAlbumIntro;

  @NonNull
  public final TextView tvfsnum;

  @NonNull
  public final TextView tvsongnum;

  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout albumHeader, @NonNull FrameLayout bottomContainer,
      @NonNull RelativeLayout centerdiv, @NonNull MySwitchCompat idGuanzhu,
      @NonNull TextView idIsyc, @NonNull SimpleDraweeView ivAlbumCover,
      @NonNull ImageView ivAlbumCoverBg, @NonNull TabLayout mainTabLayout,
      @NonNull CustomViewPager mainViewPager, @NonNull Toolbar recentToolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAlbumIntro, @NonNull TextView tvfsnum,
      @NonNull TextView tvsongnum) {
    this.rootView = rootView;
    this.albumHeader = albumHeader;
    this.bottomContainer = bottomContainer;
    this.centerdiv = centerdiv;
    this.idGuanzhu = idGuanzhu;
    this.idIsyc = idIsyc;
    this.ivAlbumCover = ivAlbumCover;
    this.ivAlbumCoverBg = ivAlbumCoverBg;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.recentToolbar = recentToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAlbumIntro = tvAlbumIntro;
    this.tvfsnum = tvfsnum;
    this.tvsongnum = tvsongnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root given to bind, even when inflate also added it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, since inflating with true returns the parent rather than
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the error path reports the view that broke the chain.
    int id;
    // A break from any lookup skips the constructor call and lands at the resource-name lookup
    // below.
    missingId: {
      id = R.id.album_header;
      // findChildViewById returns null when nothing under rootView has the id; a non-null result
      // is cast to the declared type.
      RelativeLayout albumHeader = ViewBindings.findChildViewById(rootView, id);
      if (albumHeader == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.centerdiv;
      RelativeLayout centerdiv = ViewBindings.findChildViewById(rootView, id);
      if (centerdiv == null) {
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

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      // The view under this id must be a CustomViewPager or a subclass of it, or the assignment
      // throws ClassCastException.
      CustomViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.recent_toolbar;
      Toolbar recentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recentToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAlbumIntro;
      TextView tvAlbumIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumIntro == null) {
        break missingId;
      }

      id = R.id.tvfsnum;
      TextView tvfsnum = ViewBindings.findChildViewById(rootView, id);
      if (tvfsnum == null) {
        break missingId;
      }

      id = R.id.tvsongnum;
      // Example: if only tvsongnum is missing, thirteen lookups succeed, id is R.id.tvsongnum at
      // the break, and the message ends with id/tvsongnum.
      TextView tvsongnum = ViewBindings.findChildViewById(rootView, id);
      if (tvsongnum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if activity_album's top element is not a
      // ConstraintLayout.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, albumHeader, bottomContainer,
          centerdiv, idGuanzhu, idIsyc, ivAlbumCover, ivAlbumCoverBg, mainTabLayout, mainViewPager,
          recentToolbar, toolbarTitle, tvAlbumIntro, tvfsnum, tvsongnum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to the resource name, giving "Missing
    // required view with ID: " followed by package:id/tvsongnum in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
