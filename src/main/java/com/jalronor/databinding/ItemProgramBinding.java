/*
 * Wraps the item_program layout: an image and three text views inside a ConstraintLayout root,
 * which is also exposed as mainLay. inflate builds the tree and bind wires the fields, throwing if
 * any required child is missing. Afterwards the binding keeps only final references and no other
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ItemProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catchImage;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView txtLive;

  @NonNull
  public final TextView txtProgram;

  @NonNull
  public final TextView txtTime;

  private ItemProgramBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView catchImage,
      @NonNull ConstraintLayout mainLay, @NonNull TextView txtLive, @NonNull TextView txtProgram,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.catchImage = catchImage;
    this.mainLay = mainLay;
    this.txtLive = txtLive;
    this.txtProgram = txtProgram;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // Children are checked in this order; if both catch_image and txt_live are missing, only
      // catch_image is reported.
      id = R.id.catch_image;
      ImageView catchImage = ViewBindings.findChildViewById(rootView, id);
      if (catchImage == null) {
        break missingId;
      }

      // mainLay is the root view itself, not a child, so mainLay and getRoot() return the same
      // object; this cast throws ClassCastException if the root is not a ConstraintLayout, but
      // only after catch_image has been found.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.txt_live;
      TextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txt_program;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView reaches the binding twice, once as the root and once through mainLay, so either
      // field can be used for the same view.
      return new ItemProgramBinding((ConstraintLayout) rootView, catchImage, mainLay, txtLive,
          txtProgram, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
