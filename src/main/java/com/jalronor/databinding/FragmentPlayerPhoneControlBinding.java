/*
 * Wraps the phone player-control layout in an object holding typed, final references to its root
 * LinearLayout and twenty child views: a seek bar, a brightness bar, image views, time and title
 * texts, and three inner LinearLayouts. Both inflate methods end in bind. bind looks up each child
 * once and passes them all to the private constructor. A missing child makes bind throw, so any
 * instance that exists has every field set and needs no further lookups or null checks.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.components.BrightnessSeekBar;

public final class FragmentPlayerPhoneControlBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the view the caller places in its
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  /**
   * The view at the brightnessBar id must be this app class or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BrightnessSeekBar brightnessBar;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnResolution;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSubtitle;

  @NonNull
  public final LinearLayout middleActionsLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Most parameters
   * share the ImageView type, so they must match the argument order in bind's return statement: a
   * swap would still compile but bind the wrong views.
   */
  private FragmentPlayerPhoneControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull BrightnessSeekBar brightnessBar,
      @NonNull ImageView btnAudio, @NonNull ImageView btnClose, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnForward, @NonNull ImageView btnInfo, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious, @NonNull ImageView btnResolution,
      @NonNull ImageView btnRewind, @NonNull ImageView btnSearch, @NonNull ImageView btnSubtitle,
      @NonNull LinearLayout middleActionsLayout, @NonNull SeekBar seekBar,
      @NonNull LinearLayout topLay, @NonNull TextView txtEndTime, @NonNull TextView txtStartTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.brightnessBar = brightnessBar;
    this.btnAudio = btnAudio;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.btnForward = btnForward;
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnResolution = btnResolution;
    this.btnRewind = btnRewind;
    this.btnSearch = btnSearch;
    this.btnSubtitle = btnSubtitle;
    this.middleActionsLayout = middleActionsLayout;
    this.seekBar = seekBar;
    this.topLay = topLay;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerPhoneControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPhoneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root rather than parent, which is the
    // view bind needs. A non-null parent still supplies layout params for the root, which is
    // attached by hand below.
    View root = inflater.inflate(R.layout.fragment_player_phone_control, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPhoneControlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, so only the
    // first missing view, in this alphabetical order, is reported. For example, if btn_info is
    // absent, the lookups stop with id equal to R.id.btn_info, and btn_next and later ids are
    // never searched.
    missingId: {
      id = R.id.bottom_lay;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // its generic result is cast to the declared type at this assignment.
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.brightnessBar;
      BrightnessSeekBar brightnessBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBar == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_resolution;
      ImageView btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_subtitle;
      ImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.middle_actions_layout;
      LinearLayout middleActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleActionsLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Casting rootView throws ClassCastException
      // if the given view is not a LinearLayout.
      return new FragmentPlayerPhoneControlBinding((LinearLayout) rootView, bottomLay,
          brightnessBar, btnAudio, btnClose, btnFavorite, btnForward, btnInfo, btnNext, btnPlay,
          btnPrevious, btnResolution, btnRewind, btnSearch, btnSubtitle, middleActionsLayout,
          seekBar, topLay, txtEndTime, txtStartTime, txtTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view by
    // a string ending in, say, id/bottom_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
