/*
 * Wraps the item_menu layout: a LinearLayout root containing a plain View, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up gap, image_logo and
 * txt_name in that order, and reuses the root itself as menuContent. A missing child produces an
 * exception naming its id; otherwise the holder is returned with menuContent and getRoot pointing
 * at the same view.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under the gap id is accepted.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout menuContent;

  @NonNull
  public final TextView txtName;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull View gap,
      @NonNull ImageView imageLogo, @NonNull LinearLayout menuContent, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.gap = gap;
    this.imageLogo = imageLogo;
    this.menuContent = menuContent;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params, not for attaching. Attaching happens
    // afterward, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor call and leaves id on the lookup that
    // returned null.
    missingId: {
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // menuContent needs no lookup because it is the root. If the root is not a LinearLayout,
      // this cast throws ClassCastException before txt_name is checked.
      LinearLayout menuContent = (LinearLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same object: one is the root and the other is the
      // menuContent alias.
      return new ItemMenuBinding((LinearLayout) rootView, gap, imageLogo, menuContent, txtName);
    }
    // For example, a layout lacking gap fails at the first lookup, and the message then carries
    // the gap entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
