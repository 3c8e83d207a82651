package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * A view LayoutBinding object that provides stable access to the views
 * that have IDs in the corresponding layout.
 *
 * <p>Instances of generated View LayoutBinding classes implement {@link ViewBinding}.
 * Binding instances should be obtained via
 * the static {@code inflate()} methods on each View LayoutBinding class.
 */
public final class DownNotificationBinding implements ViewBinding {
  /**
   * The same object is also exposed as the public field layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadper;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textper;

  /**
   * rootView and layout always refer to the same RelativeLayout.
   */
  private DownNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadper, @NonNull RelativeLayout layout, @NonNull TextView text,
      @NonNull TextView textper) {
    this.rootView = rootView;
    this.downloadper = downloadper;
    this.layout = layout;
    this.text = text;
    this.textper = textper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind gets the inflated root rather than the
    // parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.down_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order and stop at the first absent id, so only one missing view is
      // reported per call.
      id = R.id.downloadper;
      ProgressBar downloadper = ViewBindings.findChildViewById(rootView, id);
      if (downloadper == null) {
        break missingId;
      }

      // This field names the root itself. findChildViewById searches only below the view it is
      // given and never matches it, so the root is taken by cast instead of by lookup.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textper;
      TextView textper = ViewBindings.findChildViewById(rootView, id);
      if (textper == null) {
        break missingId;
      }

      return new DownNotificationBinding((RelativeLayout) rootView, downloadper, layout, text,
          textper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
