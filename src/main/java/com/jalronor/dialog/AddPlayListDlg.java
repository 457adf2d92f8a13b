/*
 * Collects a new playlist's name, URL, username and password in a titleless dialog. Cancel and OK
 * both report back through DialogUpdateListener, passing this dialog. OK first checks the input in
 * onSubmit. Dismissing is left to the listener.
 */
package com.jalronor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;

public class AddPlayListDlg extends MyDialog {
    EditText txt_playlist_name, txt_url, txt_username, txt_pass;
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Set from the constructor argument; the OK path reaches it through this field, while the
     * cancel lambda captures the argument directly.
     */
    DialogUpdateListener listener;

    public AddPlayListDlg(Context context, DialogUpdateListener dialogUpdateListener) {
        super(context);
        this.listener = dialogUpdateListener;
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_add_playlist);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_playlist_name = findViewById(R.id.txt_name);
        txt_url = findViewById(R.id.txt_url);
        txt_username = findViewById(R.id.txt_username);
        txt_pass = findViewById(R.id.txt_pass);

        sharedPreferenceHelper = new SharedPreferenceHelper(context);

        findViewById(R.id.btn_cancel).setOnClickListener(view -> dialogUpdateListener.onSkipClick(AddPlayListDlg.this));

        findViewById(R.id.btn_ok).setOnClickListener(view -> onSubmit());



    }

    /**
     * Reads all four fields as plain strings with no trimming, so a value of spaces counts as
     * filled in.
     */
    private void onSubmit(){
        String playlist_name = txt_playlist_name.getText().toString();
        String  url = txt_url.getText().toString();
        String username = txt_username.getText().toString();
        String pass = txt_pass.getText().toString();
        // Only URL, username and password are required; an empty playlist name still reaches the
        // listener.
        if (url.isEmpty() || username.isEmpty() || pass.isEmpty()){
            Toast.makeText(getContext(), "Please confirm again", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays open here; the listener decides whether to dismiss it.
        listener.onAddPlaylist(this, playlist_name, url, username, pass);

    }

    public interface DialogUpdateListener {
        void onSkipClick(Dialog dialog);

        void onAddPlaylist(Dialog dialog,String playlist_name, String url, String username, String pass);

    }

}
