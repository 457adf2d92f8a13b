/*
 * Binds the fragment_error layout: a ConstraintLayout root holding two buttons, two nested
 * ConstraintLayouts, two guidelines, a logo image, a LinearLayout and six text views. The inflate
 * overloads expand the layout and pass the root to bind, which looks up all fourteen children by
 * id in a fixed order. It constructs the binding only after every lookup succeeds. The first id
 * not found ends the search and is reported in a NullPointerException, so a partial binding is
 * never returned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class FragmentErrorBinding implements ViewBinding {
  /**
   * The layout root passed to bind; it is separate from the nested layout field, which is found by
   * id as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnReload;

  @NonNull
  public final ConstraintLayout buttonLay;

  /**
   * Guideline views are bound and required like every other child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView labelTextMac;

  @NonNull
  public final TextView labelTxtDevice;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout lyDescription;

  @NonNull
  public final TextView strError;

  @NonNull
  public final TextView strOpps;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtMac;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnReload, @NonNull ConstraintLayout buttonLay,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView imageLogo,
      @NonNull TextView labelTextMac, @NonNull TextView labelTxtDevice,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout lyDescription,
      @NonNull TextView strError, @NonNull TextView strOpps, @NonNull TextView txtDevice,
      @NonNull TextView txtMac) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnReload = btnReload;
    this.buttonLay = buttonLay;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageLogo = imageLogo;
    this.labelTextMac = labelTextMac;
    this.labelTxtDevice = labelTxtDevice;
    this.layout = layout;
    this.lyDescription = lyDescription;
    this.strError = strError;
    this.strOpps = strOpps;
    this.txtDevice = txtDevice;
    this.txtMac = txtMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no layout params from one and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView so that inflate returns the
    // layout root itself, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // Lookups run in the order of the fields, so that order decides which id is named when several
    // are absent. With both label_text_mac and txt_mac absent, the break at label_text_mac leaves
    // id set to it, and txt_mac is never searched.
    missingId: {
      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      AppCompatButton btnReload = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.label_text_mac;
      TextView labelTextMac = ViewBindings.findChildViewById(rootView, id);
      if (labelTextMac == null) {
        break missingId;
      }

      id = R.id.label_txt_device;
      TextView labelTxtDevice = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtDevice == null) {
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

      id = R.id.str_error;
      TextView strError = ViewBindings.findChildViewById(rootView, id);
      if (strError == null) {
        break missingId;
      }

      id = R.id.str_opps;
      TextView strOpps = ViewBindings.findChildViewById(rootView, id);
      if (strOpps == null) {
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

      // Reached only when all fourteen lookups returned views; the cast assumes the layout root is
      // a ConstraintLayout.
      return new FragmentErrorBinding((ConstraintLayout) rootView, btnExit, btnReload, buttonLay,
          guideline1, guideline2, imageLogo, labelTextMac, labelTxtDevice, layout, lyDescription,
          strError, strOpps, txtDevice, txtMac);
    }
    // getResourceName turns the int id into its package-qualified resource name for a readable
    // message; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
