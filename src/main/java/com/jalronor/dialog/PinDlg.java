/*
 * Dialog with a single PIN field; OK passes the typed text to the listener.
 */
package com.jalronor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;

import com.jalronor.R;

/**
 * Asks for the PIN. OK dismisses first and then hands the typed text to the listener, which
 * does the check.
 */
public class PinDlg extends MyDialog {
    EditText txt_pin;
    Button btn_ok;
    DlgPinListener listener;

    public PinDlg(Context context, DlgPinListener dlgPinListener) {
        super(context);
        this.listener = dlgPinListener;
        setContentView(R.layout.pin);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_pin = findViewById(R.id.txt_pin);
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> {
            // Because the dialog is already gone when the listener checks the PIN, a wrong PIN
            // needs a new PinDlg to try again.
            dismiss();
            listener.OnYesClick(this, txt_pin.getText().toString());
        });
        // Focus starts in the field so typing goes straight into it.
        txt_pin.requestFocus();
    }

    public interface DlgPinListener {
        void OnYesClick(Dialog dialog, String editTextValue);
    }
}
