/*
 * Finds the photo button, the Fresco SimpleDraweeView and the toolbar of the activity_uploadimage
 * layout by id and keeps them in final fields. inflate builds the layout and passes its root to
 * bind. bind checks btn_selphoto, my_upic and setting_toolbar in that order and returns a binding
 * only when all three exist. Otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.activity_uploadimage, where the member picks a new photo.
 */
public final class ActivityUploadimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelphoto;

  @NonNull
  public final SimpleDraweeView myUpic;

  /**
   * The AndroidX appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar under
   * setting_toolbar would fail the typed lookup.
   */
  @NonNull
  public final Toolbar settingToolbar;

  private ActivityUploadimageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelphoto,
      @NonNull SimpleDraweeView myUpic, @NonNull Toolbar settingToolbar) {
    this.rootView = rootView;
    this.btnSelphoto = btnSelphoto;
    this.myUpic = myUpic;
    this.settingToolbar = settingToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout parameters during inflation and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityUploadimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uploadimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens after all three lookups.
   */
  @NonNull
  public static ActivityUploadimageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.btn_selphoto;
      Button btnSelphoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelphoto == null) {
        break missingId;
      }

      id = R.id.my_upic;
      SimpleDraweeView myUpic = ViewBindings.findChildViewById(rootView, id);
      if (myUpic == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      return new ActivityUploadimageBinding((LinearLayout) rootView, btnSelphoto, myUpic,
          settingToolbar);
    }
    // The full resource name, one ending in id/my_upic when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
