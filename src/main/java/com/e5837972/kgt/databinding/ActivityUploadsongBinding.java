/*
 * Wraps an already inflated upload-song layout and exposes its 27 child views as final fields, so
 * callers reach each one without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds every child by id in a fixed sequence and only constructs the
 * binding once all of them are present. The private constructor just stores what bind found, and
 * getRoot returns the LinearLayout root. Any absent child makes bind throw rather than return a
 * partly filled binding.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;

/**
 * Holds the views of R.layout.activity_uploadsong: the song upload form with its option chips.
 */
public final class ActivityUploadsongBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the inflated root to this type, so
   * the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView djcheck1;

  @NonNull
  public final TextView djcheck2;

  @NonNull
  public final TextView djtext1;

  @NonNull
  public final TextView djtext2;

  @NonNull
  public final TextView djtext3;

  @NonNull
  public final TextView onlyone1;

  @NonNull
  public final TextView onlyone2;

  /**
   * This ScrollView is a child of the LinearLayout root, not the root itself, so bind finds it by
   * id like every other field.
   */
  @NonNull
  public final ScrollView pagescroll;

  @NonNull
  public final TextView songfg1;

  @NonNull
  public final TextView songfg2;

  @NonNull
  public final TextView songfg3;

  @NonNull
  public final TextView songfg4;

  @NonNull
  public final TextView songgetk0;

  @NonNull
  public final TextView songgetk1;

  /**
   * Declared between songgetk1 and songgetk2 because members follow name order, not numeric order;
   * bind looks the ids up in that same order.
   */
  @NonNull
  public final TextView songgetk10;

  @NonNull
  public final TextView songgetk2;

  @NonNull
  public final TextView songgetk3;

  @NonNull
  public final TextView songgetk4;

  @NonNull
  public final TextView songgetk5;

  @NonNull
  public final TextView songgetk6;

  @NonNull
  public final TextView songgetk7;

  @NonNull
  public final TextView songgetk8;

  @NonNull
  public final TextView songgetk9;

  /**
   * The only EditText among the fields; every other text-bearing field is a TextView.
   */
  @NonNull
  public final EditText songname;

  @NonNull
  public final TextView songnameTxt;

  @NonNull
  public final TextView uploadfilepath;

  /**
   * Private, so instances come only from bind; it stores the references without checking them,
   * relying on bind having already rejected any null.
   */
  private ActivityUploadsongBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull TextView djcheck1, @NonNull TextView djcheck2, @NonNull TextView djtext1,
      @NonNull TextView djtext2, @NonNull TextView djtext3, @NonNull TextView onlyone1,
      @NonNull TextView onlyone2, @NonNull ScrollView pagescroll, @NonNull TextView songfg1,
      @NonNull TextView songfg2, @NonNull TextView songfg3, @NonNull TextView songfg4,
      @NonNull TextView songgetk0, @NonNull TextView songgetk1, @NonNull TextView songgetk10,
      @NonNull TextView songgetk2, @NonNull TextView songgetk3, @NonNull TextView songgetk4,
      @NonNull TextView songgetk5, @NonNull TextView songgetk6, @NonNull TextView songgetk7,
      @NonNull TextView songgetk8, @NonNull TextView songgetk9, @NonNull EditText songname,
      @NonNull TextView songnameTxt, @NonNull TextView uploadfilepath) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.djcheck1 = djcheck1;
    this.djcheck2 = djcheck2;
    this.djtext1 = djtext1;
    this.djtext2 = djtext2;
    this.djtext3 = djtext3;
    this.onlyone1 = onlyone1;
    this.onlyone2 = onlyone2;
    this.pagescroll = pagescroll;
    this.songfg1 = songfg1;
    this.songfg2 = songfg2;
    this.songfg3 = songfg3;
    this.songfg4 = songfg4;
    this.songgetk0 = songgetk0;
    this.songgetk1 = songgetk1;
    this.songgetk10 = songgetk10;
    this.songgetk2 = songgetk2;
    this.songgetk3 = songgetk3;
    this.songgetk4 = songgetk4;
    this.songgetk5 = songgetk5;
    this.songgetk6 = songgetk6;
    this.songgetk7 = songgetk7;
    this.songgetk8 = songgetk8;
    this.songgetk9 = songgetk9;
    this.songname = songname;
    this.songnameTxt = songnameTxt;
    this.uploadfilepath = uploadfilepath;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityUploadsongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadsongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attach is
    // false, so this call returns the inflated root rather than the parent; the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_uploadsong, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any child is missing, so inflate either returns a complete binding or
    // propagates that exception.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadsongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each failed lookup breaks out to the code after this block with id still holding the failing
    // id; reaching the return inside means all 27 lookups succeeded.
    missingId: {
      id = R.id.btn_upload;
      // findChildViewById infers its result type from the variable, so a view that has this id but
      // a different class fails with ClassCastException at this assignment.
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.djcheck1;
      TextView djcheck1 = ViewBindings.findChildViewById(rootView, id);
      if (djcheck1 == null) {
        break missingId;
      }

      id = R.id.djcheck2;
      TextView djcheck2 = ViewBindings.findChildViewById(rootView, id);
      if (djcheck2 == null) {
        break missingId;
      }

      id = R.id.djtext1;
      TextView djtext1 = ViewBindings.findChildViewById(rootView, id);
      if (djtext1 == null) {
        break missingId;
      }

      id = R.id.djtext2;
      TextView djtext2 = ViewBindings.findChildViewById(rootView, id);
      if (djtext2 == null) {
        break missingId;
      }

      id = R.id.djtext3;
      TextView djtext3 = ViewBindings.findChildViewById(rootView, id);
      if (djtext3 == null) {
        break missingId;
      }

      id = R.id.onlyone1;
      TextView onlyone1 = ViewBindings.findChildViewById(rootView, id);
      if (onlyone1 == null) {
        break missingId;
      }

      id = R.id.onlyone2;
      TextView onlyone2 = ViewBindings.findChildViewById(rootView, id);
      if (onlyone2 == null) {
        break missingId;
      }

      id = R.id.pagescroll;
      ScrollView pagescroll = ViewBindings.findChildViewById(rootView, id);
      if (pagescroll == null) {
        break missingId;
      }

      id = R.id.songfg1;
      TextView songfg1 = ViewBindings.findChildViewById(rootView, id);
      if (songfg1 == null) {
        break missingId;
      }

      id = R.id.songfg2;
      TextView songfg2 = ViewBindings.findChildViewById(rootView, id);
      if (songfg2 == null) {
        break missingId;
      }

      id = R.id.songfg3;
      TextView songfg3 = ViewBindings.findChildViewById(rootView, id);
      if (songfg3 == null) {
        break missingId;
      }

      id = R.id.songfg4;
      TextView songfg4 = ViewBindings.findChildViewById(rootView, id);
      if (songfg4 == null) {
        break missingId;
      }

      id = R.id.songgetk0;
      TextView songgetk0 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk0 == null) {
        break missingId;
      }

      id = R.id.songgetk1;
      TextView songgetk1 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk1 == null) {
        break missingId;
      }

      // songgetk10 is looked up before songgetk2. If both are absent, the exception names
      // songgetk10, because it is the first failure in this order.
      id = R.id.songgetk10;
      TextView songgetk10 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk10 == null) {
        break missingId;
      }

      id = R.id.songgetk2;
      TextView songgetk2 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk2 == null) {
        break missingId;
      }

      id = R.id.songgetk3;
      TextView songgetk3 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk3 == null) {
        break missingId;
      }

      id = R.id.songgetk4;
      TextView songgetk4 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk4 == null) {
        break missingId;
      }

      id = R.id.songgetk5;
      TextView songgetk5 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk5 == null) {
        break missingId;
      }

      id = R.id.songgetk6;
      TextView songgetk6 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk6 == null) {
        break missingId;
      }

      id = R.id.songgetk7;
      TextView songgetk7 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk7 == null) {
        break missingId;
      }

      id = R.id.songgetk8;
      TextView songgetk8 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk8 == null) {
        break missingId;
      }

      id = R.id.songgetk9;
      TextView songgetk9 = ViewBindings.findChildViewById(rootView, id);
      if (songgetk9 == null) {
        break missingId;
      }

      id = R.id.songname;
      EditText songname = ViewBindings.findChildViewById(rootView, id);
      if (songname == null) {
        break missingId;
      }

      id = R.id.songname_txt;
      TextView songnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (songnameTxt == null) {
        break missingId;
      }

      id = R.id.uploadfilepath;
      TextView uploadfilepath = ViewBindings.findChildViewById(rootView, id);
      if (uploadfilepath == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityUploadsongBinding((LinearLayout) rootView, btnUpload, djcheck1, djcheck2,
          djtext1, djtext2, djtext3, onlyone1, onlyone2, pagescroll, songfg1, songfg2, songfg3,
          songfg4, songgetk0, songgetk1, songgetk10, songgetk2, songgetk3, songgetk4, songgetk5,
          songgetk6, songgetk7, songgetk8, songgetk9, songname, songnameTxt, uploadfilepath);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout missing a view have to catch NullPointerException; the
    // message is the fixed prefix plus that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
