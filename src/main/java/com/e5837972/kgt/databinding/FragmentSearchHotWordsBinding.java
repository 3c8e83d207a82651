/*
 * Gives typed access to the views of the fragment_search_hot_words layout, whose root is a
 * LinearLayout. The layout holds a history-delete button, two frame containers for history and hot
 * words, and two tip labels. bind finds each child by id and casts the root for hotWordsFrame,
 * returning a binding only when all are found. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class FragmentSearchHotWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHistoryDel;

  @NonNull
  public final FrameLayout historyWords;

  @NonNull
  public final FrameLayout hotWords;

  /**
   * The same LinearLayout as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout hotWordsFrame;

  @NonNull
  public final TextView textHistorywordsTips;

  @NonNull
  public final TextView textHotwordsTips;

  private FragmentSearchHotWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHistoryDel, @NonNull FrameLayout historyWords,
      @NonNull FrameLayout hotWords, @NonNull LinearLayout hotWordsFrame,
      @NonNull TextView textHistorywordsTips, @NonNull TextView textHotwordsTips) {
    this.rootView = rootView;
    this.btnHistoryDel = btnHistoryDel;
    this.historyWords = historyWords;
    this.hotWords = hotWords;
    this.hotWordsFrame = hotWordsFrame;
    this.textHistorywordsTips = textHistorywordsTips;
    this.textHotwordsTips = textHotwordsTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is attached on the next
    // line when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHotWordsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the first missing id out of the block.
    // For example, if hot_words is absent, btn_history_del and history_words pass, id ends as
    // R.id.hot_words, and the tip labels are not checked.
    missingId: {
      id = R.id.btn_history_del;
      ImageView btnHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDel == null) {
        break missingId;
      }

      id = R.id.history_words;
      FrameLayout historyWords = ViewBindings.findChildViewById(rootView, id);
      if (historyWords == null) {
        break missingId;
      }

      id = R.id.hot_words;
      FrameLayout hotWords = ViewBindings.findChildViewById(rootView, id);
      if (hotWords == null) {
        break missingId;
      }

      // The root itself, not a descendant, so it is cast rather than searched for; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout hotWordsFrame = (LinearLayout) rootView;

      id = R.id.text_historywords_tips;
      TextView textHistorywordsTips = ViewBindings.findChildViewById(rootView, id);
      if (textHistorywordsTips == null) {
        break missingId;
      }

      id = R.id.text_hotwords_tips;
      TextView textHotwordsTips = ViewBindings.findChildViewById(rootView, id);
      if (textHotwordsTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so each field of the result is non-null.
      return new FragmentSearchHotWordsBinding((LinearLayout) rootView, btnHistoryDel, historyWords,
          hotWords, hotWordsFrame, textHistorywordsTips, textHotwordsTips);
    }
    // Runs only after a break and maps the failed id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
