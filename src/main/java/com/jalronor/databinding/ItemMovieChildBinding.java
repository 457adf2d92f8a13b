/*
 * Binds the item_movie_child layout: a ConstraintLayout root with an ImageView, a RoundedImageView
 * and two TextViews. Either inflate overload builds the tree and calls bind. bind looks up
 * image_fav, movie_image, movie_name and txt_rating in that order and stops at the first that is
 * absent, throwing with its name. Only a tree that has all four children yields a holder.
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

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;

public final class ItemMovieChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final RoundedImageView movieImage;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView txtRating;

  private ItemMovieChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFav,
      @NonNull RoundedImageView movieImage, @NonNull TextView movieName,
      @NonNull TextView txtRating) {
    this.rootView = rootView;
    this.imageFav = imageFav;
    this.movieImage = movieImage;
    this.movieName = movieName;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root its parent's layout params. The add below
    // is optional and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieChildBinding bind(@NonNull View rootView) {
    // Because id is updated before each lookup, the error path always knows which view was absent.
    int id;
    missingId: {
      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.movie_image;
      // The lookup is generic, so the RoundedImageView type is checked only when the result is
      // assigned. A different view class under movie_image throws ClassCastException here.
      RoundedImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      // The last lookup; a tree missing only txt_rating passes the first three checks and fails
      // here.
      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all four children were
      // found.
      return new ItemMovieChildBinding((ConstraintLayout) rootView, imageFav, movieImage, movieName,
          txtRating);
    }
    // The name comes from the root's resources, so it matches the package and entry used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
