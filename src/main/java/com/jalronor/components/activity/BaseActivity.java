package com.jalronor.components.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.LanguageModel;
import com.jalronor.models.WordModels;

/**
 * Base of the app's screens. sharedPreferenceHelper and translations are ready once
 * super.onCreate has returned.
 */
public class BaseActivity extends AppCompatActivity {
    public SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Words of the current language; null when no language model matches the stored code.
     */
    public WordModels translations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        LanguageModel languageModel = sharedPreferenceHelper.getCurrentLanguageModel();
        translations = languageModel != null ? languageModel.getWordModel() : null;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts cls on top of a cleared stack (an existing instance and everything above it are
     * finished) and closes this screen.
     */
    public void resetActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
