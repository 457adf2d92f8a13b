/*
 * Resolves the player_tv_control views: seven image controls for audio, forward, next, play,
 * previous, rewind and subtitle, plus a seek bar, three text views and an inner ConstraintLayout,
 * all under a ConstraintLayout root. inflate builds the tree and bind resolves all twelve children
 * by id, failing on the first absent one. bind can also be given any existing tree that contains
 * these ids.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class PlayerTvControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each control is an ImageView, and bind requires every one of them to exist, so removing any
   * control from the layout makes bind throw.
   */
  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSubtitle;

  /**
   * Unlike the mainLay fields elsewhere, this one is looked up by id as a child, so it is a
   * different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout mainControlLay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTitle;

  private PlayerTvControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAudio, @NonNull ImageView btnForward, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious, @NonNull ImageView btnRewind,
      @NonNull ImageView btnSubtitle, @NonNull ConstraintLayout mainControlLay,
      @NonNull SeekBar seekBar, @NonNull TextView txtEndTime, @NonNull TextView txtStartTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnForward = btnForward;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnSubtitle = btnSubtitle;
    this.mainControlLay = mainControlLay;
    this.seekBar = seekBar;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTvControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_tv_control, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view as the layout root; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTvControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Twelve lookups run in declaration order, the controls first, then main_control_lay,
      // seek_bar and the three texts; only the first missing one is reported.
      id = R.id.btn_audio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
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

      id = R.id.btn_rewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btn_subtitle;
      ImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.main_control_lay;
      // main_control_lay is found beneath rootView, so it must be a descendant, and a root
      // carrying this id would not satisfy the lookup.
      ConstraintLayout mainControlLay = ViewBindings.findChildViewById(rootView, id);
      if (mainControlLay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Typed as SeekBar, so a different widget under seek_bar fails with ClassCastException on
      // this assignment.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // Argument order must match the private constructor's parameters; swapping two ImageViews
      // compiles but binds the wrong controls.
      return new PlayerTvControlBinding((ConstraintLayout) rootView, btnAudio, btnForward, btnNext,
          btnPlay, btnPrevious, btnRewind, btnSubtitle, mainControlLay, seekBar, txtEndTime,
          txtStartTime, txtTitle);
    }
    // For example, a layout lacking btn_subtitle yields a message naming id/btn_subtitle, provided
    // every earlier control was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
