/*
 * Binds the views of the activity_main_info layout into one object whose public final fields give
 * typed access to twenty child views. The layout's root is a RelativeLayout, and every field is
 * filled from a child of it. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find, then throws with
 * that id's resource name. If every lookup succeeds, the private constructor stores all references
 * once.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.jalronor.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded;
 * a field of an existing instance is therefore never null.
 */
public final class ActivityMainInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFavorite;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnTrailer;

  @NonNull
  public final ImageButton imageBack;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final RoundedImageView imageMovie;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView strAge;

  @NonNull
  public final TextView strCast;

  @NonNull
  public final TextView strDirector;

  @NonNull
  public final TextView strLength;

  @NonNull
  public final TextView strRelease;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDirector;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRelease;

  /**
   * Holds the child whose id is view; any View subclass with that id is accepted, and only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, with arguments it has already checked for null, so nothing is checked
   * again here.
   */
  private ActivityMainInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnFavorite, @NonNull AppCompatButton btnPlay,
      @NonNull AppCompatButton btnTrailer, @NonNull ImageButton imageBack,
      @NonNull ImageView imageBg, @NonNull RoundedImageView imageMovie,
      @NonNull RatingBar ratingBar, @NonNull TextView strAge, @NonNull TextView strCast,
      @NonNull TextView strDirector, @NonNull TextView strLength, @NonNull TextView strRelease,
      @NonNull TextView txtAge, @NonNull TextView txtCast, @NonNull TextView txtDescription,
      @NonNull TextView txtDirector, @NonNull TextView txtLength, @NonNull TextView txtName,
      @NonNull TextView txtRelease, @NonNull View view) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnPlay = btnPlay;
    this.btnTrailer = btnTrailer;
    this.imageBack = imageBack;
    this.imageBg = imageBg;
    this.imageMovie = imageMovie;
    this.ratingBar = ratingBar;
    this.strAge = strAge;
    this.strCast = strCast;
    this.strDirector = strDirector;
    this.strLength = strLength;
    this.strRelease = strRelease;
    this.txtAge = txtAge;
    this.txtCast = txtCast;
    this.txtDescription = txtDescription;
    this.txtDirector = txtDirector;
    this.txtLength = txtLength;
    this.txtName = txtName;
    this.txtRelease = txtRelease;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind, so changes made through it show
    // wherever that root is attached.
    return rootView;
  }

  @NonNull
  public static ActivityMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it, for example by using getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main_info, parent, false);
    // Attaching by hand keeps root as the value passed to bind. If attachToParent is true, parent
    // must not be null, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run from btn_favorite to view in this order, and only the first missing id is
    // reported. For example, if both str_age and txt_name are absent, the error names str_age.
    missingId: {
      id = R.id.btn_favorite;
      // findChildViewById returns null, not an exception, when no child under rootView has the id.
      // Its generic result is assigned to the field's type, so a child with this id but a
      // different class fails with ClassCastException instead.
      AppCompatButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_trailer;
      AppCompatButton btnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailer == null) {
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

      id = R.id.str_age;
      TextView strAge = ViewBindings.findChildViewById(rootView, id);
      if (strAge == null) {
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

      id = R.id.str_length;
      TextView strLength = ViewBindings.findChildViewById(rootView, id);
      if (strLength == null) {
        break missingId;
      }

      id = R.id.str_release;
      TextView strRelease = ViewBindings.findChildViewById(rootView, id);
      if (strRelease == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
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

      id = R.id.txt_length;
      TextView txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_release;
      TextView txtRelease = ViewBindings.findChildViewById(rootView, id);
      if (txtRelease == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, even when
      // every child was found.
      return new ActivityMainInfoBinding((RelativeLayout) rootView, btnFavorite, btnPlay,
          btnTrailer, imageBack, imageBg, imageMovie, ratingBar, strAge, strCast, strDirector,
          strLength, strRelease, txtAge, txtCast, txtDescription, txtDirector, txtLength, txtName,
          txtRelease, view);
    }
    // This line is reached only through a break, so id holds the last id tried, the one whose
    // lookup returned null. getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so a missing btn_play is
    // reported by the name of its id rather than by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
