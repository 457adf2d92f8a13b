/*
 * Shows account details in a transparent-background dialog, filled once in the constructor. It
 * reads the stored app info and MAC address through SharedPreferenceHelper and copies the device
 * key, MAC and expiry date into text views.
 */
package com.jalronor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;

import java.text.SimpleDateFormat;

public class AccountDlg extends MyDialog {
    TextView txt_mac, txt_expire,txt_device;
    AppInfoModel appInfoModel;
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Expects the stored expiry date in yyyy-MM-dd form.
     */
    SimpleDateFormat year_format = new SimpleDateFormat("yyyy-MM-dd");

    public AccountDlg(Context context) {
        super(context);
        setContentView(R.layout.dlg_account);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sharedPreferenceHelper = new SharedPreferenceHelper(context);
        appInfoModel = sharedPreferenceHelper.getSharedPreferenceAppInfo();

        txt_mac = findViewById(R.id.mac);
        txt_expire = findViewById(R.id.txt_expire);
        txt_device = findViewById(R.id.txt_device);
        txt_device.setText(appInfoModel.getDevice_key());
        txt_mac.setText(sharedPreferenceHelper.getSharedPreferenceMacAddress());
        try {
            String mDate = appInfoModel.getExpiredDate();
            // Date.getYear returns the year minus 1900, so 2030-05-01 gives 130 and is shown,
            // while a year of 2440 or later gives 540 or more and leaves the field unset. A null
            // or unparseable date throws into the empty catch, with the same result.
            if (year_format.parse(mDate).getYear() < 540)
                txt_expire.setText(appInfoModel.getExpiredDate());
        } catch (Exception e) {

        }
    }
}
