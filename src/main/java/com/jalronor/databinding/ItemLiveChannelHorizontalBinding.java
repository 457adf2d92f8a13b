/*
 * Same shape as the channel row, but bound to item_live_channel_horizontal: a ConstraintLayout
 * root holding three ImageViews and two TextViews. inflate produces the tree and bind resolves the
 * children one after another. bind returns the holder only when every lookup succeeds, and
 * otherwise throws with the name of the first id it could not find. The holder keeps references
 * only; it sets no view content.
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

public final class ItemLiveChannelHorizontalBinding implements ViewBinding {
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

  private ItemLiveChannelHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLiveChannelHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChannelHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout params come from that
    // parent. The conditional add that follows requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_channel_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChannelHorizontalBinding bind(@NonNull View rootView) {
    // Each break below leaves id on the lookup that returned null. The code after the block turns
    // that value into the error text.
    int id;
    missingId: {
      id = R.id.image_catch_up;
      // The lookup covers children and deeper descendants of the root, never the root view. A
      // found view of the wrong type fails at this assignment with ClassCastException.
      ImageView imageCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (imageCatchUp == null) {
        break missingId;
      }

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

      // Reaching this line means all five lookups returned views. Only the root cast can still
      // fail, if the root is not a ConstraintLayout.
      return new ItemLiveChannelHorizontalBinding((ConstraintLayout) rootView, imageCatchUp,
          imageFav, imageLogo, txtName, txtNum);
    }
    // If image_catch_up is the first missing view, id still holds it here, so the exception names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
