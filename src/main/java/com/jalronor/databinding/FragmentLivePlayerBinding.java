/*
 * Binds the fragment_live_player layout, whose root is an AspectRatioFrameLayout containing an
 * ImageView, an ExoPlayer PlayerView and a GifImageView. Both inflate overloads expand the layout
 * and pass the root to bind. bind checks the three children by id and builds the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jalronor.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentLivePlayerBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final AspectRatioFrameLayout aspectFragment;

  @NonNull
  public final ImageView defLay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final GifImageView progressBar;

  private FragmentLivePlayerBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull AspectRatioFrameLayout aspectFragment, @NonNull ImageView defLay,
      @NonNull PlayerView playerView, @NonNull GifImageView progressBar) {
    this.rootView = rootView;
    this.aspectFragment = aspectFragment;
    this.defLay = defLay;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    missingId: {
      // The root is itself the aspectFragment view, so it is taken by a cast rather than searched
      // for; a root of another type fails here with a ClassCastException before any lookup.
      AspectRatioFrameLayout aspectFragment = (AspectRatioFrameLayout) rootView;

      id = R.id.def_lay;
      ImageView defLay = ViewBindings.findChildViewById(rootView, id);
      if (defLay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // progress_bar is the last check, so it is reported only when def_lay and player_view were
      // both found.
      id = R.id.progress_bar;
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentLivePlayerBinding((AspectRatioFrameLayout) rootView, aspectFragment,
          defLay, playerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
