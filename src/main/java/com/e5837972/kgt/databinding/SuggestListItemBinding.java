/*
 * Binds the suggestion list row layout, a RelativeLayout holding a LinearLayout and four
 * TextViews, to typed fields. A caller either inflates through inflate or passes an existing root
 * to bind; both paths end in bind. bind looks up each of the five children by id and either
 * returns a binding holding all of them or throws naming the first one absent. The fields are
 * final and set once by the private constructor, so a binding always refers to the views it was
 * made from.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class SuggestListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idAddtime;

  @NonNull
  public final TextView idAnswercontnt;

  @NonNull
  public final TextView idNum;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final LinearLayout topdiv;

  /**
   * Private, so the only way in is bind, which has checked every argument first.
   */
  private SuggestListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView idAddtime,
      @NonNull TextView idAnswercontnt, @NonNull TextView idNum, @NonNull TextView idTitle,
      @NonNull LinearLayout topdiv) {
    this.rootView = rootView;
    this.idAddtime = idAddtime;
    this.idAnswercontnt = idAnswercontnt;
    this.idNum = idNum;
    this.idTitle = idTitle;
    this.topdiv = topdiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when it will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggest_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestListItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one, so on a break it names the view
      // that failed.
      id = R.id.id_addtime;
      TextView idAddtime = ViewBindings.findChildViewById(rootView, id);
      if (idAddtime == null) {
        break missingId;
      }

      id = R.id.id_answercontnt;
      TextView idAnswercontnt = ViewBindings.findChildViewById(rootView, id);
      if (idAnswercontnt == null) {
        break missingId;
      }

      id = R.id.id_num;
      TextView idNum = ViewBindings.findChildViewById(rootView, id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.topdiv;
      LinearLayout topdiv = ViewBindings.findChildViewById(rootView, id);
      if (topdiv == null) {
        break missingId;
      }

      return new SuggestListItemBinding((RelativeLayout) rootView, idAddtime, idAnswercontnt, idNum,
          idTitle, topdiv);
    }
    // E.g. with id_addtime and id_answercontnt found but id_num absent, id is R.id.id_num and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
