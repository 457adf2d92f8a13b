/*
 * Wraps an inflated control layout in a holder that exposes twenty-two of its descendant views as
 * typed, non-null fields, plus the root LinearLayout through getRoot. Both inflate overloads build
 * the view tree from the layout resource and pass it to bind. bind looks up each required id in a
 * fixed order and either constructs the holder or throws. Callers may also call bind directly on a
 * tree they already inflated, as long as its root is a LinearLayout holding every id. Once built,
 * the holder has no other state and its fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.components.BrightnessSeekBar;

public final class FragmentLivePlayerPhoneControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final BrightnessSeekBar brightnessBar;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnEpg;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnResolution;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSubtitle;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout channelInfo;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView mediaResolution;

  @NonNull
  public final LinearLayout middleActionsLayout;

  @NonNull
  public final SeekBar programSeekBar;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView txtCurrentPro;

  @NonNull
  public final TextView txtNextPro;

  /**
   * Private, so instances come only from bind, which passes views it has already found; the
   * constructor does no checking of its own.
   */
  private FragmentLivePlayerPhoneControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull BrightnessSeekBar brightnessBar,
      @NonNull ImageView btnAudio, @NonNull ImageView btnClose, @NonNull ImageView btnEpg,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnNext, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPrevious, @NonNull ImageView btnResolution,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSubtitle,
      @NonNull TextView categoryName, @NonNull ConstraintLayout channelInfo,
      @NonNull ImageView channelLogo, @NonNull TextView channelName,
      @NonNull TextView mediaResolution, @NonNull LinearLayout middleActionsLayout,
      @NonNull SeekBar programSeekBar, @NonNull LinearLayout topLay,
      @NonNull TextView txtCurrentPro, @NonNull TextView txtNextPro) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.brightnessBar = brightnessBar;
    this.btnAudio = btnAudio;
    this.btnClose = btnClose;
    this.btnEpg = btnEpg;
    this.btnFavorite = btnFavorite;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnResolution = btnResolution;
    this.btnSearch = btnSearch;
    this.btnSubtitle = btnSubtitle;
    this.categoryName = categoryName;
    this.channelInfo = channelInfo;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.mediaResolution = mediaResolution;
    this.middleActionsLayout = middleActionsLayout;
    this.programSeekBar = programSeekBar;
    this.topLay = topLay;
    this.txtCurrentPro = txtCurrentPro;
    this.txtNextPro = txtNextPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, so callers get the view that
    // was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayerPhoneControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root's layout_width and layout_height are not turned into LayoutParams. Use the
    // three-argument form when the result goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerPhoneControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root rather than the
    // parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_live_player_phone_control, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
      // here with a NullPointerException; that combination needs a parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerPhoneControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in declaration order, and that order decides the message. If btn_close and
      // btn_epg were both missing, the search stops at btn_close, so only btn_close is named and
      // btn_epg is never tried.
      id = R.id.bottom_lay;
      // findChildViewById searches below rootView, so each id has to sit on a descendant, not on
      // the root itself.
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

      id = R.id.btn_epg;
      ImageView btnEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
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

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.channel_info;
      ConstraintLayout channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.media_resolution;
      TextView mediaResolution = ViewBindings.findChildViewById(rootView, id);
      if (mediaResolution == null) {
        break missingId;
      }

      id = R.id.middle_actions_layout;
      LinearLayout middleActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleActionsLayout == null) {
        break missingId;
      }

      id = R.id.program_seek_bar;
      SeekBar programSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (programSeekBar == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.txt_current_pro;
      TextView txtCurrentPro = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPro == null) {
        break missingId;
      }

      id = R.id.txt_next_pro;
      TextView txtNextPro = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPro == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentLivePlayerPhoneControlBinding((LinearLayout) rootView, bottomLay,
          brightnessBar, btnAudio, btnClose, btnEpg, btnFavorite, btnNext, btnPlay, btnPrevious,
          btnResolution, btnSearch, btnSubtitle, categoryName, channelInfo, channelLogo,
          channelName, mediaResolution, middleActionsLayout, programSeekBar, topLay, txtCurrentPro,
          txtNextPro);
    }
    // getResourceName gives the full name, for example "com.jalronor:id/btn_play", so the
    // message shows the id's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, because the block otherwise returns, so id always holds the
    // first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
