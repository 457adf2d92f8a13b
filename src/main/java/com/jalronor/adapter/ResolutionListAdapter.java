/*
 * Adapts resolution labels for a ListView and marks the row whose index equals the selected value
 * given at construction, through the TextView's selected state. setData swaps the labels and
 * redraws, while the selected index stays unchanged.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;

import java.util.List;

public class ResolutionListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<String> resolutionsList;
    int selected;

    TextView txt_name;
    ConstraintLayout container;

    public ResolutionListAdapter(Context context, List<String> resolutionsList, int selected) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.resolutionsList = resolutionsList;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return resolutionsList == null ? 0 : resolutionsList.size();
    }

    @Override
    public Object getItem(int i) {
        return resolutionsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_resolution, viewGroup, false);
        }

        txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText(resolutionsList.get(i));
        // Every row's selected state is set, not only the chosen one. With selected 2, the third
        // row is selected and recycled views showing other rows are cleared.
        txt_name.setSelected(i == selected);

        return view;
    }

    public void setData(List<String> dataList) {
        this.resolutionsList = dataList;
        notifyDataSetChanged();
    }
}
