/*
 * Exposes the item_title layout, whose root is a RelativeLayout rather than a ConstraintLayout,
 * holding one required text view. bind wraps an existing tree, and inflate creates one first.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final TextView txtName;

  private ItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLay,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.mainLay = mainLay;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // mainLay is the root cast directly, so mainLay and getRoot() are one object; the cast runs
      // before the lookup, so a root that is not a RelativeLayout throws ClassCastException first.
      RelativeLayout mainLay = (RelativeLayout) rootView;

      // txt_name is the only id checked, so it is the only name the error can carry.
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemTitleBinding((RelativeLayout) rootView, mainLay, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
