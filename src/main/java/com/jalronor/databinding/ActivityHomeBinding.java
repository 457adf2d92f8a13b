/*
 * Binds the views of the activity_home layout to typed final fields, so callers reach each child
 * without doing their own lookups. Callers start with an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly when the view tree already exists.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent
 * and reports it by resource name; otherwise it hands every view to the private constructor. The
 * object keeps nothing but these references, and getRoot returns the layout root.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Holds the same object as fullContainer, because bind passes the cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnInfo;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final HorizontalGridView categoriesList;

  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout menuFavorites;

  @NonNull
  public final View menuListBg;

  @NonNull
  public final LinearLayout menuLive;

  @NonNull
  public final LinearLayout menuMovie;

  @NonNull
  public final LinearLayout menuPlaylist;

  @NonNull
  public final LinearLayout menuSeries;

  @NonNull
  public final HorizontalGridView moviesList;

  @NonNull
  public final HorizontalGridView seriesList;

  @NonNull
  public final TextView strFavouriteCategories;

  @NonNull
  public final TextView strMovies;

  @NonNull
  public final TextView strSeries;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextClock txtTime;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnInfo,
      @NonNull LinearLayout btnSettings, @NonNull HorizontalGridView categoriesList,
      @NonNull ConstraintLayout fullContainer, @NonNull Guideline guideLineLeft,
      @NonNull ImageView imageLogo, @NonNull ImageView logo, @NonNull LinearLayout mainContent,
      @NonNull LinearLayout menuFavorites, @NonNull View menuListBg,
      @NonNull LinearLayout menuLive, @NonNull LinearLayout menuMovie,
      @NonNull LinearLayout menuPlaylist, @NonNull LinearLayout menuSeries,
      @NonNull HorizontalGridView moviesList, @NonNull HorizontalGridView seriesList,
      @NonNull TextView strFavouriteCategories, @NonNull TextView strMovies,
      @NonNull TextView strSeries, @NonNull TextView txtName, @NonNull TextClock txtTime) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnSettings = btnSettings;
    this.categoriesList = categoriesList;
    this.fullContainer = fullContainer;
    this.guideLineLeft = guideLineLeft;
    this.imageLogo = imageLogo;
    this.logo = logo;
    this.mainContent = mainContent;
    this.menuFavorites = menuFavorites;
    this.menuListBg = menuListBg;
    this.menuLive = menuLive;
    this.menuMovie = menuMovie;
    this.menuPlaylist = menuPlaylist;
    this.menuSeries = menuSeries;
    this.moviesList = moviesList;
    this.seriesList = seriesList;
    this.strFavouriteCategories = strFavouriteCategories;
    this.strMovies = strMovies;
    this.strSeries = strSeries;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params;
    // the caller must attach it, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it; with true, inflate would return the parent instead of
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so the first absent view in this
    // order ends the block; e.g. if btn_info exists but btn_settings does not, the break leaves id
    // at R.id.btn_settings and no later lookup runs.
    missingId: {
      id = R.id.btn_info;
      // The type argument is inferred from the local variable, so a view of another class at this
      // id fails with ClassCastException at the assignment rather than taking the missing-view
      // path.
      LinearLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.categories_list;
      HorizontalGridView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // The layout root is this container itself, so it is cast rather than looked up; a root of
      // another class throws ClassCastException here instead of the missing-view error below.
      ConstraintLayout fullContainer = (ConstraintLayout) rootView;

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menu_favorites;
      LinearLayout menuFavorites = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorites == null) {
        break missingId;
      }

      id = R.id.menu_list_bg;
      View menuListBg = ViewBindings.findChildViewById(rootView, id);
      if (menuListBg == null) {
        break missingId;
      }

      id = R.id.menu_live;
      LinearLayout menuLive = ViewBindings.findChildViewById(rootView, id);
      if (menuLive == null) {
        break missingId;
      }

      id = R.id.menu_movie;
      LinearLayout menuMovie = ViewBindings.findChildViewById(rootView, id);
      if (menuMovie == null) {
        break missingId;
      }

      id = R.id.menu_playlist;
      LinearLayout menuPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (menuPlaylist == null) {
        break missingId;
      }

      id = R.id.menu_series;
      LinearLayout menuSeries = ViewBindings.findChildViewById(rootView, id);
      if (menuSeries == null) {
        break missingId;
      }

      id = R.id.movies_list;
      HorizontalGridView moviesList = ViewBindings.findChildViewById(rootView, id);
      if (moviesList == null) {
        break missingId;
      }

      id = R.id.series_list;
      HorizontalGridView seriesList = ViewBindings.findChildViewById(rootView, id);
      if (seriesList == null) {
        break missingId;
      }

      id = R.id.str_favourite_categories;
      TextView strFavouriteCategories = ViewBindings.findChildViewById(rootView, id);
      if (strFavouriteCategories == null) {
        break missingId;
      }

      id = R.id.str_movies;
      TextView strMovies = ViewBindings.findChildViewById(rootView, id);
      if (strMovies == null) {
        break missingId;
      }

      id = R.id.str_series;
      TextView strSeries = ViewBindings.findChildViewById(rootView, id);
      if (strSeries == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextClock txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all 20 lookups found a view; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnInfo, btnSettings,
          categoriesList, fullContainer, guideLineLeft, imageLogo, logo, mainContent, menuFavorites,
          menuListBg, menuLive, menuMovie, menuPlaylist, menuSeries, moviesList, seriesList,
          strFavouriteCategories, strMovies, strSeries, txtName, txtTime);
    }
    // Runs only after a break; getResourceName turns the failed id into its package:type/entry
    // form, so the message names the missing view, e.g. ending in id/btn_settings.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
