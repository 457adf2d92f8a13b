/*
 * Shows a list of categories, leaving out any that Utils.isCustomCategory reports as custom, where
 * each tap flips that category's hidden flag. The tap handler updates the adapter row and then
 * calls onClickOk at once, so the listener hears about every change. onClickOk rebuilds a JSON
 * object of all currently hidden categories from scratch on each call.
 */
package com.jalronor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalronor.R;
import com.jalronor.adapter.HideCategoryListAdapter;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.CategoryModel;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class HideCategoryDlg extends MyDialog {

    Context context;
    HideCategoryListAdapter adapter = null;
    SharedPreferenceHelper sharedPreferenceHelper;
    ListView category_list;
    ArrayList<CategoryModel> categories = null;
    HideCategoryClickListener listener;

    public HideCategoryDlg(@NonNull Context context, int headerTextId, List<CategoryModel> list, HideCategoryClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.setContentView(R.layout.dlg_hide_category);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txt_header = this.findViewById(R.id.header_text);
        // A string resource id, so setText(int) looks it up rather than showing the
        // number.
        txt_header.setText(headerTextId);


        category_list = this.findViewById(R.id.category_list);
        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());

        // Filtering builds a new list, so tap positions index into this filtered list rather than
        // the caller's list. The CategoryModel objects are still the ones the caller passed, so
        // hidden flags change on those too.
        categories = new ArrayList<CategoryModel>(list.stream().filter(f-> !Utils.isCustomCategory(f.getId())).collect(Collectors.toList()));
        adapter = new HideCategoryListAdapter(getContext(), categories);
        category_list.setAdapter(adapter);
        category_list.setOnItemClickListener((adapterView, view, i, l) -> {

            CategoryModel item = categories.get(i);
            // item refers to the same object as categories.get(i), so item already carries the
            // flipped flag when it is handed to updateItem.
            categories.get(i).setHidden(!item.isHidden());
            adapter.updateItem(i, item);
            onClickOk();
        });

    }

    public void onClickOk() {
        // Only hidden categories are written, so an empty object means that nothing is hidden.
        JSONObject data = new JSONObject();
        for (CategoryModel category: categories) {
            try {
                if (category.isHidden())
                    data.put(category.getId() + category.getName(), "1");
            } catch (Exception ignored) {}
        }
        listener.onUpdateCategories(data);
    }

    public interface HideCategoryClickListener {
        void  onUpdateCategories(JSONObject data);
    }
}
