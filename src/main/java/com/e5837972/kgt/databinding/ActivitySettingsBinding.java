/*
 * Wraps the settings screen layout in one object whose final fields hold its views, so callers
 * reach each view without doing their own lookups. Either inflate overload reads
 * R.layout.activity_settings and hands the root to bind. bind finds every required child, stops at
 * the first absent one, and passes all of them to the private constructor. The binding keeps only
 * these references, set once, and holds no other state.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.commons.views.MySwitchCompat;
import com.e5837972.commons.views.MyTextView;
import com.e5837972.kgt.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as settingsScrollview; getRoot returns it typed as ScrollView, so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout settingsCustomizeColorsHolder;

  @NonNull
  public final MyTextView settingsCustomizeColorsLabel;

  @NonNull
  public final RelativeLayout settingsCustomizeWidgetColorsHolder;

  @NonNull
  public final MyTextView settingsCustomizeWidgetColorsLabel;

  @NonNull
  public final LinearLayout settingsHolder;

  @NonNull
  public final MyTextView settingsPurchaseThankYou;

  @NonNull
  public final RelativeLayout settingsPurchaseThankYouHolder;

  /**
   * Not found by lookup: bind casts the root itself into this field, so it is the root view under
   * a second name.
   */
  @NonNull
  public final ScrollView settingsScrollview;

  @NonNull
  public final MyTextView settingsShowFilename;

  @NonNull
  public final RelativeLayout settingsShowFilenameHolder;

  @NonNull
  public final MyTextView settingsShowFilenameLabel;

  @NonNull
  public final MySwitchCompat settingsSwapPrevNext;

  @NonNull
  public final RelativeLayout settingsSwapPrevNextHolder;

  @NonNull
  public final MySwitchCompat settingsUseEnglish;

  @NonNull
  public final RelativeLayout settingsUseEnglishHolder;

  /**
   * Arguments are positional and several share a type, such as the RelativeLayout holders and the
   * MyTextView labels. A swapped pair still compiles, so bind's call must keep this parameter
   * order.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout settingsCustomizeColorsHolder,
      @NonNull MyTextView settingsCustomizeColorsLabel,
      @NonNull RelativeLayout settingsCustomizeWidgetColorsHolder,
      @NonNull MyTextView settingsCustomizeWidgetColorsLabel,
      @NonNull LinearLayout settingsHolder, @NonNull MyTextView settingsPurchaseThankYou,
      @NonNull RelativeLayout settingsPurchaseThankYouHolder,
      @NonNull ScrollView settingsScrollview, @NonNull MyTextView settingsShowFilename,
      @NonNull RelativeLayout settingsShowFilenameHolder,
      @NonNull MyTextView settingsShowFilenameLabel, @NonNull MySwitchCompat settingsSwapPrevNext,
      @NonNull RelativeLayout settingsSwapPrevNextHolder,
      @NonNull MySwitchCompat settingsUseEnglish,
      @NonNull RelativeLayout settingsUseEnglishHolder) {
    this.rootView = rootView;
    this.settingsCustomizeColorsHolder = settingsCustomizeColorsHolder;
    this.settingsCustomizeColorsLabel = settingsCustomizeColorsLabel;
    this.settingsCustomizeWidgetColorsHolder = settingsCustomizeWidgetColorsHolder;
    this.settingsCustomizeWidgetColorsLabel = settingsCustomizeWidgetColorsLabel;
    this.settingsHolder = settingsHolder;
    this.settingsPurchaseThankYou = settingsPurchaseThankYou;
    this.settingsPurchaseThankYouHolder = settingsPurchaseThankYouHolder;
    this.settingsScrollview = settingsScrollview;
    this.settingsShowFilename = settingsShowFilename;
    this.settingsShowFilenameHolder = settingsShowFilenameHolder;
    this.settingsShowFilenameLabel = settingsShowFilenameLabel;
    this.settingsSwapPrevNext = settingsSwapPrevNext;
    this.settingsSwapPrevNextHolder = settingsSwapPrevNextHolder;
    this.settingsUseEnglish = settingsUseEnglish;
    this.settingsUseEnglishHolder = settingsUseEnglishHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is inflated detached, and its layout parameters from the XML are
   * not resolved against any container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // params for the root, and addView below does the attaching. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated view whose type must be ScrollView, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of the labeled block, skipping the constructor call, and id
    // still holds the ID just tried. For example, if settings_show_filename is absent, id equals
    // R.id.settings_show_filename at the break, the later lookups never run, and the message names
    // that view.
    missingId: {
      id = R.id.settings_customize_colors_holder;
      // ViewBindings.findChildViewById searches through the root's children, so it never matches
      // the root's own ID.
      RelativeLayout settingsCustomizeColorsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeColorsHolder == null) {
        break missingId;
      }

      id = R.id.settings_customize_colors_label;
      MyTextView settingsCustomizeColorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeColorsLabel == null) {
        break missingId;
      }

      id = R.id.settings_customize_widget_colors_holder;
      RelativeLayout settingsCustomizeWidgetColorsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeWidgetColorsHolder == null) {
        break missingId;
      }

      id = R.id.settings_customize_widget_colors_label;
      MyTextView settingsCustomizeWidgetColorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsCustomizeWidgetColorsLabel == null) {
        break missingId;
      }

      id = R.id.settings_holder;
      LinearLayout settingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHolder == null) {
        break missingId;
      }

      id = R.id.settings_purchase_thank_you;
      MyTextView settingsPurchaseThankYou = ViewBindings.findChildViewById(rootView, id);
      if (settingsPurchaseThankYou == null) {
        break missingId;
      }

      id = R.id.settings_purchase_thank_you_holder;
      RelativeLayout settingsPurchaseThankYouHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsPurchaseThankYouHolder == null) {
        break missingId;
      }

      // The root itself fills this field, because a lookup would not match it. A root of another
      // type fails here with ClassCastException, before the show-filename views are checked.
      ScrollView settingsScrollview = (ScrollView) rootView;

      id = R.id.settings_show_filename;
      MyTextView settingsShowFilename = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowFilename == null) {
        break missingId;
      }

      id = R.id.settings_show_filename_holder;
      RelativeLayout settingsShowFilenameHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowFilenameHolder == null) {
        break missingId;
      }

      id = R.id.settings_show_filename_label;
      MyTextView settingsShowFilenameLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowFilenameLabel == null) {
        break missingId;
      }

      id = R.id.settings_swap_prev_next;
      MySwitchCompat settingsSwapPrevNext = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwapPrevNext == null) {
        break missingId;
      }

      id = R.id.settings_swap_prev_next_holder;
      RelativeLayout settingsSwapPrevNextHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwapPrevNextHolder == null) {
        break missingId;
      }

      id = R.id.settings_use_english;
      MySwitchCompat settingsUseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglish == null) {
        break missingId;
      }

      id = R.id.settings_use_english_holder;
      RelativeLayout settingsUseEnglishHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseEnglishHolder == null) {
        break missingId;
      }

      // rootView and settingsScrollview are the same object in this call.
      return new ActivitySettingsBinding((ScrollView) rootView, settingsCustomizeColorsHolder,
          settingsCustomizeColorsLabel, settingsCustomizeWidgetColorsHolder,
          settingsCustomizeWidgetColorsLabel, settingsHolder, settingsPurchaseThankYou,
          settingsPurchaseThankYouHolder, settingsScrollview, settingsShowFilename,
          settingsShowFilenameHolder, settingsShowFilenameLabel, settingsSwapPrevNext,
          settingsSwapPrevNextHolder, settingsUseEnglish, settingsUseEnglishHolder);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
