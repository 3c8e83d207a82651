/*
 * Binds the views of the fragment_songbbs_list layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves eleven child views by id in a fixed order. It either returns a binding holding every
 * one of them or throws at the first one that is absent, so a returned instance never has a null
 * field. The root is a MySwipeRefreshLayout and is exposed both through getRoot and as
 * refreshView.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

/**
 * Songbbs评论列表Binding
 */
public final class FragmentSongbbsListBinding implements ViewBinding {

  /**
   * 根布局视图
   */
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bbsadd;

  @NonNull
  public final TextView bbsnum;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout infopanel;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final RecyclerView pagelistRecycler;

  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, and only after every view has been found, so each argument is non-null;
   * the fields are final and cannot be repointed later.
   */
  private FragmentSongbbsListBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull LinearLayout bbsadd, @NonNull TextView bbsnum, @NonNull ImageView close,
      @NonNull EditText etContent, @NonNull RelativeLayout infopanel,
      @NonNull TextView loadingtext, @NonNull LinearLayout loadpanel,
      @NonNull FrameLayout mask, @NonNull RecyclerView pagelistRecycler,
      @NonNull MySwipeRefreshLayout refreshView, @NonNull ConstraintLayout sortlist,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bbsadd = bbsadd;
    this.bbsnum = bbsnum;
    this.close = close;
    this.etContent = etContent;
    this.infopanel = infopanel;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.mask = mask;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    // Returns the same object that refreshView holds, already typed as MySwipeRefreshLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSongbbsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongbbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment is always
    // false here so that inflate returns the layout's own root rather than the parent; when
    // attachToParent is true the parent must be non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_songbbs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongbbsListBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break leaves the labelled block it still holds the
    // id of the first view not found; the order of the checks decides which id is reported when
    // several are absent.
    int id;
    missingId: {
      id = R.id.bbsadd;
      // findChildViewById searches below rootView, skipping rootView itself, and yields null when
      // no view with that id exists.
      LinearLayout bbsadd = ViewBindings.findChildViewById(rootView, id);
      if (bbsadd == null) {
        break missingId;
      }

      id = R.id.bbsnum;
      TextView bbsnum = ViewBindings.findChildViewById(rootView, id);
      if (bbsnum == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_Content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.infopanel;
      RelativeLayout infopanel = ViewBindings.findChildViewById(rootView, id);
      if (infopanel == null) {
        break missingId;
      }

      id = R.id.loadingtext;
      TextView loadingtext = ViewBindings.findChildViewById(rootView, id);
      if (loadingtext == null) {
        break missingId;
      }

      id = R.id.loadpanel;
      LinearLayout loadpanel = ViewBindings.findChildViewById(rootView, id);
      if (loadpanel == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // refreshView is the root itself, so it gets no lookup and no null check; a root of any
      // other type ends in ClassCastException here rather than in the missing-view error.
      MySwipeRefreshLayout refreshView = (MySwipeRefreshLayout) rootView;

      id = R.id.sortlist;
      ConstraintLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is passed as both the private
      // root and refreshView, so those two fields hold one object.
      return new FragmentSongbbsListBinding((MySwipeRefreshLayout) rootView, bbsadd, bbsnum,
          close, etContent, infopanel, loadingtext, loadpanel, mask, pagelistRecycler,
          refreshView, sortlist, tvSend);
    }
    // Runs only after a break; getResourceName turns the int id into a full name of the form
    // package:id/tv_send, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
