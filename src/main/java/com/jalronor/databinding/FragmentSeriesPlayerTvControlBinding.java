/*
 * Binds the TV series player layout: a ConstraintLayout root, an included control block wrapped in
 * a nested PlayerTvControlBinding, a HorizontalGridView, guidelines, a plain marker View, a
 * drop-down image, and season and title texts. bind resolves the children in alphabetical id
 * order, uses the root itself as mainLay, and throws on the first id it cannot find. Both inflate
 * methods end in bind, and the private constructor only stores what bind found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.apps.HorizontalGridView;

public final class FragmentSeriesPlayerTvControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlLay;

  /**
   * Nested binding, so the included block's children are reached through controlLay's own fields
   * rather than looked up here.
   */
  @NonNull
  public final PlayerTvControlBinding controlLay;

  /**
   * The view at episode_list must be an instance of com.jalronor.apps.HorizontalGridView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalGridView episodeList;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * Typed as plain View, unlike the Guideline guideLineBottom, so any view class is accepted at
   * its id.
   */
  @NonNull
  public final View guideLineBottomView;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final ImageView imageDropDown;

  /**
   * Same object as rootView, not a child.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView txtSeason;

  @NonNull
  public final TextView txtTitle;

  private FragmentSeriesPlayerTvControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControlLay, @NonNull PlayerTvControlBinding controlLay,
      @NonNull HorizontalGridView episodeList, @NonNull Guideline guideLineBottom,
      @NonNull View guideLineBottomView, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull ImageView imageDropDown,
      @NonNull ConstraintLayout mainLay, @NonNull TextView txtSeason, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomControlLay = bottomControlLay;
    this.controlLay = controlLay;
    this.episodeList = episodeList;
    this.guideLineBottom = guideLineBottom;
    this.guideLineBottomView = guideLineBottomView;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.imageDropDown = imageDropDown;
    this.mainLay = mainLay;
    this.txtSeason = txtSeason;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesPlayerTvControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesPlayerTvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind needs; a given parent only lends layout
    // params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_series_player_tv_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesPlayerTvControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_control_lay;
      ConstraintLayout bottomControlLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLay == null) {
        break missingId;
      }

      id = R.id.control_lay;
      // Fetched as a View because it roots an included layout that the nested binding resolves.
      View controlLay = ViewBindings.findChildViewById(rootView, id);
      if (controlLay == null) {
        break missingId;
      }
      // The nested bind runs right after this block is found, before any later lookup in this
      // method, so it runs even when a later id turns out to be missing.
      PlayerTvControlBinding controlLayBinding = PlayerTvControlBinding.bind(controlLay);

      id = R.id.episode_list;
      HorizontalGridView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom_view;
      // Declared as View, so no cast can fail here; only a missing view breaks out.
      View guideLineBottomView = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomView == null) {
        break missingId;
      }

      id = R.id.guide_line_left;
      Guideline guideLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_right;
      Guideline guideLineRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight == null) {
        break missingId;
      }

      id = R.id.image_drop_down;
      ImageView imageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDown == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because findChildViewById looks only below
      // the root. This step sits in alphabetical position but can never take the missing-id path.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.txt_season;
      TextView txtSeason = ViewBindings.findChildViewById(rootView, id);
      if (txtSeason == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; casting the root throws ClassCastException if it is not a
      // ConstraintLayout.
      return new FragmentSeriesPlayerTvControlBinding((ConstraintLayout) rootView,
          bottomControlLay, controlLayBinding, episodeList, guideLineBottom,
          guideLineBottomView, guideLineLeft, guideLineRight, imageDropDown, mainLay, txtSeason,
          txtTitle);
    }
    // id holds the failed lookup, for example R.id.txt_season when only the season text is absent,
    // and txt_title is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
