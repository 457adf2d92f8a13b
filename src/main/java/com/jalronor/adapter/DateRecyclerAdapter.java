/*
 * Lists catch-up days, each row showing the day of week and the model's name, and keeps one
 * highlighted row. Focus changes and clicks both report the model and position to one callback,
 * with true only for clicks. setCatchUpModels and setSelectItem set the highlighted index; a focus
 * flag set by setSelectItem makes the next bind of that row request focus once.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.models.CatchupModel;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class DateRecyclerAdapter extends RecyclerView.Adapter<DateRecyclerAdapter.DateHolder> {
    Context context;
    /**
     * Highlighted row index; setCatchUpModels replaces it with the caller's default position.
     */
    int selected_position = 0;
    boolean shouldUpdateFocus = false;
    List<CatchupModel> catchupModelList;
    Function3<CatchupModel, Integer, Boolean, Unit> clickFunctionListener;

    public DateRecyclerAdapter(Context context, List<CatchupModel> catchupModelList, Function3<CatchupModel, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.catchupModelList = catchupModelList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public long getItemId(int position) {
         return position;
    }

    public class DateHolder extends RecyclerView.ViewHolder {
        TextView txt_week, txt_date;

        public DateHolder(@Nullable View itemView) {
            super(itemView);

            txt_week = itemView.findViewById(R.id.txt_week);
            txt_date = itemView.findViewById(R.id.txt_date);
        }
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false));
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        CatchupModel catchupModel = catchupModelList.get(position);
        holder.txt_week.setText(catchupModel.getDayofweek());
        holder.txt_date.setText(catchupModel.getName());

        // Runs on both gaining and losing focus; hasFocus is passed on but not read.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            onItemFocusChange(catchupModel, position, v, hasFocus);
        });

        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, catchupModel, v);
        });

        holder.itemView.setSelected(selected_position == position);
        // Clearing the flag before requestFocus keeps a later rebind of the same row from pulling
        // focus again.
        if (selected_position == position && shouldUpdateFocus) {
            shouldUpdateFocus = false;
            holder.itemView.requestFocus();
        }
    }

    public void onItemFocusChange(CatchupModel catchupModel, int position, View v, boolean hasFocus) {
        clickFunctionListener.invoke(catchupModel, position, false);
    }

    public void onItemClick(int adapterPosition, CatchupModel catchupModel, View v) {
        // Unlike the category adapter, the highlight moves here before the callback runs.
        setSelectItem(adapterPosition, false);
        clickFunctionListener.invoke(catchupModel, adapterPosition, true);
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so catchupModelList must be non-null.
        return catchupModelList.size();
    }

    public void setCatchUpModels(List<CatchupModel> catchupModels, int default_position) {
        this.catchupModelList = catchupModels;
        selected_position = default_position;
        // A full refresh rebinds every row; shouldUpdateFocus is left as it was, so a pending
        // focus request still applies when the new selected row binds.
        notifyDataSetChanged();
    }

    public void setSelectItem(int adapterPosition, boolean shouldUpdateFocus) {
        this.shouldUpdateFocus = shouldUpdateFocus;
        int previousItem = selected_position;
        selected_position = adapterPosition;
        // Example: with row 0 selected, setSelectItem(3, true) rebinds rows 0 and 3, and row 3
        // comes out highlighted and focused.
        if (previousItem != -1)
            notifyItemChanged(previousItem);
        notifyItemChanged(selected_position);
    }
}
