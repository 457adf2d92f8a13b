/*
 * Gives typed access to the item_live_home layout: a ConstraintLayout root, a RoundedImageView and
 * a TextView. inflate creates the views and bind resolves the two children by id, image first,
 * then text. If either one is missing, an exception names it.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;

public final class ItemLiveHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView movieImage;

  @NonNull
  public final TextView movieName;

  private ItemLiveHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView movieImage, @NonNull TextView movieName) {
    this.rootView = rootView;
    this.movieImage = movieImage;
    this.movieName = movieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the separate add below runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHomeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break leaves it on the one that failed.
    int id;
    missingId: {
      id = R.id.movie_image;
      // The result is cast to RoundedImageView at this assignment, so a plain view under
      // movie_image throws ClassCastException rather than reaching the error path.
      RoundedImageView movieImage = ViewBindings.findChildViewById(rootView, id);
      if (movieImage == null) {
        break missingId;
      }

      // Reached only once movie_image was found. With both views absent, only movie_image is
      // reported.
      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      return new ItemLiveHomeBinding((ConstraintLayout) rootView, movieImage, movieName);
    }
    // The resource name, not the raw id number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
