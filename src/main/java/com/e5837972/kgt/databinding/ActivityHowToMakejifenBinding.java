/*
 * Binds the activity_how_to_makejifen layout, whose root is a LinearLayout. The root holds a
 * toolbar with a title, a ScrollView, two inner LinearLayouts, a button and a FrameLayout
 * container. inflate builds the tree and passes it to bind, which finds seven children by id in a
 * fixed order. If all seven are found, bind builds the binding; otherwise it throws a
 * NullPointerException naming the first one absent. None of these fields is the root itself, so
 * the root is reachable only through getRoot.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class ActivityHowToMakejifenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final Button btnSeelog;

  @NonNull
  public final LinearLayout mySetplaybox;

  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final LinearLayout settingsEqualizer;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityHowToMakejifenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull Button btnSeelog,
      @NonNull LinearLayout mySetplaybox, @NonNull ScrollView pagescroll,
      @NonNull Toolbar settingToolbar, @NonNull LinearLayout settingsEqualizer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnSeelog = btnSeelog;
    this.mySetplaybox = mySetplaybox;
    this.pagescroll = pagescroll;
    this.settingToolbar = settingToolbar;
    this.settingsEqualizer = settingsEqualizer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToMakejifenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToMakejifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching follows manually, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_how_to_makejifen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToMakejifenBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: bottom_container, btn_seelog, my_setplaybox, pagescroll, setting_toolbar,
    // settings_equalizer, toolbar_title. id is reassigned before each lookup, so after a break it
    // names the first child not found.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_seelog;
      Button btnSeelog = ViewBindings.findChildViewById(rootView, id);
      if (btnSeelog == null) {
        break missingId;
      }

      id = R.id.my_setplaybox;
      LinearLayout mySetplaybox = ViewBindings.findChildViewById(rootView, id);
      if (mySetplaybox == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.settings_equalizer;
      LinearLayout settingsEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (settingsEqualizer == null) {
        break missingId;
      }

      // R.id.toolbar_title is the same id constant that ActivityH5Binding looks up. Each binding
      // searches only the subtree under its own root, so the two layouts can reuse the id.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type causes a
      // ClassCastException after all seven lookups pass.
      return new ActivityHowToMakejifenBinding((LinearLayout) rootView, bottomContainer, btnSeelog,
          mySetplaybox, pagescroll, settingToolbar, settingsEqualizer, toolbarTitle);
    }
    // For example, if btn_seelog is absent, the message ends with a name of the form
    // package:id/btn_seelog, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
