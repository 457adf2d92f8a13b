/*
 * Dialog fragment that lists one category through SearchListAdapter and refilters it as the user
 * types. Each edit stores the text in key and passes it to adapter.setKey. newInstance stores the
 * category and lay_pos in fields that onCreateView uses to build the adapter. The click listener
 * must be set through setSearchItemClickListener before a row is tapped.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalronor.R;
import com.jalronor.adapter.SearchListAdapter;
import com.jalronor.listener.TextChangedListener;
import com.jalronor.models.CategoryModel;

/**
 * Full-screen search within one category. lay_pos picks the content type as in
 * SearchListAdapter (1 is movies). A tap reports the row's position in the filtered list and the
 * search text.
 */
public class SearchDlgFragment extends DialogFragment {
    CategoryModel categoryModel;
    int lay_pos;
    /**
     * Current search text; starts empty and is both the adapter's filter and the keyword reported
     * on a tap.
     */
    String key = "";
    EditText et_search;
    ListView search_list;
    SearchListAdapter adapter;
    SearchItemClickListener listener;

    public static SearchDlgFragment newInstance(CategoryModel categoryModel, int lay_pos) {
        SearchDlgFragment fragment = new SearchDlgFragment();
        fragment.categoryModel = categoryModel;
        fragment.lay_pos = lay_pos;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_search, container, false);
        et_search = convertView.findViewById(R.id.et_search);
        search_list = convertView.findViewById(R.id.search_list);

        // An empty key lists the whole category.
        adapter = new SearchListAdapter(getContext(), categoryModel, key, lay_pos);
        search_list.setAdapter(adapter);
        // i indexes the adapter's current filtered rows, not the category's full list, so the
        // receiver needs key to rebuild the same filtering.
        search_list.setOnItemClickListener((adapterView, view, i, l) -> listener.onSearchItemClick(i, key));

        et_search.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field, refilters; an empty key brings the
                // whole category back.
                key = s.toString();
                adapter.setKey(key);
            }
        });

        return convertView;
    }

    public void setSearchItemClickListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public interface SearchItemClickListener {
        void onSearchItemClick(int position, String keyword);
    }
}
