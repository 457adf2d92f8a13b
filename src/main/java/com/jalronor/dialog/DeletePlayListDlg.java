/*
 * Confirms deleting a playlist in a titleless, transparent dialog. Cancel and OK are routed to
 * DialogUpdateListener with this dialog, and this class performs no deletion itself.
 */
package com.jalronor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.jalronor.R;

public class DeletePlayListDlg extends MyDialog {
    /**
     * Both callbacks get the dialog so the caller controls dismissal; no button here calls
     * dismiss.
     */
    public interface DialogUpdateListener {
        void onSkipClick(Dialog dialog);

        void onSubmitClick(Dialog dialog);
    }

    public DeletePlayListDlg(Context context, DialogUpdateListener dialogUpdateListener) {
        super(context);
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_delete_play_list);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.btn_cancel).setOnClickListener(view -> dialogUpdateListener.onSkipClick(DeletePlayListDlg.this));

        findViewById(R.id.btn_ok).setOnClickListener(view -> dialogUpdateListener.onSubmitClick(DeletePlayListDlg.this));
    }
}
