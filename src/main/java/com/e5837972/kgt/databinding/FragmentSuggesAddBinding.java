/*
 * Holds typed references to the views of the fragment_sugges_add layout, whose root is a
 * ConstraintLayout. The inflate overloads build the hierarchy and pass it to bind. bind looks up
 * each required view by id and returns a binding with all fields non-null, or throws naming the
 * first id it could not find. The root is reachable both through getRoot and through idContainer.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

public final class FragmentSuggesAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout idContainer;

  @NonNull
  public final EditText jieshao;

  @NonNull
  public final RadioButton qttypeOne;

  @NonNull
  public final RadioButton qttypeTwo;

  @NonNull
  public final TextView textView1;

  private FragmentSuggesAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout idContainer, @NonNull EditText jieshao,
      @NonNull RadioButton qttypeOne, @NonNull RadioButton qttypeTwo,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.idContainer = idContainer;
    this.jieshao = jieshao;
    this.qttypeOne = qttypeOne;
    this.qttypeTwo = qttypeTwo;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that inflate returns the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sugges_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggesAddBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the first absent view in the order
    // btn_submit, jieshao, qttype_one, qttype_two, textView1.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // idContainer is the root itself, and findChildViewById skips the root, so it is cast
      // instead of searched for; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout idContainer = (ConstraintLayout) rootView;

      id = R.id.jieshao;
      EditText jieshao = ViewBindings.findChildViewById(rootView, id);
      if (jieshao == null) {
        break missingId;
      }

      id = R.id.qttype_one;
      RadioButton qttypeOne = ViewBindings.findChildViewById(rootView, id);
      if (qttypeOne == null) {
        break missingId;
      }

      id = R.id.qttype_two;
      RadioButton qttypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (qttypeTwo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The private root field and idContainer end up as the same object.
      return new FragmentSuggesAddBinding((ConstraintLayout) rootView, btnSubmit, idContainer,
          jieshao, qttypeOne, qttypeTwo, textView1);
    }
    // Only reachable through a break; the int id is turned into its resource name so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
