/*
 * Lists setting labels and reports a row to the callback when it gains focus. The row at
 * selected_pos is drawn highlighted, with a light gray background and 22 px bold text; the other
 * rows are transparent with 20 px normal text. Focus does not move the highlight; only a call to
 * selectItem does.
 */
package com.jalronor.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SettingRecyclerAdapter extends RecyclerView.Adapter<SettingRecyclerAdapter.SettingHolder>{

    List<String> settingStringList;
    /**
     * Starts at 0, so the first row is highlighted until selectItem is called.
     */
    int selected_pos = 0;

    Function2<String, Integer, Unit> clickFunctionListener;

    public SettingRecyclerAdapter(List<String> settingStringList, Function2<String, Integer, Unit> clickFunctionListener){
        this.settingStringList = settingStringList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new SettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position){
        holder.txt_name.setText(settingStringList.get(position));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                // Only focus gains are reported, with the label and its position; selected_pos is
                // left unchanged.
                clickFunctionListener.invoke(settingStringList.get(position), position);
            }
        });

        // Both branches set every style because holders are recycled; otherwise a reused row would
        // keep the bold highlight.
        if (selected_pos == position){
            holder.itemView.setBackgroundResource(R.color.light_gray);
            // COMPLEX_UNIT_PX gives raw pixels, so the size is not scaled by screen density.
            holder.txt_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22.0f);
            holder.txt_name.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            holder.itemView.setBackgroundResource(R.color.transparent);
            holder.txt_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0f);
            holder.txt_name.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount(){
        if (settingStringList == null){
            return 0;
        }else{
            return settingStringList.size();
        }
    }

    /**
     * Rebinds the old and the new row. For example, going from 0 to 2 rebinds rows 0 and 2;
     * selecting the current row rebinds that one row twice.
     */
    public void selectItem(int pos){
        int oldPos = selected_pos;
        selected_pos = pos;
        notifyItemChanged(oldPos);
        notifyItemChanged(selected_pos);
    }

    public class SettingHolder extends RecyclerView.ViewHolder{

        TextView txt_name;

        public SettingHolder(@NonNull View itemView){
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
