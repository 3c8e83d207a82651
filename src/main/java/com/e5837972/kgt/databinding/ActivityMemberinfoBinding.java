/*
 * Gives typed, non-null access to the views of the activity_memberinfo layout, so callers need no
 * findViewById calls or casts. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up every required child by id in a fixed order. It either builds the
 * binding from all of them or throws at the first one that is absent, so a returned instance never
 * holds a null field. All fields are final and set once in the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMemberinfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the same object
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView changUpic;

  @NonNull
  public final TextView idGroupname;

  @NonNull
  public final TextView idInstr;

  @NonNull
  public final ImageView idInstrEdit;

  @NonNull
  public final TextView idPetname;

  @NonNull
  public final ImageView idPetnameEdit;

  @NonNull
  public final TextView idUsername;

  @NonNull
  public final ImageView idUsernameEdit;

  @NonNull
  public final TextView idVipendtime;

  @NonNull
  public final LinearLayout myEditinfoBtn;

  @NonNull
  public final LinearLayout myGroupname;

  @NonNull
  public final LinearLayout myInstr;

  @NonNull
  public final LinearLayout myPetname;

  /**
   * Typed as SimpleDraweeView, so a view of another class under my_upic makes bind throw
   * ClassCastException at its assignment rather than the missing-view exception.
   */
  @NonNull
  public final SimpleDraweeView myUpic;

  @NonNull
  public final LinearLayout myUsername;

  @NonNull
  public final LinearLayout myVipendtime;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameters follow the same order in which bind passes the views.
   */
  private ActivityMemberinfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView changUpic,
      @NonNull TextView idGroupname, @NonNull TextView idInstr, @NonNull ImageView idInstrEdit,
      @NonNull TextView idPetname, @NonNull ImageView idPetnameEdit, @NonNull TextView idUsername,
      @NonNull ImageView idUsernameEdit, @NonNull TextView idVipendtime,
      @NonNull LinearLayout myEditinfoBtn, @NonNull LinearLayout myGroupname,
      @NonNull LinearLayout myInstr, @NonNull LinearLayout myPetname,
      @NonNull SimpleDraweeView myUpic, @NonNull LinearLayout myUsername,
      @NonNull LinearLayout myVipendtime, @NonNull Toolbar settingToolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.changUpic = changUpic;
    this.idGroupname = idGroupname;
    this.idInstr = idInstr;
    this.idInstrEdit = idInstrEdit;
    this.idPetname = idPetname;
    this.idPetnameEdit = idPetnameEdit;
    this.idUsername = idUsername;
    this.idUsernameEdit = idUsernameEdit;
    this.idVipendtime = idVipendtime;
    this.myEditinfoBtn = myEditinfoBtn;
    this.myGroupname = myGroupname;
    this.myInstr = myInstr;
    this.myPetname = myPetname;
    this.myUpic = myUpic;
    this.myUsername = myUsername;
    this.myVipendtime = myVipendtime;
    this.settingToolbar = settingToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very LinearLayout bind received, so it is the view that inflate created.
    return rootView;
  }

  @NonNull
  public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given, so the parent only supplies layout
    // params for the root, and the root rather than the parent is returned; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_memberinfo, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.chang_upic;
      TextView changUpic = ViewBindings.findChildViewById(rootView, id);
      if (changUpic == null) {
        break missingId;
      }

      id = R.id.id_groupname;
      TextView idGroupname = ViewBindings.findChildViewById(rootView, id);
      if (idGroupname == null) {
        break missingId;
      }

      id = R.id.id_instr;
      TextView idInstr = ViewBindings.findChildViewById(rootView, id);
      if (idInstr == null) {
        break missingId;
      }

      id = R.id.id_instr_edit;
      ImageView idInstrEdit = ViewBindings.findChildViewById(rootView, id);
      if (idInstrEdit == null) {
        break missingId;
      }

      id = R.id.id_petname;
      TextView idPetname = ViewBindings.findChildViewById(rootView, id);
      if (idPetname == null) {
        break missingId;
      }

      id = R.id.id_petname_edit;
      ImageView idPetnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (idPetnameEdit == null) {
        break missingId;
      }

      id = R.id.id_username;
      TextView idUsername = ViewBindings.findChildViewById(rootView, id);
      if (idUsername == null) {
        break missingId;
      }

      id = R.id.id_username_edit;
      ImageView idUsernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (idUsernameEdit == null) {
        break missingId;
      }

      id = R.id.id_vipendtime;
      TextView idVipendtime = ViewBindings.findChildViewById(rootView, id);
      if (idVipendtime == null) {
        break missingId;
      }

      id = R.id.my_editinfo_btn;
      LinearLayout myEditinfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (myEditinfoBtn == null) {
        break missingId;
      }

      id = R.id.my_groupname;
      LinearLayout myGroupname = ViewBindings.findChildViewById(rootView, id);
      if (myGroupname == null) {
        break missingId;
      }

      id = R.id.my_instr;
      LinearLayout myInstr = ViewBindings.findChildViewById(rootView, id);
      if (myInstr == null) {
        break missingId;
      }

      id = R.id.my_petname;
      LinearLayout myPetname = ViewBindings.findChildViewById(rootView, id);
      if (myPetname == null) {
        break missingId;
      }

      id = R.id.my_upic;
      SimpleDraweeView myUpic = ViewBindings.findChildViewById(rootView, id);
      if (myUpic == null) {
        break missingId;
      }

      id = R.id.my_username;
      LinearLayout myUsername = ViewBindings.findChildViewById(rootView, id);
      if (myUsername == null) {
        break missingId;
      }

      id = R.id.my_vipendtime;
      LinearLayout myVipendtime = ViewBindings.findChildViewById(rootView, id);
      if (myVipendtime == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast needs the root itself to be a
      // LinearLayout, otherwise ClassCastException is thrown here instead.
      return new ActivityMemberinfoBinding((LinearLayout) rootView, bottomContainer, changUpic,
          idGroupname, idInstr, idInstrEdit, idPetname, idPetnameEdit, idUsername, idUsernameEdit,
          idVipendtime, myEditinfoBtn, myGroupname, myInstr, myPetname, myUpic, myUsername,
          myVipendtime, settingToolbar, toolbarTitle);
    }
    // Turns the id left by the failed lookup into its resource name, in the package:type/entry
    // form from getResourceName, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, makes a layout that no longer matches
    // these fields fail at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
