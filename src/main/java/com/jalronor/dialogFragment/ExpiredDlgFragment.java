/*
 * A full-screen dialog that cannot be cancelled. It shows the MAC address and device key stored in
 * shared preferences and offers a retry button and an exit button. Each button closes the dialog
 * and then reports its own layout id to the listener, so the listener must be set before either
 * one is pressed. setCancelable(false) blocks cancelling by back or outside touch, and the key
 * listener also consumes back, so the two buttons are the user's way out.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;

import java.text.SimpleDateFormat;

public class ExpiredDlgFragment extends DialogFragment {
    private Button btnRetry, btnExit;
    private TextView txtMac, txtDevice;
    private AppInfoModel appInfoModel;
    private SharedPreferenceHelper sharedPreferenceHelper;
    private ExpiredDlgFragment.OnButtonClickListener listener;
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm EEE dd yyyy");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment itself places the returned view in the
        // dialog.
        View convertView = inflater.inflate(R.layout.fragment_expired, container, false);

        btnRetry = convertView.findViewById(R.id.btn_reload);
        btnExit = convertView.findViewById(R.id.btn_exit);
        txtMac = convertView.findViewById(R.id.txt_mac);
        txtDevice = convertView.findViewById(R.id.txt_device);

        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());
        // Saved app info is expected to exist here, because getDevice_key is called on it
        // directly.
        appInfoModel = sharedPreferenceHelper.getSharedPreferenceAppInfo();

        txtMac.setText(sharedPreferenceHelper.getSharedPreferenceMacAddress());
        txtDevice.setText(appInfoModel.getDevice_key());

        btnRetry.setOnClickListener(v -> onRetryClick(v));
        btnExit.setOnClickListener(v -> onExitClick(v));

        convertView.setFocusableInTouchMode(true);

        convertView.requestFocus();
        // Retry takes focus last, so D-pad navigation on a remote starts on that button.
        btnRetry.requestFocus();

        // Swallow the back key so the dialog stays open
        convertView.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Every other key returns false and goes on to normal handling.
            return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
        });

        return convertView;
    }

    public void onRetryClick(View v) {
        // The dialog closes before the listener is told which button was pressed. The value passed
        // is the button's layout id, here R.id.btn_reload and in onExitClick R.id.btn_exit.
        dismiss();
        this.listener.onButtonClick(R.id.btn_reload);
    }

    public void onExitClick(View v) {
        dismiss();
        this.listener.onButtonClick(R.id.btn_exit);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int type);
    }
}
