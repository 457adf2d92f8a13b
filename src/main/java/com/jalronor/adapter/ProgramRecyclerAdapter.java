/*
 * Lists catch-up programmes for one guide. Each row shows a title passed through
 * Utils.decode64String and a clock time from the start timestamp. An archive icon appears only
 * when has_archive is 1, and a live label only when now_playing is 1. Focus gain reports the
 * programme, its position and false, and a click reports true. setFocusDisable records a position
 * and flag and rebinds just that row.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.utils.Utils;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ProgramRecyclerAdapter extends RecyclerView.Adapter<ProgramRecyclerAdapter.ProgramHolder> {

    Context context;
    List<CatchUpEpg> programList;
    Function3<CatchUpEpg, Integer, Boolean, Unit> clickFunctionListener;
    boolean is_disable = false;
    /**
     * -1 stands for no recorded position.
     */
    int disabled_pos = -1;

    public ProgramRecyclerAdapter(Context context, List<CatchUpEpg> programList, Function3<CatchUpEpg, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.programList = programList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    @NonNull
    @Override
    public ProgramHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ProgramHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_program, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramHolder programHolder, int position) {
        CatchUpEpg catchUpEpg = programList.get(position);
        programHolder.txt_program.setText(Utils.decode64String(catchUpEpg.getTitle()));
        // The stored start is multiplied by 1000 to give milliseconds. The long literal makes the
        // product long: 1,700,000,000 times 1000 is 1.7e12, far past the int limit of about 2.1e9.
        programHolder.txt_time.setText(Utils.formatClockTime(catchUpEpg.getStart_timestamp() * 1000L, true));

        // Any value other than 1 hides the icon with GONE, so the row takes no space for it.
        if(catchUpEpg.getHas_archive() == 1) {
            programHolder.catch_image.setVisibility(View.VISIBLE);
        } else {
            programHolder.catch_image.setVisibility( View.GONE);
        }
        if(catchUpEpg.getNow_playing() ==1){
            programHolder.txt_live.setVisibility(View.VISIBLE);
        } else {
            programHolder.txt_live.setVisibility(View.GONE);
        }
        programHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> handleItemFocusChange(catchUpEpg, position, view, hasFocus));
        programHolder.itemView.setOnClickListener(view -> handleItemClick(catchUpEpg, position, view));
    }

    public void handleItemFocusChange(CatchUpEpg catchUpEpg, int position, View view, boolean hasFocus) {
        if (hasFocus) {
            clickFunctionListener.invoke(catchUpEpg, position, false);
        }
    }

    public void handleItemClick(CatchUpEpg catchUpEpg, int position, View view) {
        clickFunctionListener.invoke(catchUpEpg, position, true);
    }

    @Override
    public int getItemCount() {
        // programList is read without a null check, so it must be non-null.
        return programList.size();
    }

    public void setProgramList(List<CatchUpEpg> catchUpEpgList) {
        this.programList = catchUpEpgList;
        notifyDataSetChanged();
    }

    public class ProgramHolder extends RecyclerView.ViewHolder {

        TextView txt_time, txt_live, txt_program;
        ImageView catch_image;

        public ProgramHolder(@Nullable View itemView) {
            super(itemView);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_live = itemView.findViewById(R.id.txt_live);
            txt_program = itemView.findViewById(R.id.txt_program);
            catch_image = itemView.findViewById(R.id.catch_image);
        }
    }

    public void setFocusDisable(int position, boolean isDisable) {

        this.disabled_pos = position;
        this.is_disable = isDisable;
        // Only the row at the given position is rebound.
        notifyItemChanged(position);
    }
}
