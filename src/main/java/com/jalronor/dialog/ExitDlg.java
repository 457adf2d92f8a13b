/*
 * Asks the user to confirm exiting the app, reporting the choice through an OnButtonClickListener.
 * The buttons are wired in the constructor but read the listener only when clicked.
 * setOnButtonClickListener therefore has to be called before either button can be pressed.
 */
package com.jalronor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.jalronor.R;

public class ExitDlg extends MyDialog {
    public interface OnButtonClickListener{
        public void onOkClick();

        public void onCancelClick();
    }
    /**
     * Null until setOnButtonClickListener runs; a click before then dereferences null.
     */
    OnButtonClickListener listener;

    TextView txt_exit;
    Button btn_ok, btn_cancel;

    public ExitDlg(Context context) {
        super(context);
        setContentView(R.layout.dlg_exit); getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txt_exit = findViewById(R.id.txt_exit);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);

        // OK leaves the dialog open and relies on the listener, while cancel dismisses first and
        // then notifies.
        btn_ok.setOnClickListener(view -> listener.onOkClick());
        btn_cancel.setOnClickListener(view -> {
            dismiss();
            listener.onCancelClick();
        });
        // Puts initial focus on OK so key or remote navigation starts there.
        btn_ok.requestFocus();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
