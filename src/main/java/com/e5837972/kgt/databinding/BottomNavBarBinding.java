/*
 * Binds bottom_nav_bar, a LinearLayout root with 23 required child views of several types, among
 * them LinearLayouts, ImageButtons, TextViews, a SimpleDraweeView, a MarqueeTextView and a
 * PlayerSeekBar. The inflate overloads build the tree and pass it to bind, which looks up the
 * child ids one by one and returns an instance only when all are found, throwing a
 * NullPointerException with the first missing id otherwise. Unlike BottomFragmentBinding, no field
 * aliases the root here: navPlay is a child found by its own id.
 */
package com.e5837972.kgt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.e5837972.kgt.R;
import com.e5837972.kgt.view.MarqueeTextView;
import com.e5837972.kgt.widget.PlayerSeekBar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class BottomNavBarBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike every other field it is not found by id but is the view
   * handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalized field name matches the MessageUnread id as bind looks it up.
   */
  @NonNull
  public final TextView MessageUnread;

  @NonNull
  public final LinearLayout btFirst;

  @NonNull
  public final LinearLayout btFourth;

  @NonNull
  public final LinearLayout btSecond;

  @NonNull
  public final LinearLayout btThird;

  @NonNull
  public final SimpleDraweeView centerIcon;

  @NonNull
  public final ImageButton first;

  @NonNull
  public final ImageButton fourth;

  @NonNull
  public final RelativeLayout idControlZone;

  @NonNull
  public final ImageView idCurrentList;

  /**
   * MarqueeTextView comes from the com.e5837972.kgt.view package, so the layout must declare that
   * class under id_play_bar_title or the assignment cast in bind fails.
   */
  @NonNull
  public final MarqueeTextView idPlayBarTitle;

  @NonNull
  public final TextView idPlayLoading;

  @NonNull
  public final ImageView idPlayOrPause;

  @NonNull
  public final LinearLayout munupannel;

  /**
   * A child found under nav_play, not the root; the navPlay field of BottomFragmentBinding is a
   * different view, that layout's own root.
   */
  @NonNull
  public final RelativeLayout navPlay;

  @NonNull
  public final RelativeLayout playboxBottom;

  /**
   * PlayerSeekBar comes from the com.e5837972.kgt.widget package and must be the class declared
   * under playing_progress_bar for the cast in bind to succeed.
   */
  @NonNull
  public final PlayerSeekBar playingProgressBar;

  @NonNull
  public final ImageButton second;

  @NonNull
  public final ImageButton third;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Parameters follow the field order and bind's lookup order; since many share a type, swapping
   * two would still compile but bind fields to the wrong views.
   */
  private BottomNavBarBinding(@NonNull LinearLayout rootView, @NonNull TextView MessageUnread,
      @NonNull LinearLayout btFirst, @NonNull LinearLayout btFourth,
      @NonNull LinearLayout btSecond, @NonNull LinearLayout btThird,
      @NonNull SimpleDraweeView centerIcon, @NonNull ImageButton first,
      @NonNull ImageButton fourth, @NonNull RelativeLayout idControlZone,
      @NonNull ImageView idCurrentList, @NonNull MarqueeTextView idPlayBarTitle,
      @NonNull TextView idPlayLoading, @NonNull ImageView idPlayOrPause,
      @NonNull LinearLayout munupannel, @NonNull RelativeLayout navPlay,
      @NonNull RelativeLayout playboxBottom, @NonNull PlayerSeekBar playingProgressBar,
      @NonNull ImageButton second, @NonNull ImageButton third, @NonNull TextView tvFirst,
      @NonNull TextView tvFourth, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.MessageUnread = MessageUnread;
    this.btFirst = btFirst;
    this.btFourth = btFourth;
    this.btSecond = btSecond;
    this.btThird = btThird;
    this.centerIcon = centerIcon;
    this.first = first;
    this.fourth = fourth;
    this.idControlZone = idControlZone;
    this.idCurrentList = idCurrentList;
    this.idPlayBarTitle = idPlayBarTitle;
    this.idPlayLoading = idPlayLoading;
    this.idPlayOrPause = idPlayOrPause;
    this.munupannel = munupannel;
    this.navPlay = navPlay;
    this.playboxBottom = playboxBottom;
    this.playingProgressBar = playingProgressBar;
    this.second = second;
    this.third = third;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, a true attachToParent needs a non-null parent, and the inflater gets
   * attachToRoot false so the add below happens only once.
   */
  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.MessageUnread;
      // Each result is cast on assignment to the declared type, so an id present under the wrong
      // widget class throws ClassCastException, not the missing-id exception.
      TextView MessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (MessageUnread == null) {
        break missingId;
      }

      id = R.id.bt_first;
      LinearLayout btFirst = ViewBindings.findChildViewById(rootView, id);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.bt_fourth;
      LinearLayout btFourth = ViewBindings.findChildViewById(rootView, id);
      if (btFourth == null) {
        break missingId;
      }

      id = R.id.bt_second;
      LinearLayout btSecond = ViewBindings.findChildViewById(rootView, id);
      if (btSecond == null) {
        break missingId;
      }

      id = R.id.bt_third;
      LinearLayout btThird = ViewBindings.findChildViewById(rootView, id);
      if (btThird == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      SimpleDraweeView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      // first, second, third and fourth are ImageButtons found by their own ids, separate from the
      // bt_* LinearLayouts and tv_* TextViews checked elsewhere.
      id = R.id.first;
      ImageButton first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageButton fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.id_control_zone;
      RelativeLayout idControlZone = ViewBindings.findChildViewById(rootView, id);
      if (idControlZone == null) {
        break missingId;
      }

      id = R.id.id_current_list;
      ImageView idCurrentList = ViewBindings.findChildViewById(rootView, id);
      if (idCurrentList == null) {
        break missingId;
      }

      id = R.id.id_play_bar_title;
      MarqueeTextView idPlayBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPlayBarTitle == null) {
        break missingId;
      }

      id = R.id.id_play_loading;
      TextView idPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPlayLoading == null) {
        break missingId;
      }

      id = R.id.id_play_or_pause;
      ImageView idPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (idPlayOrPause == null) {
        break missingId;
      }

      id = R.id.munupannel;
      LinearLayout munupannel = ViewBindings.findChildViewById(rootView, id);
      if (munupannel == null) {
        break missingId;
      }

      // nav_play is required here, so a layout without it fails bind even though the root itself
      // is fine.
      id = R.id.nav_play;
      RelativeLayout navPlay = ViewBindings.findChildViewById(rootView, id);
      if (navPlay == null) {
        break missingId;
      }

      id = R.id.playbox_bottom;
      RelativeLayout playboxBottom = ViewBindings.findChildViewById(rootView, id);
      if (playboxBottom == null) {
        break missingId;
      }

      id = R.id.playing_progress_bar;
      PlayerSeekBar playingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playingProgressBar == null) {
        break missingId;
      }

      id = R.id.second;
      ImageButton second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageButton third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // No lookup is skipped and nothing is aliased, so every argument after the root is a
      // separately found child; all 23 must exist for this line to run.
      return new BottomNavBarBinding((LinearLayout) rootView, MessageUnread, btFirst, btFourth,
          btSecond, btThird, centerIcon, first, fourth, idControlZone, idCurrentList, idPlayBarTitle,
          idPlayLoading, idPlayOrPause, munupannel, navPlay, playboxBottom, playingProgressBar,
          second, third, tvFirst, tvFourth, tvSecond, tvThird);
    }
    // The checks run in the order above, so with both MessageUnread and tv_third missing the
    // message names MessageUnread, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
