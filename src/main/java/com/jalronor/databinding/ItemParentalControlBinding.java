/*
 * Binds the item_parental_control layout: a ConstraintLayout root containing an AppCompatEditText,
 * a Guideline, an ImageView and a TextView. inflate builds the tree and hands it to bind, which
 * finds each child by id in declaration order. bind returns a holder only if all four are present
 * and otherwise throws, naming the first absent id. The Guideline is bound like any other view, so
 * callers can reach it through this holder too.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ItemParentalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etParent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView txtPassword;

  private ItemParentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etParent, @NonNull Guideline guideline,
      @NonNull ImageView imageArrow, @NonNull TextView txtPassword) {
    this.rootView = rootView;
    this.etParent = etParent;
    this.guideline = guideline;
    this.imageArrow = imageArrow;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout params. The conditional add
    // follows, and it expects parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentalControlBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.et_parent;
      // The result must be an AppCompatEditText. A view of another class under et_parent fails
      // this assignment with ClassCastException, not with the missing-view exception.
      AppCompatEditText etParent = ViewBindings.findChildViewById(rootView, id);
      if (etParent == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is a required child, like the others. A layout without it fails here, even
      // though the edit text was found.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // Reached only with all four children found; the root cast is the last check.
      return new ItemParentalControlBinding((ConstraintLayout) rootView, etParent, guideline,
          imageArrow, txtPassword);
    }
    // For example, a missing image_arrow leaves id on that entry, and the exception text ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
