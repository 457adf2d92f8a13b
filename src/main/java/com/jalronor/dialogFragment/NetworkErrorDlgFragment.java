/*
 * Shows a full-screen error dialog that cannot be cancelled, with a title, a message, the device
 * key, the MAC address and a retry button whose label the caller supplies. newInstance puts every
 * value into the argument Bundle, onCreate copies them into fields, and onCreateView writes them
 * into the layout. Retry dismisses the dialog and reports the error type to the listener, so one
 * callback can tell a network error from a MAC error. Exit or the back key dismisses the dialog
 * and asks a MainActivity host to quit the app.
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

import com.jalronor.MainActivity;
import com.jalronor.R;
import com.jalronor.helper.LocaleHelper;
import com.jalronor.utils.Utils;

public class NetworkErrorDlgFragment extends DialogFragment {
    /**
     * These are Bundle keys. Each one is written in newInstance and read back in onCreate, so
     * renaming only one side makes that value come back as null, or 0 for the int.
     */
    private static final String ARG_ERROR_TITLE = "error_title";
    private static final String ARG_ERROR_MESSAGE = "error_message";
    private static final String ARG_DEVICE_KEY = "device_key";
    private static final String ARG_MAC_ADDRESS = "mac_address";
    private static final String ARG_ERROR_TYPE = "error_type";
    private static final String ARG_RETRY_BUTTON_TEXT = "retry_button_text";

    // Error type constants
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_MAC = 2;

    private String errorTitle;
    private String errorMessage;
    private String deviceKey;
    private String macAddress;
    /**
     * Holds ERROR_TYPE_NETWORK or ERROR_TYPE_MAC as passed by the caller. Nothing here checks it;
     * it is only passed back to the listener.
     */
    private int errorType;
    private String retryButtonText;

    // Callback interface
    public interface OnButtonClickListener {
        void onButtonClick(int buttonId, int errorType);
    }

    /**
     * The listener lives only in this field, not in the arguments, so it must be set on the
     * instance that is shown. When it is null, retry only dismisses the dialog.
     */
    private OnButtonClickListener listener;

    /**
     * Keeping the values in the arguments rather than in fields lets the framework restore them
     * when it recreates the fragment. Null strings are stored as they are and show as empty text.
     */
    public static NetworkErrorDlgFragment newInstance(String title, String message, String deviceKey,
            String macAddress, int errorType, String retryButtonText) {
        NetworkErrorDlgFragment fragment = new NetworkErrorDlgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ERROR_TITLE, title);
        args.putString(ARG_ERROR_MESSAGE, message);
        args.putString(ARG_DEVICE_KEY, deviceKey);
        args.putString(ARG_MAC_ADDRESS, macAddress);
        args.putInt(ARG_ERROR_TYPE, errorType);
        args.putString(ARG_RETRY_BUTTON_TEXT, retryButtonText);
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
        // setStyle has to run here, before the dialog itself is created, or the full-screen style
        // is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // Without arguments, for example when the fragment is built with the plain constructor,
        // every field stays null or 0.
        if (getArguments() != null) {
            errorTitle = getArguments().getString(ARG_ERROR_TITLE);
            errorMessage = getArguments().getString(ARG_ERROR_MESSAGE);
            deviceKey = getArguments().getString(ARG_DEVICE_KEY);
            macAddress = getArguments().getString(ARG_MAC_ADDRESS);
            errorType = getArguments().getInt(ARG_ERROR_TYPE);
            retryButtonText = getArguments().getString(ARG_RETRY_BUTTON_TEXT);
        }
        // Touches outside the dialog and the default back handling no longer dismiss it, so the
        // only ways out are the two buttons and the key listener below.
        setCancelable(false); // Prevent dismissing by clicking outside
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is cloned onto a context set to the saved language, so the strings in
        // fragment_error resolve in that language.
        Context localeContext = LocaleHelper.setLocale(getActivity(), Utils.getLanguageCode(getActivity()));
        inflater = inflater.cloneInContext(localeContext);
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        TextView title_txt = view.findViewById(R.id.str_opps);
        TextView str_error = view.findViewById(R.id.str_error);
        TextView txt_device = view.findViewById(R.id.txt_device);
        TextView txt_mac = view.findViewById(R.id.txt_mac);

        title_txt.setText(errorTitle);
        str_error.setText(errorMessage);
        txt_device.setText(deviceKey);
        txt_mac.setText(macAddress);

        Button btn_reload = view.findViewById(R.id.btn_reload);
        Button btn_exit = view.findViewById(R.id.btn_exit);

        // Set retry button text
        btn_reload.setText(retryButtonText);

        // Set click listeners
        btn_reload.setOnClickListener(v -> handleRetryClick());

        btn_exit.setOnClickListener(v -> handleExitClick());

        // Request focus on reload button
        btn_reload.post(() -> btn_reload.requestFocus());

        // Allow back key to exit
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_DOWN and consumes the event, so back behaves like Exit: the
                // dialog is dismissed and the app is asked to quit.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    handleExitClick();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    private void handleRetryClick() {
        // The dialog is dismissed first, so the listener can open a new error dialog without this
        // one still showing. Example: retry from a MAC error calls onButtonClick(R.id.btn_reload,
        // 2).
        dismiss();

        // Notify listener to reload data
        if (listener != null) {
            listener.onButtonClick(R.id.btn_reload, errorType);
        }
    }

    private void handleExitClick() {
        dismiss();

        // Exit app
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).exitApplication();
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
