/*
 * Binds the activity_video_player layout, whose ConstraintLayout root holds an ImageView, an
 * AspectRatioFrameLayout, a StyledPlayerView and a GifImageView. inflate builds the layout and
 * delegates to bind. bind resolves those four children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The returned object only holds the references;
 * nothing here configures the player.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalronor.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defLay;

  /**
   * lyPlayerView and playerView are looked up separately, so bind does not require one to be
   * nested inside the other.
   */
  @NonNull
  public final AspectRatioFrameLayout lyPlayerView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Typed as GifImageView rather than ProgressBar, so the layout must put a GifImageView, or a
   * subclass of it, at progress_bar.
   */
  @NonNull
  public final GifImageView progressBar;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView defLay,
      @NonNull AspectRatioFrameLayout lyPlayerView, @NonNull StyledPlayerView playerView,
      @NonNull GifImageView progressBar) {
    this.rootView = rootView;
    this.defLay = defLay;
    this.lyPlayerView = lyPlayerView;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // For example, if def_lay and ly_player_view are found but player_view is not, id holds
      // R.id.player_view when the block is left.
      id = R.id.def_lay;
      ImageView defLay = ViewBindings.findChildViewById(rootView, id);
      if (defLay == null) {
        break missingId;
      }

      id = R.id.ly_player_view;
      AspectRatioFrameLayout lyPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (lyPlayerView == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      GifImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four views are found.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, defLay, lyPlayerView,
          playerView, progressBar);
    }
    // getResourceName turns the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
