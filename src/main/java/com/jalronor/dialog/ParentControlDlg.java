/*
 * Dialog for changing the parental PIN kept by SharedPreferenceHelper. OK runs onSubmit, which
 * checks the old PIN and then the new pair; only when both pass does it save the new PIN and
 * report BUTTON_POSITIVE. Cancel reports BUTTON_NEGATIVE without saving anything.
 */
package com.jalronor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Toast;

import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;

/**
 * Changes the parental PIN. The old PIN must equal the stored one and the new PIN must be typed
 * twice the same. The dialog never dismisses itself; the listener closes it.
 */
public class ParentControlDlg extends MyDialog {
    EditText txt_old_pass, txt_new_pass, txt_pass_confirm;
    SharedPreferenceHelper sharedPreferenceHelper;
    DialogUpdateListener listener;

    public ParentControlDlg(Context context, DialogUpdateListener dialogUpdateListener) {
        super(context);
        this.listener = dialogUpdateListener;
        setContentView(R.layout.dlg_parent);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_old_pass = findViewById(R.id.txt_old_pass);
        txt_new_pass = findViewById(R.id.txt_new_pass);
        txt_pass_confirm = findViewById(R.id.txt_pass_confirm);

        sharedPreferenceHelper = new SharedPreferenceHelper(context);

        // The listener decides what closing means; nothing here dismisses the dialog.
        findViewById(R.id.btn_cancel).setOnClickListener(view -> listener.OnUpdateSkipClick(this, DialogInterface.BUTTON_NEGATIVE));
        findViewById(R.id.btn_ok).setOnClickListener(view -> onSubmit());
    }

    private void onSubmit() {
        String old_pin = txt_old_pass.getText().toString();
        String new_pin = txt_new_pass.getText().toString();
        String confirm_pin = txt_pass_confirm.getText().toString();
        // Exact comparison of the typed text with no trimming. On a mismatch the fields keep what
        // was typed, so the user can correct and resubmit.
        if (!old_pin.equals(sharedPreferenceHelper.getSharedPreferencePinCode())) {
            Toast.makeText(getContext(), "Old PIN is incorrect.", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty new PIN is rejected even when the confirmation is also empty, and it gets the
        // same message as a mismatch.
        if (new_pin.isEmpty() || !new_pin.equals(confirm_pin)) {
            Toast.makeText(getContext(), "New PINs do not match.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved before the listener is told, so the listener already sees the new PIN.
        sharedPreferenceHelper.setSharedPreferencePinCode(new_pin);
        listener.OnUpdateNowClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    public interface DialogUpdateListener {
        void OnUpdateNowClick(Dialog dialog, int which);

        void OnUpdateSkipClick(Dialog dialog, int which);
    }
}
