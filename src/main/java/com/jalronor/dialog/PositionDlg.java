/*
 * Asks the user to confirm a position, given in milliseconds and shown through
 * Utils.milliSecondsToTimer. Each button dismisses the dialog and then calls the listener's yes or
 * no callback, passing this dialog. The back key counts as no.
 */
package com.jalronor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalronor.R;
import com.jalronor.utils.Utils;

public class PositionDlg extends MyDialog {
    PositionDlgListener listener;
    private Button btn_ok;
    private Button btn_cancel;
    private TextView txt_position;
    public PositionDlg(@NonNull Context context, long position, PositionDlgListener listener) {
        super(context);
        this.listener = listener;
        this.setContentView(R.layout.dlg_position);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_position = this.findViewById(R.id.txt_position);
        btn_ok = this.findViewById(R.id.btn_ok);
        btn_cancel = this.findViewById(R.id.btn_cancel);
        txt_position.setText(Utils.milliSecondsToTimer(position));
        btn_ok.setOnClickListener(view -> {
            dismiss();
            listener.OnYesClick(this);
        });

        btn_cancel.setOnClickListener(view -> {
            dismiss();
            listener.OnNoClick(this);
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event counts, so a single back press sends one OnNoClick rather than
        // one for down and one for up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Here the listener runs before dismiss, which is the reverse of the button
                // handlers' order.
                listener.OnNoClick(this);
                this.dismiss();
            }
        }
        // The event still goes on to the default handling after the dialog has been dismissed.
        return super.dispatchKeyEvent(event);
    }

    public interface PositionDlgListener {
        void OnYesClick(Dialog dlg);
        void OnNoClick(Dialog dlg);
    }
}
