/*
 * Binds activity_search, a ConstraintLayout with two Guidelines, an included header, three
 * HorizontalGridViews and three TextViews, into typed fields. The header is exposed as a
 * HeaderSearchBinding. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and builds the header binding as soon as header_view is found. It throws with the resource
 * name of the first id not found. The grids and texts form three pairs, one each for live TV,
 * movies and series.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * A nested binding built from the header_view child; the header's views are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final HeaderSearchBinding headerView;

  @NonNull
  public final HorizontalGridView liveTvList;

  @NonNull
  public final HorizontalGridView moviesList;

  @NonNull
  public final TextView noChannelFound;

  @NonNull
  public final TextView noMoviesFound;

  @NonNull
  public final TextView noSeriesFound;

  @NonNull
  public final HorizontalGridView seriesList;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineTop, @NonNull HeaderSearchBinding headerView,
      @NonNull HorizontalGridView liveTvList, @NonNull HorizontalGridView moviesList,
      @NonNull TextView noChannelFound, @NonNull TextView noMoviesFound,
      @NonNull TextView noSeriesFound, @NonNull HorizontalGridView seriesList) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLineTop = guideLineTop;
    this.headerView = headerView;
    this.liveTvList = liveTvList;
    this.moviesList = moviesList;
    this.noChannelFound = noChannelFound;
    this.noMoviesFound = noMoviesFound;
    this.noSeriesFound = noSeriesFound;
    this.seriesList = seriesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent, if given,
    // supplies its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookups run from guide_line to series_list, and only the first missing id reaches the
    // error below.
    missingId: {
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
      // Fetched as a plain View because only its presence matters here; its typed contents come
      // from the nested binding.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before live_tv_list is looked up, so anything HeaderSearchBinding.bind raises comes
      // ahead of a missing list.
      HeaderSearchBinding binding_headerView = HeaderSearchBinding.bind(headerView);

      id = R.id.live_tv_list;
      // A child with this id of another class fails with ClassCastException rather than reaching
      // the missing-view error.
      HorizontalGridView liveTvList = ViewBindings.findChildViewById(rootView, id);
      if (liveTvList == null) {
        break missingId;
      }

      id = R.id.movies_list;
      HorizontalGridView moviesList = ViewBindings.findChildViewById(rootView, id);
      if (moviesList == null) {
        break missingId;
      }

      id = R.id.no_channel_found;
      TextView noChannelFound = ViewBindings.findChildViewById(rootView, id);
      if (noChannelFound == null) {
        break missingId;
      }

      id = R.id.no_movies_found;
      TextView noMoviesFound = ViewBindings.findChildViewById(rootView, id);
      if (noMoviesFound == null) {
        break missingId;
      }

      id = R.id.no_series_found;
      TextView noSeriesFound = ViewBindings.findChildViewById(rootView, id);
      if (noSeriesFound == null) {
        break missingId;
      }

      id = R.id.series_list;
      HorizontalGridView seriesList = ViewBindings.findChildViewById(rootView, id);
      if (seriesList == null) {
        break missingId;
      }

      // The cast makes bind fail for any root that is not a ConstraintLayout, even after every
      // child was found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, guideLine, guideLineTop,
          binding_headerView, liveTvList, moviesList, noChannelFound, noMoviesFound, noSeriesFound,
          seriesList);
    }
    // id holds the id whose lookup returned null; for example, it is no_movies_found if only that
    // TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
