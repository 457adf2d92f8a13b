/*
 * Shows a full-screen dialog that cannot be cancelled, reporting that no playlist is available. It
 * shows the stored MAC address and device key and, for trial installs, the trial end date. Only
 * the trial flag travels through the arguments; the MAC address and app info are read from
 * SharedPreferenceHelper each time the view is built. Reload dismisses the dialog and notifies the
 * listener, while Continue and the back key finish the activity and end the process.
 */
package com.jalronor.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalronor.R;
import com.jalronor.helper.LocaleHelper;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;
import com.jalronor.utils.Utils;

public class NoPlaylistDlgFragment extends DialogFragment {

    OnButtonClickListener listener;
    TextView txt_trial, txt_mac, txt_device;
    Button btn_reload, btn_continue;
    /**
     * Stays false when there are no arguments, which hides the trial line.
     */
    boolean is_trial = false;

    SharedPreferenceHelper sharedPreferenceHelper;
    AppInfoModel appInfoModel;

    public static NoPlaylistDlgFragment newInstance(boolean is_trial) {
        NoPlaylistDlgFragment fragment = new NoPlaylistDlgFragment();
        Bundle args = new Bundle();
        // This "is_trial" key must match the literal read back in onCreate.
        args.putBoolean("is_trial", is_trial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Apply saved locale
        context = LocaleHelper.setLocale(context, Utils.getLanguageCode(context));
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            is_trial = getArguments().getBoolean("is_trial");
        }
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(false); // Prevent dismissing by clicking outside
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned onto a context set to the saved language, so the layout's strings
        // resolve in that language.
        Context localeContext = LocaleHelper.setLocale(getActivity(), Utils.getLanguageCode(getActivity()));
        inflater = inflater.cloneInContext(localeContext);
        View view = inflater.inflate(R.layout.fragment_no_playlist, container, false);

        // Initialize views
        txt_trial = view.findViewById(R.id.txt_trial);
        txt_mac = view.findViewById(R.id.txt_mac);
        txt_device = view.findViewById(R.id.txt_device);
        btn_reload = view.findViewById(R.id.btn_reload);
        // btn_continue is bound to the view whose id is btn_exit; the field name and the layout id
        // differ but refer to the same button.
        btn_continue = view.findViewById(R.id.btn_exit);

        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());
        // getExpiredDate and getDevice_key are called on this without a null check, so the stored
        // app info must exist when the dialog opens.
        appInfoModel = sharedPreferenceHelper.getSharedPreferenceAppInfo();
        txt_mac.setText(sharedPreferenceHelper.getSharedPreferenceMacAddress());

        if (is_trial) {
            txt_trial.setVisibility(View.VISIBLE);
            // The expiry date is inserted as AppInfoModel returns it, with no formatting.
            txt_trial.setText(String.format("Your application trial will be ended at %s", appInfoModel.getExpiredDate()));
        } else {
            txt_trial.setVisibility(View.GONE);
        }
        txt_device.setText(appInfoModel.getDevice_key());

        // Set click listeners
        btn_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleReloadClick(v);
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleContinueClick(v);
            }
        });

        // Request focus on reload button
        view.post(new Runnable() {
            @Override
            public void run() {
                btn_reload.requestFocus();
            }
        });

        // Allow back key to exit
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release triggers closing; the press returns false and continues to
                // default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    closeApplication();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    public void handleContinueClick(View v) {
        // The dialog is dismissed before the app is closed.
        dismiss();

        //Close application
        closeApplication();
    }

    public void handleReloadClick(View v) {
        // The dialog is dismissed before notifying, so the listener can reopen a dialog if the
        // reload fails.
        dismiss();

        // Notify listener to reload data; a fragment recreated (e.g. on rotation) has lost it.
        if (listener != null) listener.onButtonClick(R.id.btn_reload);
    }

    /**
     * finish() closes the host activity, then System.exit(0) ends the whole process. When the
     * fragment has no activity, nothing happens, not even the exit.
     */
    private void closeApplication() {
        if (getActivity() != null) {
            getActivity().finish();
            System.exit(0);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    // Callback interface
    public interface OnButtonClickListener {
        void onButtonClick(int buttonId);
    }
}
