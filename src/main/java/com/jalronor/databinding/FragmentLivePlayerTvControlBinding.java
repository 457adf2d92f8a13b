/*
 * Holds the views of a smaller control layout rooted at a RelativeLayout, exposing nine
 * descendants as non-null fields. inflate builds the tree and passes it to bind, which resolves
 * each id in turn and builds the holder only if all nine are found; otherwise it throws, naming
 * the first missing id. Several ids here, such as bottom_lay, channel_info and btn_next, also
 * appear in the phone control holder, but each bind searches only the tree it is given. Here
 * bottom_lay must be a ConstraintLayout, where the phone holder expects a LinearLayout.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class FragmentLivePlayerTvControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLay;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ConstraintLayout channelControlLay;

  @NonNull
  public final ConstraintLayout channelInfo;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView txtCurrentPro;

  @NonNull
  public final TextView txtNextPro;

  private FragmentLivePlayerTvControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomLay, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull ConstraintLayout channelControlLay,
      @NonNull ConstraintLayout channelInfo, @NonNull ImageView channelLogo,
      @NonNull TextView channelName, @NonNull TextView txtCurrentPro, @NonNull TextView txtNextPro) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.channelControlLay = channelControlLay;
    this.channelInfo = channelInfo;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.txtCurrentPro = txtCurrentPro;
    this.txtNextPro = txtNextPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayerTvControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerTvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only lends LayoutParams, and attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_player_tv_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerTvControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // When several ids are missing, only the earliest in this order is reported; a tree lacking
      // both btn_next and channel_logo fails on btn_next.
      id = R.id.bottom_lay;
      ConstraintLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.channel_control_lay;
      ConstraintLayout channelControlLay = ViewBindings.findChildViewById(rootView, id);
      if (channelControlLay == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, even when all nine children
      // were found.
      return new FragmentLivePlayerTvControlBinding((RelativeLayout) rootView, bottomLay, btnNext,
          btnPrevious, channelControlLay, channelInfo, channelLogo, channelName, txtCurrentPro,
          txtNextPro);
    }
    // Reached only through a break, so id is the first lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
