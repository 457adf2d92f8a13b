/*
 * Gives typed access to the item_picker_episode layout: a ConstraintLayout root, two ImageViews
 * and a TextView. inflate creates the tree and bind resolves movie_image, movie_name and
 * playing_icon in that order. bind returns a holder once all three are found, and otherwise throws
 * with the name of the first one missing. Unlike the other movie items, movieImage here is a plain
 * ImageView.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ItemPickerEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final ImageView playingIcon;

  private ItemPickerEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView movieImage, @NonNull TextView movieName,
      @NonNull ImageView playingIcon) {
    this.rootView = rootView;
    this.movieImage = movieImage;
    this.movieName = movieName;
    this.playingIcon = playingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Adding the root to parent is a
    // separate step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_picker_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves it on the failing lookup.
    int id;
    missingId: {
      id = R.id.movie_image;
      // Any ImageView subclass under movie_image is accepted. A view that is not an ImageView
      // throws ClassCastException at this assignment.
      ImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      // A tree lacking only playing_icon passes the first two checks and stops here.
      id = R.id.playing_icon;
      ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      return new ItemPickerEpisodeBinding((ConstraintLayout) rootView, movieImage, movieName,
          playingIcon);
    }
    // The resource name, not the numeric id, is what appears after the fixed prefix in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
