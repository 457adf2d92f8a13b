/*
 * Settings screen that connects each row to an action: back closes the activity, and the other
 * rows open dialogs. The language dialog rebuilds the activity when it closes. Each hide-category
 * dialog is seeded with category models read from SharedPreferenceHelper and returns a JSONObject
 * of hidden categories, which is written back through the same helper. The helper is created in
 * onCreate before initView, so every click handler can use it.
 */
package com.jalronor.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalronor.R;
import com.jalronor.dialog.ChangeLanguageDlg;
import com.jalronor.dialog.HideCategoryDlg;
import com.jalronor.dialog.ParentControlDlg;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Gates the VOD and series rows in initView; set to false, those rows get no click listener.
     */
    public static final Boolean PRODUCTION = true;

    ImageView btn_back;
    LinearLayout parental_control;
    SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Created before initView because the hide-category handlers read and write through this
        // helper.
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        Utils.FullScreenCall(this);
        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener((View v) -> finish());

        parental_control = findViewById(R.id.parental_control);
        parental_control.setOnClickListener((View v) -> showParentalControlDlg());
        // Gives the parental control row initial focus so the screen opens with a selected row.
        parental_control.requestFocus();

        findViewById(R.id.change_language).setOnClickListener((View v) -> showChangeLanguageDlg());

        findViewById(R.id.hide_live_categories).setOnClickListener((View v) -> showHideLiveCategoryDlg());

        // When PRODUCTION is false, the VOD and series rows stay without listeners and clicking
        // them does nothing.
        if (PRODUCTION) {
            findViewById(R.id.hide_vod_categories).setOnClickListener((View v) -> showHideVodCategoryDlg());

            findViewById(R.id.hide_series_categories).setOnClickListener((View v) -> showHideSeriesCategoryDlg());
        }
    }

    private void showChangeLanguageDlg() {
        ChangeLanguageDlg changeLanguageDlg = new ChangeLanguageDlg(this);
        // The listener fires on any dismissal, including a cancel, so the activity is rebuilt even
        // when no language was picked.
        changeLanguageDlg.setOnDismissListener(dialogInterface -> onChangeLanguageDismissed(dialogInterface));
        changeLanguageDlg.show();
    }

    public void onChangeLanguageDismissed(DialogInterface dialog) {
        // recreate runs onCreate again, so layout and strings are reloaded and focus returns to
        // the parental control row.
        this.recreate();
    }

    private void showHideLiveCategoryDlg() {
        // The dialog calls back with the hidden categories as a JSONObject, which
        // updateLiveCategories saves.
        new HideCategoryDlg(this, R.string.hide_live_category, sharedPreferenceHelper.getSharedLiveCategoryModels(), (JSONObject invisible_categories) -> updateLiveCategories(invisible_categories)).show();
    }

    public void updateLiveCategories(JSONObject invisible_categories) {
        sharedPreferenceHelper.setSharedPreferenceInvisibleLiveCategory(invisible_categories);
    }

    private void showHideVodCategoryDlg() {
        new HideCategoryDlg(this, R.string.hide_vod_category, sharedPreferenceHelper.getSharedVodCategoryModels(), (JSONObject invisible_categories) -> updateVodCategories(invisible_categories)).show();
    }

    public void updateVodCategories(JSONObject invisible_categories) {
        sharedPreferenceHelper.setSharedPreferenceInvisibleVodCategory(invisible_categories);
    }

    private void showHideSeriesCategoryDlg() {
        new HideCategoryDlg(this, R.string.hide_series_category, sharedPreferenceHelper.getSharedSeriesCategoryModels(), (JSONObject invisible_categories) -> updateSeriesCategories(invisible_categories)).show();
    }

    public void updateSeriesCategories(JSONObject invisible_categories) {
        sharedPreferenceHelper.setSharedPreferenceInvisibleSeriesCategory(invisible_categories);
    }

    private void showParentalControlDlg() {
        // Both callbacks only dismiss the dialog; nothing is saved here.
        ParentControlDlg parentControlDlg = new ParentControlDlg(this, new ParentControlDlg.DialogUpdateListener() {
            @Override
            public void OnUpdateNowClick(Dialog dialog, int which) {
                dialog.dismiss();
            }

            @Override
            public void OnUpdateSkipClick(Dialog dialog, int which) {
                dialog.dismiss();
            }
        });
        parentControlDlg.show();
    }
}
