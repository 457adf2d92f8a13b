/*
 * Binds the TV player-control layout: a ConstraintLayout root with three guidelines and an
 * included control block that gets its own nested binding. bind looks up the included block first
 * and wraps it with PlayerTvControlBinding.bind, then checks each guideline. Both inflate methods
 * end in bind. The root is exposed twice, through getRoot and as mainLay.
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

public final class FragmentPlayerTvControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a View, so callers reach the included block's children
   * through controlLay's own fields.
   */
  @NonNull
  public final PlayerTvControlBinding controlLay;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  private FragmentPlayerTvControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerTvControlBinding controlLay, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull ConstraintLayout mainLay) {
    this.rootView = rootView;
    this.controlLay = controlLay;
    this.guideLineBottom = guideLineBottom;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerTvControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerTvControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; parent only supplies
    // layout params until the root is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_player_tv_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerTvControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_lay;
      // Looked up as a plain View because it roots an included layout, which the nested binding's
      // own bind then resolves.
      View controlLay = ViewBindings.findChildViewById(rootView, id);
      if (controlLay == null) {
        break missingId;
      }
      PlayerTvControlBinding controlLayBinding = PlayerTvControlBinding.bind(controlLay);

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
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

      // The root is cast rather than searched for, because findChildViewById only looks below it.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      return new FragmentPlayerTvControlBinding((ConstraintLayout) rootView, controlLayBinding,
          guideLineBottom, guideLineLeft, guideLineRight, mainLay);
    }
    // id still holds the lookup that failed, for example R.id.guide_line_left when only that
    // guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
