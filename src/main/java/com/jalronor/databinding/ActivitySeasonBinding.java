/*
 * Holds typed references to the views of the activity_season layout, so callers skip repeated id
 * lookups. A caller either calls inflate, which creates the layout and hands its root to bind, or
 * passes an already inflated root straight to bind. bind resolves twenty-three child views in a
 * fixed order and builds the object only when every one is found. The first absent id ends the
 * search with a NullPointerException that names it. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;
import com.jalronor.apps.HorizontalGridView;
import com.jalronor.apps.LiveVerticalGridView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references never change after construction.
 */
public final class ActivitySeasonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFavorite;

  @NonNull
  public final AppCompatButton btnTrailer;

  @NonNull
  public final LinearLayout detailContent;

  /**
   * The two grids use the app's own view classes, so the layout must place exactly those classes,
   * or subclasses of them, at episode_list and season_list, or bind fails with ClassCastException.
   */
  @NonNull
  public final LiveVerticalGridView episodeList;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * Guidelines are held like any other view, so a layout that lacks any one of the seven guideline
   * ids also makes bind throw.
   */
  @NonNull
  public final Guideline guideLineV1;

  @NonNull
  public final Guideline guideLineV2;

  @NonNull
  public final Guideline guideLineV3;

  @NonNull
  public final Guideline guideLineV4;

  @NonNull
  public final Guideline guideLineV5;

  @NonNull
  public final ImageButton imageBack;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final RoundedImageView imageMovie;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final HorizontalGridView seasonList;

  @NonNull
  public final TextView strCast;

  @NonNull
  public final TextView strDirector;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtName;

  /**
   * Only the presence of the view id is checked here; any View subclass is accepted, since the
   * declared type is plain View.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * rejects every null before it reaches this call.
   */
  private ActivitySeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFavorite, @NonNull AppCompatButton btnTrailer,
      @NonNull LinearLayout detailContent, @NonNull LiveVerticalGridView episodeList,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull Guideline guideLineV1, @NonNull Guideline guideLineV2,
      @NonNull Guideline guideLineV3, @NonNull Guideline guideLineV4,
      @NonNull Guideline guideLineV5, @NonNull ImageButton imageBack, @NonNull ImageView imageBg,
      @NonNull RoundedImageView imageMovie, @NonNull RatingBar ratingBar,
      @NonNull HorizontalGridView seasonList, @NonNull TextView strCast,
      @NonNull TextView strDirector, @NonNull TextView txtCast, @NonNull TextView txtDescription,
      @NonNull TextView txtDirector, @NonNull TextView txtName, @NonNull View view) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnTrailer = btnTrailer;
    this.detailContent = detailContent;
    this.episodeList = episodeList;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.guideLineV1 = guideLineV1;
    this.guideLineV2 = guideLineV2;
    this.guideLineV3 = guideLineV3;
    this.guideLineV4 = guideLineV4;
    this.guideLineV5 = guideLineV5;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageMovie = imageMovie;
    this.ratingBar = ratingBar;
    this.seasonList = seasonList;
    this.strCast = strCast;
    this.strDirector = strDirector;
    this.txtCast = txtCast;
    this.txtDescription = txtDescription;
    this.txtDirector = txtDirector;
    this.txtName = txtName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_season, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a view is missing, the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order and the first absent id wins. For example, if
      // btn_favorite exists but btn_trailer does not, id holds R.id.btn_trailer when the block is
      // left, and that name appears in the message.
      id = R.id.btn_favorite;
      // findChildViewById searches only the views below rootView, never rootView itself, and
      // returns null at once when rootView is not a ViewGroup. Its generic result is cast to the
      // local's type, so a view of another class at this id throws ClassCastException instead of
      // returning null.
      AppCompatButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_trailer;
      AppCompatButton btnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailer == null) {
        break missingId;
      }

      id = R.id.detail_content;
      LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.episode_list;
      LiveVerticalGridView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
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

      id = R.id.guide_line_v1;
      Guideline guideLineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV1 == null) {
        break missingId;
      }

      id = R.id.guide_line_v2;
      Guideline guideLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV2 == null) {
        break missingId;
      }

      id = R.id.guide_line_v3;
      Guideline guideLineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV3 == null) {
        break missingId;
      }

      id = R.id.guide_line_v4;
      Guideline guideLineV4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV4 == null) {
        break missingId;
      }

      id = R.id.guide_line_v5;
      Guideline guideLineV5 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV5 == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageButton imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_movie;
      RoundedImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.season_list;
      HorizontalGridView seasonList = ViewBindings.findChildViewById(rootView, id);
      if (seasonList == null) {
        break missingId;
      }

      id = R.id.str_cast;
      TextView strCast = ViewBindings.findChildViewById(rootView, id);
      if (strCast == null) {
        break missingId;
      }

      id = R.id.str_director;
      TextView strDirector = ViewBindings.findChildViewById(rootView, id);
      if (strDirector == null) {
        break missingId;
      }

      id = R.id.txt_cast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_director;
      TextView txtDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtDirector == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySeasonBinding((ConstraintLayout) rootView, btnFavorite, btnTrailer,
          detailContent, episodeList, guideLineBottom, guideLineTop, guideLineV1, guideLineV2,
          guideLineV3, guideLineV4, guideLineV5, imageBack, imageBg, imageMovie, ratingBar,
          seasonList, strCast, strDirector, txtCast, txtDescription, txtDirector, txtName, view);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
