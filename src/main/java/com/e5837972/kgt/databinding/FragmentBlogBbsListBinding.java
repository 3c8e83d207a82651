/*
 * Gives typed access to the views of the fragment_blog_bbs_list layout, so fragment code avoids
 * repeated findViewById calls. Both inflate methods create the layout and then call bind, and
 * callers holding an already inflated root can call bind directly. bind looks up every required
 * child by id and throws as soon as one is absent; otherwise it hands all views to the private
 * constructor, so each public field of a built instance is non-null. The layout root has to be a
 * MySwipeRefreshLayout, and it is exposed both by getRoot and as refreshView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.CustomRecyclerView;
import com.e5837972.kgt.view.MySwipeRefreshLayout;

public final class FragmentBlogBbsListBinding implements ViewBinding {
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
  public final CustomRecyclerView pagelistRecycler;

  /**
   * Not looked up among the children: bind sets this to the root itself, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout sortlist;

  @NonNull
  public final TextView tvSend;

  private FragmentBlogBbsListBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull LinearLayout bbsadd, @NonNull TextView bbsnum, @NonNull ImageView close,
      @NonNull EditText etContent, @NonNull RelativeLayout infopanel,
      @NonNull TextView loadingtext, @NonNull LinearLayout loadpanel, @NonNull FrameLayout mask,
      @NonNull CustomRecyclerView pagelistRecycler, @NonNull MySwipeRefreshLayout refreshView,
      @NonNull ConstraintLayout sortlist, @NonNull TextView tvSend) {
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
    return rootView;
  }

  @NonNull
  public static FragmentBlogBbsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a container; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBbsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the view is added by hand below,
    // so the binding wraps the layout root and not the parent that an attaching inflate would
    // return. parent is still passed so the root gets matching layout params, and it must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blog_bbs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBbsListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the throw.
    missingId: {
      id = R.id.bbsadd;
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
      CustomRecyclerView pagelistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagelistRecycler == null) {
        break missingId;
      }

      // The root doubles as refreshView, and the cast throws ClassCastException if the inflated
      // root is of another type.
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

      // Reached only when all eleven child lookups returned a view. The root is cast a second time
      // for the private rootView field.
      return new FragmentBlogBbsListBinding((MySwipeRefreshLayout) rootView, bbsadd, bbsnum, close,
          etContent, infopanel, loadingtext, loadpanel, mask, pagelistRecycler, refreshView,
          sortlist, tvSend);
    }
    // The numeric id of the first failed lookup is turned into its readable resource name for the
    // message. For example, if only tv_send is absent, the ten earlier lookups pass and the
    // exception names tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
