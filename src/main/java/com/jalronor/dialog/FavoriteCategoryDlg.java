/*
 * Lets the user pick one favorite category, or none, from Constants.getFavCategories. custom_sid
 * holds the current choice: tapping a row toggles it, and the adapter redraws to match. OK
 * dismisses and reports custom_sid through CategoryClickListener, while cancel dismisses without a
 * callback.
 */
package com.jalronor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jalronor.R;
import com.jalronor.adapter.FavoriteCategoryListAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;

import java.util.ArrayList;

public class FavoriteCategoryDlg extends MyDialog {
    Context context;
    ArrayList<CategoryModel> categories;
    FavoriteCategoryListAdapter adapter;
    ListView category_list;
    SharedPreferenceHelper sharedPreferenceHelper;
    AppCompatButton btn_no, btn_ok;
    /**
     * Current selection id; starts as the constructor's cat_id, which may be null, and becomes ""
     * once a selected row is tapped again.
     */
    String custom_sid;
    CategoryClickListener listener;

    /**
     * headerTextId is passed to setText as a string resource id for the header.
     */
    public FavoriteCategoryDlg(Context context, int headerTextId, String cat_id, CategoryClickListener categoryClickListener) {
        super(context);
        this.context = context;
        custom_sid = cat_id;
        this.listener = categoryClickListener;
        setContentView(R.layout.dlg_manage_category);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.header_text)).setText(headerTextId);
        category_list = findViewById(R.id.category_list);
        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());

        // Copied into a new list so click positions keep matching the adapter's data even if the
        // source collection changes.
        categories = new ArrayList<>(Constants.getFavCategories());

        adapter = new FavoriteCategoryListAdapter(getContext(), categories, custom_sid);
        category_list.setAdapter(adapter);

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> {
            dismiss();
            // Reports the final choice, which may be the untouched cat_id, a new id, or "" when
            // cleared.
            categoryClickListener.onOkClick(custom_sid);
        });

        btn_no = findViewById(R.id.btn_cancel);
        // Cancel sends no callback, so the caller keeps its previous selection.
        btn_no.setOnClickListener(view -> dismiss());

        category_list.setOnItemClickListener((adapterView, view, i, l) -> {
            CategoryModel category = categories.get(i);
            // Toggle: with custom_sid "7", tapping the row with id "7" clears it to "", while
            // tapping id "9" selects "9"; a null custom_sid always takes the tapped id.
            if (custom_sid != null && custom_sid.equals(category.getId())){
                custom_sid = "";
            } else {
                custom_sid = category.getId();
            }

            // Pushes the new selection to the adapter so the highlighted row follows custom_sid.
            adapter.updateSelected(custom_sid);
        });
    }

    public interface CategoryClickListener {
        public void onOkClick(String cat_id);
    }
}
