/*
 * Gives typed fields for the views of the fragment_xm_sort layout. Its root is a
 * PullToRefreshLayout holding a PullableScrollView, a RecyclerView, three LinearLayout panels, a
 * RelativeLayout, an ImageView and four TextViews. inflate builds the tree and hands it to bind.
 * bind looks up eleven children by id in a fixed order and builds the binding only if all are
 * present; otherwise it throws, naming the first one missing. The root is stored twice, as
 * rootView for getRoot() and as refreshView; both are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout;
import com.e5837972.kgt.pushrefresh.pullableview.PullableScrollView;

/**
 * All fields are final and non-null once built; the class holds no state beyond these view
 * references.
 */
public final class FragmentXmSortBinding implements ViewBinding {
  @NonNull
  private final PullToRefreshLayout rootView;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final TextView animText;

  @NonNull
  public final RecyclerView hotBooksRecycler;

  @NonNull
  public final TextView hottestRankTv;

  @NonNull
  public final PullableScrollView listscroll;

  @NonNull
  public final LinearLayout nowloading;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by searching for an id.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView xmloadingtext;

  @NonNull
  public final LinearLayout xmloadpanel;

  @NonNull
  public final RelativeLayout xmsortlist;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private FragmentXmSortBinding(@NonNull PullToRefreshLayout rootView, @NonNull ImageView animImage,
      @NonNull TextView animText, @NonNull RecyclerView hotBooksRecycler,
      @NonNull TextView hottestRankTv, @NonNull PullableScrollView listscroll,
      @NonNull LinearLayout nowloading, @NonNull LinearLayout nullpanel,
      @NonNull TextView nulltext, @NonNull PullToRefreshLayout refreshView,
      @NonNull TextView xmloadingtext, @NonNull LinearLayout xmloadpanel,
      @NonNull RelativeLayout xmsortlist) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.animText = animText;
    this.hotBooksRecycler = hotBooksRecycler;
    this.hottestRankTv = hottestRankTv;
    this.listscroll = listscroll;
    this.nowloading = nowloading;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.refreshView = refreshView;
    this.xmloadingtext = xmloadingtext;
    this.xmloadpanel = xmloadpanel;
    this.xmsortlist = xmsortlist;
  }

  @Override
  @NonNull
  public PullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXmSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXmSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here because the inflater is always told not
    // to attach.
    View root = inflater.inflate(R.layout.fragment_xm_sort, parent, false);
    // Attaching happens through addView, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXmSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the missing view.
    // Example: with anim_image present but anim_text absent, the block exits at the second lookup
    // and hot_books_recycler and later ids are never searched.
    missingId: {
      id = R.id.anim_image;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.anim_text;
      TextView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.hot_books_recycler;
      RecyclerView hotBooksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotBooksRecycler == null) {
        break missingId;
      }

      id = R.id.hottest_rank_tv;
      TextView hottestRankTv = ViewBindings.findChildViewById(rootView, id);
      if (hottestRankTv == null) {
        break missingId;
      }

      id = R.id.listscroll;
      PullableScrollView listscroll = ViewBindings.findChildViewById(rootView, id);
      if (listscroll == null) {
        break missingId;
      }

      id = R.id.nowloading;
      LinearLayout nowloading = ViewBindings.findChildViewById(rootView, id);
      if (nowloading == null) {
        break missingId;
      }

      id = R.id.nullpanel;
      LinearLayout nullpanel = ViewBindings.findChildViewById(rootView, id);
      if (nullpanel == null) {
        break missingId;
      }

      id = R.id.nulltext;
      TextView nulltext = ViewBindings.findChildViewById(rootView, id);
      if (nulltext == null) {
        break missingId;
      }

      // No lookup and no id update here; a root that is not a PullToRefreshLayout throws
      // ClassCastException after eight lookups have succeeded.
      PullToRefreshLayout refreshView = (PullToRefreshLayout) rootView;

      id = R.id.xmloadingtext;
      TextView xmloadingtext = ViewBindings.findChildViewById(rootView, id);
      if (xmloadingtext == null) {
        break missingId;
      }

      id = R.id.xmloadpanel;
      LinearLayout xmloadpanel = ViewBindings.findChildViewById(rootView, id);
      if (xmloadpanel == null) {
        break missingId;
      }

      id = R.id.xmsortlist;
      RelativeLayout xmsortlist = ViewBindings.findChildViewById(rootView, id);
      if (xmsortlist == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object as
      // refreshView.
      return new FragmentXmSortBinding((PullToRefreshLayout) rootView, animImage, animText,
          hotBooksRecycler, hottestRankTv, listscroll, nowloading, nullpanel, nulltext, refreshView,
          xmloadingtext, xmloadpanel, xmsortlist);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
