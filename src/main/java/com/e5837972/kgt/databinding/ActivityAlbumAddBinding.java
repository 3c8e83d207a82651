/*
 * Binds the activity_album_add layout, whose root must be a ConstraintLayout, to twelve final view
 * fields: edit texts, a button, labels, relative layouts, a RecyclerView and a SimpleDraweeView.
 * Callers either use inflate, which builds the tree from the layout resource and passes its root
 * to bind, or call bind on a view that is already inflated. bind resolves the ids in a fixed order
 * and throws on the first one it cannot find, so a binding that is returned has every field set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityAlbumAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText albumpic;

  @NonNull
  public final TextView btnAddsong;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText content;

  @NonNull
  public final RelativeLayout infopanel;

  @NonNull
  public final TextView listtext;

  @NonNull
  public final SimpleDraweeView myUpic;

  @NonNull
  public final RecyclerView pageRecycler;

  @NonNull
  public final RelativeLayout pannelImage;

  @NonNull
  public final TextView selectAlbumTips;

  @NonNull
  public final EditText title;

  @NonNull
  public final RelativeLayout toppannel;

  /**
   * Only bind calls this, and only once all twelve lookups have returned non-null views.
   */
  private ActivityAlbumAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText albumpic,
      @NonNull TextView btnAddsong, @NonNull Button btnSubmit, @NonNull EditText content,
      @NonNull RelativeLayout infopanel, @NonNull TextView listtext,
      @NonNull SimpleDraweeView myUpic, @NonNull RecyclerView pageRecycler,
      @NonNull RelativeLayout pannelImage, @NonNull TextView selectAlbumTips,
      @NonNull EditText title, @NonNull RelativeLayout toppannel) {
    this.rootView = rootView;
    this.albumpic = albumpic;
    this.btnAddsong = btnAddsong;
    this.btnSubmit = btnSubmit;
    this.content = content;
    this.infopanel = infopanel;
    this.listtext = listtext;
    this.myUpic = myUpic;
    this.pageRecycler = pageRecycler;
    this.pannelImage = pannelImage;
    this.selectAlbumTips = selectAlbumTips;
    this.title = title;
    this.toppannel = toppannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout passed to bind; it is returned in place of the parent even when inflate
    // attached it.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflate would otherwise return the parent;
    // parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.activity_album_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumAddBinding bind(@NonNull View rootView) {
    // Updated before each search so the error path below knows which id failed.
    int id;
    // Control falls out of this block only through a break, which means some view was missing.
    missingId: {
      id = R.id.albumpic;
      // Returns null if no view under rootView carries this id; otherwise the result is cast to
      // EditText, which throws ClassCastException if the layout declares another type under that
      // id.
      EditText albumpic = ViewBindings.findChildViewById(rootView, id);
      if (albumpic == null) {
        break missingId;
      }

      id = R.id.btn_addsong;
      TextView btnAddsong = ViewBindings.findChildViewById(rootView, id);
      if (btnAddsong == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infopanel;
      RelativeLayout infopanel = ViewBindings.findChildViewById(rootView, id);
      if (infopanel == null) {
        break missingId;
      }

      id = R.id.listtext;
      TextView listtext = ViewBindings.findChildViewById(rootView, id);
      if (listtext == null) {
        break missingId;
      }

      id = R.id.my_upic;
      SimpleDraweeView myUpic = ViewBindings.findChildViewById(rootView, id);
      if (myUpic == null) {
        break missingId;
      }

      id = R.id.page_recycler;
      RecyclerView pageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageRecycler == null) {
        break missingId;
      }

      id = R.id.pannel_image;
      RelativeLayout pannelImage = ViewBindings.findChildViewById(rootView, id);
      if (pannelImage == null) {
        break missingId;
      }

      id = R.id.select_album_tips;
      TextView selectAlbumTips = ViewBindings.findChildViewById(rootView, id);
      if (selectAlbumTips == null) {
        break missingId;
      }

      id = R.id.title;
      // Example: with every earlier view present but title missing, the break leaves id equal to
      // R.id.title, and toppannel is never searched.
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toppannel;
      RelativeLayout toppannel = ViewBindings.findChildViewById(rootView, id);
      if (toppannel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new ActivityAlbumAddBinding((ConstraintLayout) rootView, albumpic, btnAddsong,
          btnSubmit, content, infopanel, listtext, myUpic, pageRecycler, pannelImage,
          selectAlbumTips, title, toppannel);
    }
    // Converts the failed numeric id back to its resource name for the message, for example
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException for any missing view, so nothing forces them
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
