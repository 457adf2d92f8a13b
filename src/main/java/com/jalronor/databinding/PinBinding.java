/*
 * Holds the pin layout's views: a header text, an editable text field and a button under a
 * ConstraintLayout root. bind resolves the three children by id and throws if one is absent, and
 * inflate inflates the layout before binding it.
 */
package com.jalronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronor.R;

public final class PinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView pinHeader;

  /**
   * Typed as EditText, so a view of another type under txt_pin fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final EditText txtPin;

  private PinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull TextView pinHeader, @NonNull EditText txtPin) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.pinHeader = pinHeader;
    this.txtPin = txtPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // btn_ok is checked first, then pin_header, then txt_pin, and this order decides which id
      // the error names.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.pin_header;
      TextView pinHeader = ViewBindings.findChildViewById(rootView, id);
      if (pinHeader == null) {
        break missingId;
      }

      id = R.id.txt_pin;
      EditText txtPin = ViewBindings.findChildViewById(rootView, id);
      if (txtPin == null) {
        break missingId;
      }

      // All three lookups have succeeded here, and the root cast assumes a ConstraintLayout.
      return new PinBinding((ConstraintLayout) rootView, btnOk, pinHeader, txtPin);
    }
    // Runs only after a break, when id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
