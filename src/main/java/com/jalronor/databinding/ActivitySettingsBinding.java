/*
 * Binds the activity_settings layout, a ConstraintLayout root holding an ImageView, a Guideline
 * and five LinearLayout views. inflate creates the layout and passes its root to bind. bind looks
 * up each child by id in a fixed order and returns a binding only when all seven are found;
 * otherwise it throws a NullPointerException naming the first missing id. Callers then reach the
 * children through the public final fields and the root through getRoot.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so any ImageView subclass placed at btn_back is accepted by bind.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final LinearLayout hideLiveCategories;

  @NonNull
  public final LinearLayout hideSeriesCategories;

  @NonNull
  public final LinearLayout hideVodCategories;

  @NonNull
  public final LinearLayout parentalControl;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout changeLanguage, @NonNull Guideline guideLineTop,
      @NonNull LinearLayout hideLiveCategories, @NonNull LinearLayout hideSeriesCategories,
      @NonNull LinearLayout hideVodCategories, @NonNull LinearLayout parentalControl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.changeLanguage = changeLanguage;
    this.guideLineTop = guideLineTop;
    this.hideLiveCategories = hideLiveCategories;
    this.hideSeriesCategories = hideSeriesCategories;
    this.hideVodCategories = hideVodCategories;
    this.parentalControl = parentalControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not built from any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done by addView below, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // For example, if every view is present except hide_vod_categories, the first five lookups
      // succeed and the sixth leaves id at R.id.hide_vod_categories.
      id = R.id.btn_back;
      // Only descendants of rootView are searched, and the result is cast to ImageView, so a
      // different class at this id throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.change_language;
      LinearLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.hide_live_categories;
      LinearLayout hideLiveCategories = ViewBindings.findChildViewById(rootView, id);
      if (hideLiveCategories == null) {
        break missingId;
      }

      id = R.id.hide_series_categories;
      LinearLayout hideSeriesCategories = ViewBindings.findChildViewById(rootView, id);
      if (hideSeriesCategories == null) {
        break missingId;
      }

      id = R.id.hide_vod_categories;
      LinearLayout hideVodCategories = ViewBindings.findChildViewById(rootView, id);
      if (hideVodCategories == null) {
        break missingId;
      }

      id = R.id.parental_control;
      LinearLayout parentalControl = ViewBindings.findChildViewById(rootView, id);
      if (parentalControl == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, changeLanguage,
          guideLineTop, hideLiveCategories, hideSeriesCategories, hideVodCategories,
          parentalControl);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
