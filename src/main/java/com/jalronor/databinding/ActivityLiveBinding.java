/*
 * Binds the views of the activity_live layout to typed final fields, and exposes the header at
 * header_view as a nested HeaderLayoutBinding. The inflate overloads inflate the layout and hand
 * its root to bind, and bind can also be called on a tree that already exists. bind resolves each
 * required child by id in a fixed order, throws with the resource name of the first one that is
 * absent, and otherwise passes every reference to the private constructor. Menu and
 * LiveVerticalGridView are looked up the same way as platform views, so the layout must use those
 * exact classes at those ids.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.components.Menu;

/**
 * getRoot hands out the ConstraintLayout root; the constructor is private, so instances come only
 * from bind.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Same object as mainLay, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomProgramsLay;

  @NonNull
  public final Menu btnCatchUp;

  @NonNull
  public final Menu btnFavorite;

  @NonNull
  public final LiveVerticalGridView categoryList;

  @NonNull
  public final LiveVerticalGridView channelList;

  @NonNull
  public final FrameLayout exoFragment;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * Holds a nested binding rather than a view; bind creates it from the view found at header_view.
   */
  @NonNull
  public final HeaderLayoutBinding headerView;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final ConstraintLayout leftLay;

  @NonNull
  public final View lineView1;

  @NonNull
  public final ConstraintLayout lySurface;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final LinearLayout programsLay;

  @NonNull
  public final TextView txtCurrentChannel;

  @NonNull
  public final TextView txtCurrentEpg;

  @NonNull
  public final TextView txtNextEpgList;

  @NonNull
  public final Guideline videoBottom;

  @NonNull
  public final Guideline videoLeft;

  @NonNull
  public final Guideline videoTop;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomProgramsLay, @NonNull Menu btnCatchUp, @NonNull Menu btnFavorite,
      @NonNull LiveVerticalGridView categoryList, @NonNull LiveVerticalGridView channelList,
      @NonNull FrameLayout exoFragment, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull HeaderLayoutBinding headerView, @NonNull LinearLayout infoLay,
      @NonNull ConstraintLayout leftLay, @NonNull View lineView1,
      @NonNull ConstraintLayout lySurface, @NonNull ConstraintLayout mainLay,
      @NonNull LinearLayout programsLay, @NonNull TextView txtCurrentChannel,
      @NonNull TextView txtCurrentEpg, @NonNull TextView txtNextEpgList,
      @NonNull Guideline videoBottom, @NonNull Guideline videoLeft, @NonNull Guideline videoTop) {
    this.rootView = rootView;
    this.bottomProgramsLay = bottomProgramsLay;
    this.btnCatchUp = btnCatchUp;
    this.btnFavorite = btnFavorite;
    this.categoryList = categoryList;
    this.channelList = channelList;
    this.exoFragment = exoFragment;
    this.guideLine = guideLine;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.headerView = headerView;
    this.infoLay = infoLay;
    this.leftLay = leftLay;
    this.lineView1 = lineView1;
    this.lySurface = lySurface;
    this.mainLay = mainLay;
    this.programsLay = programsLay;
    this.txtCurrentChannel = txtCurrentChannel;
    this.txtCurrentEpg = txtCurrentEpg;
    this.txtNextEpgList = txtNextEpgList;
    this.videoBottom = videoBottom;
    this.videoLeft = videoLeft;
    this.videoTop = videoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root; with true it would return
    // parent, and bind would run on the wrong view. The parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw path can read which id failed.
    int id;
    // Each step records its id before the lookup and leaves the block on null; e.g. if every view
    // up to channel_list is present but exo_fragment is not, id ends as R.id.exo_fragment and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.bottom_programs_lay;
      LinearLayout bottomProgramsLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgramsLay == null) {
        break missingId;
      }

      id = R.id.btn_catch_up;
      // The inferred type argument casts the found view to Menu, so a view of a different class at
      // btn_catch_up throws ClassCastException rather than reaching the missing-view path.
      Menu btnCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchUp == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      Menu btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.category_list;
      LiveVerticalGridView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.channel_list;
      LiveVerticalGridView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.exo_fragment;
      FrameLayout exoFragment = ViewBindings.findChildViewById(rootView, id);
      if (exoFragment == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View, since it serves only as the root passed to
      // HeaderLayoutBinding.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by that bind propagates from
      // here before later views are checked.
      HeaderLayoutBinding binding_headerView = HeaderLayoutBinding.bind(headerView);

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.left_lay;
      ConstraintLayout leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.ly_surface;
      ConstraintLayout lySurface = ViewBindings.findChildViewById(rootView, id);
      if (lySurface == null) {
        break missingId;
      }

      // mainLay is the layout root itself, so it is cast rather than searched for; a root of
      // another class throws ClassCastException instead of the missing-view error.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.programs_lay;
      LinearLayout programsLay = ViewBindings.findChildViewById(rootView, id);
      if (programsLay == null) {
        break missingId;
      }

      id = R.id.txt_current_channel;
      TextView txtCurrentChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentChannel == null) {
        break missingId;
      }

      id = R.id.txt_current_epg;
      TextView txtCurrentEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEpg == null) {
        break missingId;
      }

      id = R.id.txt_next_epg_list;
      TextView txtNextEpgList = ViewBindings.findChildViewById(rootView, id);
      if (txtNextEpgList == null) {
        break missingId;
      }

      id = R.id.video_bottom;
      Guideline videoBottom = ViewBindings.findChildViewById(rootView, id);
      if (videoBottom == null) {
        break missingId;
      }

      id = R.id.video_left;
      Guideline videoLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoLeft == null) {
        break missingId;
      }

      id = R.id.video_top;
      Guideline videoTop = ViewBindings.findChildViewById(rootView, id);
      if (videoTop == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the header is passed as its binding, not as
      // the raw view.
      return new ActivityLiveBinding((ConstraintLayout) rootView, bottomProgramsLay, btnCatchUp,
          btnFavorite, categoryList, channelList, exoFragment, guideLine, guideLineBottom,
          guideLineTop, binding_headerView, infoLay, leftLay, lineView1, lySurface, mainLay,
          programsLay, txtCurrentChannel, txtCurrentEpg, txtNextEpgList, videoBottom, videoLeft,
          videoTop);
    }
    // Only reached by a break; getResourceName gives the package:type/entry form of the failed id,
    // such as one ending in id/video_top.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time instead of producing a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
