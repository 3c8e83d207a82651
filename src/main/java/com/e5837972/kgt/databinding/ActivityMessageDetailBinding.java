/*
 * Turns the activity_message_detail layout into one object that holds a typed reference to each of
 * its required views. The inflate methods inflate the layout, attach it to a parent if asked, and
 * hand the root to bind. bind looks up each child by ID and passes the results to the private
 * constructor. The refresh_bottom and refresh_head views are wrapped in their own binding objects
 * rather than held as plain views. Every field is final and set once, so an instance always points
 * at the views of the one hierarchy it was built from.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.e5837972.kgt.R;
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout;
import com.e5837972.kgt.pushrefresh.pullableview.PullableScrollView;
import com.e5837972.kgt.view.DotView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final DotView dv;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final PullableScrollView listscroll;

  @NonNull
  public final LinearLayout llButtomFunc;

  @NonNull
  public final TextView loadingtext;

  @NonNull
  public final LinearLayout loadpanel;

  @NonNull
  public final LinearLayout msgpanel;

  @NonNull
  public final LinearLayout nullpanel;

  @NonNull
  public final TextView nulltext;

  @NonNull
  public final LinearLayout pagebottom;

  @NonNull
  public final RecyclerView pagelistRecycler;

  /**
   * A nested binding, not a View, so the views inside the bottom refresh area are reached through
   * this object's own fields.
   */
  @NonNull
  public final RefreshBottomBinding refreshBottom;

  @NonNull
  public final RefreshHeadBinding refreshHead;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout sortlist;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpFunc;

  /**
   * Does no checks of its own and relies on bind having confirmed that every argument is non-null,
   * so bind is the only way to create an instance.
   */
  private ActivityMessageDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAudio,
      @NonNull Button btnSend, @NonNull DotView dv, @NonNull EditText etContent,
      @NonNull LinearLayout flBottom, @NonNull ImageView ivAdd, @NonNull ImageView ivAudio,
      @NonNull ImageView ivEmo, @NonNull PullableScrollView listscroll,
      @NonNull LinearLayout llButtomFunc, @NonNull TextView loadingtext,
      @NonNull LinearLayout loadpanel, @NonNull LinearLayout msgpanel, @NonNull LinearLayout nullpanel,
      @NonNull TextView nulltext, @NonNull LinearLayout pagebottom,
      @NonNull RecyclerView pagelistRecycler, @NonNull RefreshBottomBinding refreshBottom,
      @NonNull RefreshHeadBinding refreshHead, @NonNull PullToRefreshLayout refreshView,
      @NonNull RelativeLayout sortlist, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ViewPager vpFunc) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.dv = dv;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.listscroll = listscroll;
    this.llButtomFunc = llButtomFunc;
    this.loadingtext = loadingtext;
    this.loadpanel = loadpanel;
    this.msgpanel = msgpanel;
    this.nullpanel = nullpanel;
    this.nulltext = nulltext;
    this.pagebottom = pagebottom;
    this.pagelistRecycler = pagelistRecycler;
    this.refreshBottom = refreshBottom;
    this.refreshHead = refreshHead;
    this.refreshView = refreshView;
    this.sortlist = sortlist;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpFunc = vpFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and is
    // returned detached, to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. The parent, when
    // given, is still passed so the inflater can build layout params that suit it. If
    // attachToParent is true, parent must be non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a missing view throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A successful lookup of every view returns from inside this labeled block. Any break jumps
    // past the return to the code after the block, and id still holds the ID that failed. For
    // example, if btnAudio and btnSend are found but dv is not, the break happens while id is
    // R.id.dv, so the message names dv.
    missingId: {
      id = R.id.btnAudio;
      // The search starts below rootView, so the root is never matched against its own ID. A view
      // with the right ID but a different class would fail on the implicit cast here rather than
      // on the null check.
      Button btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dv;
      DotView dv = ViewBindings.findChildViewById(rootView, id);
      if (dv == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      LinearLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.listscroll;
      PullableScrollView listscroll = ViewBindings.findChildViewById(rootView, id);
      if (listscroll == null) {
        break missingId;
      }

      id = R.id.llButtomFunc;
      LinearLayout llButtomFunc = ViewBindings.findChildViewById(rootView, id);
      if (llButtomFunc == null) {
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

      id = R.id.msgpanel;
      LinearLayout msgpanel = ViewBindings.findChildViewById(rootView, id);
      if (msgpanel == null) {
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

      id = R.id.pagebottom;
      LinearLayout pagebottom = ViewBindings.findChildViewById(rootView, id);
      if (pagebottom == null) {
        break missingId;
      }

      id = R.id.pagelist_recycler;
      RecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_bottom;
      // Fetched as a plain View because only its nested binding is stored. The nested binding is
      // built straight after the null check below.
      View refreshBottom = ViewBindings.findChildViewById(rootView, id);
      if (refreshBottom == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view is missing, this object is thrown away
      // along with the partial results.
      RefreshBottomBinding binding_refreshBottom = RefreshBottomBinding.bind(refreshBottom);

      id = R.id.refresh_head;
      View refreshHead = ViewBindings.findChildViewById(rootView, id);
      if (refreshHead == null) {
        break missingId;
      }
      // Same pattern as the bottom area: a null check first, then the nested binding is made from
      // the found view.
      RefreshHeadBinding binding_refreshHead = RefreshHeadBinding.bind(refreshHead);

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.sortlist;
      RelativeLayout sortlist = ViewBindings.findChildViewById(rootView, id);
      if (sortlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vpFunc;
      ViewPager vpFunc = ViewBindings.findChildViewById(rootView, id);
      if (vpFunc == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. If the layout's top view were any other type, this would
      // throw a ClassCastException even though every child was found.
      return new ActivityMessageDetailBinding((RelativeLayout) rootView, btnAudio, btnSend, dv,
          etContent, flBottom, ivAdd, ivAudio, ivEmo, listscroll, llButtomFunc, loadingtext,
          loadpanel, msgpanel, nullpanel, nulltext, pagebottom, pagelistRecycler,
          binding_refreshBottom, binding_refreshHead, refreshView, sortlist, toolbar, toolbarTitle,
          vpFunc);
    }
    // Turns the int ID into a readable resource name of the form package:type/name for the error
    // message. It is reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the method's non-null return promise. The
    // caller learns which ID is missing, not how many others are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
