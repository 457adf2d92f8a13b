/*
 * Gives typed access to the item_playlist views: an image and two text views under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id and throws on the first one absent, and it can also be
 * called on a tree inflated elsewhere.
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

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeState;

  @NonNull
  public final TextView txtExpired;

  @NonNull
  public final TextView txtName;

  private ItemPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activeState,
      @NonNull TextView txtExpired, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.activeState = activeState;
    this.txtExpired = txtExpired;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.active_state;
      ImageView activeState = ViewBindings.findChildViewById(rootView, id);
      if (activeState == null) {
        break missingId;
      }

      id = R.id.txt_expired;
      TextView txtExpired = ViewBindings.findChildViewById(rootView, id);
      if (txtExpired == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemPlaylistBinding((ConstraintLayout) rootView, activeState, txtExpired, txtName);
    }
    // Converts the int id back to its full name, of the form package:id/entry, so the message
    // names the view, e.g. ending in id/txt_name when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
