/*
 * Binds the control_button layout, whose root is a LinearLayout containing a plain View, an
 * ImageView and a TextView. bind looks up those three children by id. For menuContent it reuses
 * the root itself, so menuContent and getRoot return the same object. A missing child ends bind
 * with a NullPointerException naming its id, and a root that is not a LinearLayout fails with
 * ClassCastException.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class ControlButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomColorView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView; changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final LinearLayout menuContent;

  @NonNull
  public final TextView name;

  private ControlButtonBinding(@NonNull LinearLayout rootView, @NonNull View bottomColorView,
      @NonNull ImageView icon, @NonNull LinearLayout menuContent, @NonNull TextView name) {
    this.rootView = rootView;
    this.bottomColorView = bottomColorView;
    this.icon = icon;
    this.menuContent = menuContent;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the LinearLayout root
    // is what comes back.
    View root = inflater.inflate(R.layout.control_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottom_color_view;
      View bottomColorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomColorView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No id lookup here, because findChildViewById searches only below the root. The root's own
      // view is taken by casting, which leaves id unchanged and can fail only with
      // ClassCastException.
      LinearLayout menuContent = (LinearLayout) rootView;

      // If name is missing, id holds R.id.name, because the menuContent step never assigned id.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ControlButtonBinding((LinearLayout) rootView, bottomColorView, icon, menuContent,
          name);
    }
    // Reached only through a break, so id names one of the three children that were looked up,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
