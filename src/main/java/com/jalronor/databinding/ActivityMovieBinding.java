/*
 * Binds activity_movie, a ConstraintLayout holding two LiveVerticalGridViews, two Guidelines and
 * an included header, into typed fields. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by id, stops at the first missing one and throws with its
 * resource name. The header is not kept as a bare view: bind passes the found header_view to
 * HeaderLayoutBinding.bind and stores the resulting binding.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.apps.LiveVerticalGridView;

public final class ActivityMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveVerticalGridView categoryList;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * A nested binding built from the header_view child, so the header's own views are reached
   * through this field rather than by a separate lookup.
   */
  @NonNull
  public final HeaderLayoutBinding headerView;

  @NonNull
  public final LiveVerticalGridView movieGrid;

  private ActivityMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveVerticalGridView categoryList, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineTop, @NonNull HeaderLayoutBinding headerView,
      @NonNull LiveVerticalGridView movieGrid) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.guideLine = guideLine;
    this.guideLineTop = guideLineTop;
    this.headerView = headerView;
    this.movieGrid = movieGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout itself. When attaching
    // is asked for, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.category_list;
      LiveVerticalGridView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Bound as soon as header_view is found and before movie_grid is looked up, so anything
      // HeaderLayoutBinding.bind raises comes ahead of a missing movie_grid.
      HeaderLayoutBinding binding_headerView = HeaderLayoutBinding.bind(headerView);

      id = R.id.movie_grid;
      LiveVerticalGridView movieGrid = ViewBindings.findChildViewById(rootView, id);
      if (movieGrid == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here after
      // all the lookups have passed.
      return new ActivityMovieBinding((ConstraintLayout) rootView, categoryList, guideLine,
          guideLineTop, binding_headerView, movieGrid);
    }
    // id still holds the id whose lookup returned null; for example, it is guide_line_top if only
    // that Guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
