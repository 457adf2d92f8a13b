/*
 * Binds the item_live_channel layout, a ConstraintLayout root with three ImageViews and two
 * TextViews. Either inflate overload creates the tree and hands it to bind. bind fetches the five
 * children in a fixed order and returns a holder only when all are present; otherwise it throws,
 * naming the first missing id. Every field is final, so a holder stays tied to the one tree it was
 * built from.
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

public final class ItemLiveChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCatchUp;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNum;

  private ItemLiveChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCatchUp, @NonNull ImageView imageFav, @NonNull ImageView imageLogo,
      @NonNull TextView txtName, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.imageCatchUp = imageCatchUp;
    this.imageFav = imageFav;
    this.imageLogo = imageLogo;
    this.txtName = txtName;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. attachToParent decides separately
    // whether the root is added, and adding it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break fires it holds exactly the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.image_catch_up;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view of another class under this id raises
      // ClassCastException instead of taking the break.
      ImageView imageCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (imageCatchUp == null) {
        break missingId;
      }

      // The lookups run in this order. If both image_fav and txt_num were absent, only image_fav
      // would be reported, because the first break ends the block.
      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      return new ItemLiveChannelBinding((ConstraintLayout) rootView, imageCatchUp, imageFav,
          imageLogo, txtName, txtNum);
    }
    // The message carries the resource name of the failed id, so a missing view can be found in
    // the layout without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
