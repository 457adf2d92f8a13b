/*
 * Binds item_movie_horizontal_child, which has the same four children as the vertical movie item:
 * an ImageView, a RoundedImageView and two TextViews under a ConstraintLayout root. inflate
 * produces the views and bind checks each id in sequence, throwing at the first one that is
 * missing. Callers keep the returned holder to reach these views directly; getRoot returns the
 * tree's top view.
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

public final class ItemMovieHorizontalChildBinding implements ViewBinding {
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

  private ItemMovieHorizontalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFav, @NonNull RoundedImageView movieImage,
      @NonNull TextView movieName, @NonNull TextView txtRating) {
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
  public static ItemMovieHorizontalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieHorizontalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument affects only the root's layout params here. Whether the root is added to
    // parent is decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_movie_horizontal_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieHorizontalChildBinding bind(@NonNull View rootView) {
    // The labeled block ends early on any null lookup, with id left on that lookup for the message
    // below.
    int id;
    missingId: {
      id = R.id.image_fav;
      // Children are searched below the root, never in the root itself. The typed assignment fails
      // with ClassCastException if image_fav is not an ImageView.
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.movie_image;
      RoundedImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      // With movie_name and txt_rating both absent, only movie_name is named, since the block
      // exits at the first failure.
      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The constructor receives the already-found children in the same order as the fields.
      return new ItemMovieHorizontalChildBinding((ConstraintLayout) rootView, imageFav, movieImage,
          movieName, txtRating);
    }
    // getResourceName resolves the stored id to its package:type/entry form before it is joined to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
