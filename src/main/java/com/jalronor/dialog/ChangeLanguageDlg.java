/*
 * Shows the languages from Utils.getLanguageList in a list and applies the one tapped. A tap saves
 * its position, looks up the language code, sets the locale on the activity and stores the code.
 * It then restarts HomeActivity and closes the dialog, all inside changeLanguage.
 */
package com.jalronor.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalronor.R;
import com.jalronor.activities.HomeActivity;
import com.jalronor.adapter.ChangeLanguageListAdapter;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import java.util.List;

public class ChangeLanguageDlg extends MyDialog {

    /**
     * Kept so changeLanguage can cast it to Activity; the dialog must be created with an Activity
     * context.
     */
    Context context;
    List<String> settingData;
    ChangeLanguageListAdapter adapter;
    ListView setting_list;
    SharedPreferenceHelper sharedPreferenceHelper;

    public ChangeLanguageDlg(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dlg_change_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setting_list = findViewById(R.id.languages_list);
        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());
        settingData = Utils.getLanguageList(getContext());
        // The adapter gets the same list instance, so click positions index directly into
        // settingData's order.
        adapter = new ChangeLanguageListAdapter(getContext(), settingData);
        setting_list.setAdapter(adapter);
        setting_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped row's position in the language list.
                changeLanguage(context, i);
            }
        });
    }
    private void changeLanguage(Context context, int position) {
        // The position is saved before the code is looked up, since getLanguageCode is given only
        // the context and not the position.
        sharedPreferenceHelper.setSharedPreferenceLanguagePosition(position);

        String selectedLanguageCode = Utils.getLanguageCode(context);

        // Log the language code to verify correctness
        Log.d("ChangeLanguageDlg", "Changing language to: " + selectedLanguageCode);

        // Set the new locale using the utility method
        Utils.setLocale((Activity) context, selectedLanguageCode);

        // Save the currently selected language in shared preferences
        sharedPreferenceHelper.setCurrentLanguageCode(selectedLanguageCode);

        // Relaunch the home screen to apply the new locale
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK permits starting from any context; CLEAR_TOP removes activities above an
        // existing HomeActivity in its task, so the home screen is rebuilt with the new locale.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        // Dismiss the dialog
        dismiss();
    }
}
