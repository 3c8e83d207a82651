/*
 * Binds the suggestion detail layout. bind collects a toolbar, several text views and the root,
 * and the private constructor stores them as final fields. The root fills two fields, rootView and
 * idContainer, because it is cast rather than looked up. Inflation goes through
 * R.layout.activity_suggest_info with attachToRoot false, and any absent required child makes bind
 * throw before a binding exists.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivitySuggestInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar downloadToolbar;

  @NonNull
  public final TextView idAddtime;

  @NonNull
  public final TextView idAnswer;

  @NonNull
  public final TextView idAnswertime;

  /**
   * Same object as the root; bind sets it from a cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout idContainer;

  @NonNull
  public final TextView idJieshao;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Seven parameters are TextView, so a swapped pair such as idAddtime and idAnswertime still
   * compiles; bind's call must follow this order.
   */
  private ActivitySuggestInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar downloadToolbar, @NonNull TextView idAddtime, @NonNull TextView idAnswer,
      @NonNull TextView idAnswertime, @NonNull RelativeLayout idContainer,
      @NonNull TextView idJieshao, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.downloadToolbar = downloadToolbar;
    this.idAddtime = idAddtime;
    this.idAnswer = idAnswer;
    this.idAnswertime = idAnswertime;
    this.idContainer = idContainer;
    this.idJieshao = idJieshao;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below does that when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_suggest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // With download_toolbar and id_addtime present but id_answer missing, id is R.id.id_answer at
    // the break, id_answertime and the later lookups never run, and the exception names id_answer.
    missingId: {
      id = R.id.download_toolbar;
      Toolbar downloadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadToolbar == null) {
        break missingId;
      }

      id = R.id.id_addtime;
      TextView idAddtime = ViewBindings.findChildViewById(rootView, id);
      if (idAddtime == null) {
        break missingId;
      }

      id = R.id.id_answer;
      TextView idAnswer = ViewBindings.findChildViewById(rootView, id);
      if (idAnswer == null) {
        break missingId;
      }

      id = R.id.id_answertime;
      TextView idAnswertime = ViewBindings.findChildViewById(rootView, id);
      if (idAnswertime == null) {
        break missingId;
      }

      // findChildViewById checks only the root's children and their descendants, so the root is
      // taken directly. A root that is not a RelativeLayout throws ClassCastException here, before
      // id_jieshao is checked.
      RelativeLayout idContainer = (RelativeLayout) rootView;

      id = R.id.id_jieshao;
      TextView idJieshao = ViewBindings.findChildViewById(rootView, id);
      if (idJieshao == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and idContainer receive the same object, so later changes through either field
      // affect the one root view.
      return new ActivitySuggestInfoBinding((RelativeLayout) rootView, downloadToolbar, idAddtime,
          idAnswer, idAnswertime, idContainer, idJieshao, textView1, textView2, toolbarTitle);
    }
    // getResourceName gives the package:type/name string for the last ID tried, which the message
    // then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
