/*
 * Binds music_frag_layout, whose only bound view is its LinearLayout root. With no child lookups,
 * bind can fail only on a null root or a root of the wrong type.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.e5837972.kgt.R;

public final class MusicFragLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MusicFragLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_frag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. Casting null succeeds, so
    // without this check the holder would store a null root instead of failing with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MusicFragLayoutBinding((LinearLayout) rootView);
  }
}
