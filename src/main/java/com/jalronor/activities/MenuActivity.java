/*
 * Gives menu screens a back button and a title view. A subclass calls initMenu after setting its
 * layout, and pressing back calls resetActivity with HomeActivity.
 */
package com.jalronor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.components.activity.BaseActivity;

public class MenuActivity extends BaseActivity implements View.OnClickListener {
    ImageView btn_back;
    TextView txt_title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after setContentView, because findViewById looks the views up in the current
     * layout.
     */
    public void initMenu() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        txt_title = findViewById(R.id.txt_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            resetActivity(HomeActivity.class);
        }
    }
}
