/*
 * Holds the root ConstraintLayout of the item_home_movie layout together with its one
 * RoundedImageView, so callers reach that image without looking it up again. Both inflate
 * overloads end in bind, which finds the image by id and then either builds the holder or throws
 * an exception that names the missing id.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;

public final class ItemHomeMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageMovie;

  private ItemHomeMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageMovie) {
    this.rootView = rootView;
    this.imageMovie = imageMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. The add happens just below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMovieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_movie;
      RoundedImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemHomeMovieBinding((ConstraintLayout) rootView, imageMovie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
