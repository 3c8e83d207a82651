/*
 * Wraps one inflated province_list_item layout, holding its root RelativeLayout, two TextViews and
 * an ImageView. inflate turns the resource into a view tree and passes it to bind. bind finds each
 * child by id and then casts the root to build the instance. A missing child makes bind throw a
 * NullPointerException naming the id, so returned instances have no null fields.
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

public final class ProvinceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView provinceCount;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final ImageView rightArrow;

  private ProvinceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView provinceCount, @NonNull TextView provinceTv,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.provinceCount = provinceCount;
    this.provinceTv = provinceTv;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflated root receive that parent's layout parameters. When
   * attachToParent is true, the parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProvinceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.province_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceListItemBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup in order, count then name then arrow, so the break leaves it holding
    // the first id that was not found.
    missingId: {
      id = R.id.province_count;
      TextView provinceCount = ViewBindings.findChildViewById(rootView, id);
      if (provinceCount == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a RelativeLayout then
      // raises ClassCastException rather than the missing-id error.
      return new ProvinceListItemBinding((RelativeLayout) rootView, provinceCount, provinceTv,
          rightArrow);
    }
    // This line only runs after a break; getResourceName supplies a readable name for the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
