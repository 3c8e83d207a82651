/*
 * Wraps one inflated playing_list_item layout, holding its root RelativeLayout plus an ImageView
 * and two TextViews. inflate produces the view tree and passes it to bind. bind finds all three
 * children by id before casting the root and calling the private constructor. A missing child
 * stops construction with a NullPointerException that names it, so every field of a returned
 * instance is set.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class PlayingListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idPlayingFlag;

  @NonNull
  public final TextView idSingerTv;

  @NonNull
  public final TextView idTitleTv;

  private PlayingListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idPlayingFlag, @NonNull TextView idSingerTv,
      @NonNull TextView idTitleTv) {
    this.rootView = rootView;
    this.idPlayingFlag = idPlayingFlag;
    this.idSingerTv = idSingerTv;
    this.idTitleTv = idTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must not be
   * null in that case.
   */
  @NonNull
  public static PlayingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout parameters and never attaches on
    // its own.
    View root = inflater.inflate(R.layout.playing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flag, singer, title, and id records the one being tried. If both
    // the singer and the title views are missing, the error names id_singer_tv.
    missingId: {
      id = R.id.id_playing_flag;
      ImageView idPlayingFlag = ViewBindings.findChildViewById(rootView, id);
      if (idPlayingFlag == null) {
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

      // The root cast comes only after all three lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new PlayingListItemBinding((RelativeLayout) rootView, idPlayingFlag, idSingerTv,
          idTitleTv);
    }
    // getResourceName turns the stored id into a name for the exception message; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
