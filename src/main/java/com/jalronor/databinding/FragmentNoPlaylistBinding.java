/*
 * Binds a layout rooted at a ConstraintLayout and exposes fifteen of its descendants as non-null
 * fields, among them two Guideline views, two buttons and several text views. inflate creates the
 * tree and delegates to bind. bind checks each id in a fixed order, and only when all are present
 * does it cast the root and call the private constructor. Callers can skip inflate and call bind
 * on an existing tree, as long as it has this root type and every id.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class FragmentNoPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ConstraintLayout buttonLay;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout lyDescription;

  @NonNull
  public final TextView strDemo;

  @NonNull
  public final TextView strDevice;

  @NonNull
  public final TextView strMac;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtMore1;

  @NonNull
  public final TextView txtTrial;

  /**
   * Takes sixteen views in field order, and bind passes them by position. Many share the TextView
   * type, so two swapped arguments would still compile and bind the wrong views.
   */
  private FragmentNoPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnReload, @NonNull ConstraintLayout buttonLay, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout lyDescription, @NonNull TextView strDemo, @NonNull TextView strDevice,
      @NonNull TextView strMac, @NonNull TextView txtDevice, @NonNull TextView txtMac,
      @NonNull TextView txtMore, @NonNull TextView txtMore1, @NonNull TextView txtTrial) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnReload = btnReload;
    this.buttonLay = buttonLay;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.layout = layout;
    this.lyDescription = lyDescription;
    this.strDemo = strDemo;
    this.strDevice = strDevice;
    this.strMac = strMac;
    this.txtDevice = txtDevice;
    this.txtMac = txtMac;
    this.txtMore = txtMore;
    this.txtMore1 = txtMore1;
    this.txtTrial = txtTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies LayoutParams, so the root's layout size attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_playlist, parent, false);
    // attachToParent true needs a non-null parent, because the view is added by hand here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPlaylistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order here fixes the reported id: a tree missing both btn_reload and txt_mac fails on
      // btn_reload.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.button_lay;
      ConstraintLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ly_description;
      LinearLayout lyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lyDescription == null) {
        break missingId;
      }

      id = R.id.str_demo;
      TextView strDemo = ViewBindings.findChildViewById(rootView, id);
      if (strDemo == null) {
        break missingId;
      }

      id = R.id.str_device;
      TextView strDevice = ViewBindings.findChildViewById(rootView, id);
      if (strDevice == null) {
        break missingId;
      }

      id = R.id.str_mac;
      TextView strMac = ViewBindings.findChildViewById(rootView, id);
      if (strMac == null) {
        break missingId;
      }

      id = R.id.txt_device;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_more_1;
      TextView txtMore1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMore1 == null) {
        break missingId;
      }

      id = R.id.txt_trial;
      TextView txtTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, after all
      // fifteen lookups have passed.
      return new FragmentNoPlaylistBinding((ConstraintLayout) rootView, btnExit, btnReload,
          buttonLay, guideline1, guideline2, layout, lyDescription, strDemo, strDevice, strMac,
          txtDevice, txtMac, txtMore, txtMore1, txtTrial);
    }
    // The message carries the resource name, such as "com.jalronor:id/txt_trial", rather than
    // the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the block breaks, never after the return, so id is always one of the
    // fifteen ids looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
