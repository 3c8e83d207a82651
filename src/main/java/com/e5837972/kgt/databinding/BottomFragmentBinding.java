/*
 * Binds bottom_fragment, whose RelativeLayout root is exposed both through getRoot and as navPlay
 * and contains the custom BottomNavigationBar. bind requires only the mbottomNavigationBar id; if
 * it is absent, a NullPointerException names it.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.BottomNavigationBar;

public final class BottomFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationBar mbottomNavigationBar;

  /**
   * The root view itself, not a child; bind assigns it without any id lookup.
   */
  @NonNull
  public final RelativeLayout navPlay;

  private BottomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationBar mbottomNavigationBar, @NonNull RelativeLayout navPlay) {
    this.rootView = rootView;
    this.mbottomNavigationBar = mbottomNavigationBar;
    this.navPlay = navPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; otherwise the root is inflated
   * detached and then added here by hand.
   */
  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mbottomNavigationBar;
      BottomNavigationBar mbottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (mbottomNavigationBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout; it runs
      // only after the bar was found.
      RelativeLayout navPlay = (RelativeLayout) rootView;

      return new BottomFragmentBinding((RelativeLayout) rootView, mbottomNavigationBar, navPlay);
    }
    // mbottomNavigationBar is the only id checked, so this message can name no other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
