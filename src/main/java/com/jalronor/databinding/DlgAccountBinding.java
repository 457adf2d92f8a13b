/*
 * Binds the dlg_account layout, a ConstraintLayout root holding seven TextViews and one
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds the eight
 * children by id in a fixed order and constructs the binding only when all are present. Otherwise
 * a NullPointerException names the first absent id.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class DlgAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountState;

  @NonNull
  public final TextView deviceKey;

  @NonNull
  public final TextView headerText;

  /**
   * mac and macAddress are separate views with distinct ids, and bind requires both of them.
   */
  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView macAddress;

  /**
   * The only non-text child; it is declared as LinearLayout, so the view at modal_header_lay must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout modalHeaderLay;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtExpire;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DlgAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountState,
      @NonNull TextView deviceKey, @NonNull TextView headerText, @NonNull TextView mac,
      @NonNull TextView macAddress, @NonNull LinearLayout modalHeaderLay,
      @NonNull TextView txtDevice, @NonNull TextView txtExpire) {
    this.rootView = rootView;
    this.accountState = accountState;
    this.deviceKey = deviceKey;
    this.headerText = headerText;
    this.mac = mac;
    this.macAddress = macAddress;
    this.modalHeaderLay = modalHeaderLay;
    this.txtDevice = txtDevice;
    this.txtExpire = txtExpire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null here when attachToParent is false. It is used only for layout params,
    // and the layout root is returned either way.
    View root = inflater.inflate(R.layout.dlg_account, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // For example, if account_state and device_key are found but header_text is not, the block
      // is left with id at R.id.header_text.
      id = R.id.account_state;
      TextView accountState = ViewBindings.findChildViewById(rootView, id);
      if (accountState == null) {
        break missingId;
      }

      id = R.id.device_key;
      TextView deviceKey = ViewBindings.findChildViewById(rootView, id);
      if (deviceKey == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.mac_address;
      TextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.modal_header_lay;
      LinearLayout modalHeaderLay = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderLay == null) {
        break missingId;
      }

      id = R.id.txt_device;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.txt_expire;
      TextView txtExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtExpire == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new DlgAccountBinding((ConstraintLayout) rootView, accountState, deviceKey, headerText,
          mac, macAddress, modalHeaderLay, txtDevice, txtExpire);
    }
    // getResourceName resolves the id left by the break into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
