/*
 * Shows live channels in a horizontal row with number, name, logo, favorite and catch-up markers.
 * Focus and clicks are reported through a four-argument callback: channel, position, whether it
 * was a click, and a fourth flag this adapter always passes as false. Gaining focus enlarges a row
 * by 6% and notifies the caller. A click reports the channel and moves the selected highlight.
 * setSelectItem with shouldUpdateFocus true makes the next bind of the chosen row request focus,
 * and setChannelList replaces the data and redraws every row.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.models.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class LiveChannelHorizontalRecyclerAdapter extends RecyclerView.Adapter<LiveChannelHorizontalRecyclerAdapter.LiveChannelHolder> {

    List<EPGChannel> epgChannelList;
    Context context;

    /**
     * Starts at 0, so the first channel is highlighted until setSelectItem changes it.
     */
    int selected_position = 0;
    Function4<EPGChannel,Integer, Boolean, Boolean, Unit> clickFunctionListener;
    /**
     * Boxed Boolean that the bind check unboxes, so setSelectItem must not be given null.
     */
    Boolean shouldUpdateFocus = false;
    public LiveChannelHorizontalRecyclerAdapter(Context context, List<EPGChannel> epgChannelList, Function4<EPGChannel ,Integer, Boolean, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.epgChannelList = epgChannelList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public LiveChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveChannelHolder liveChannelHolder, int position) {

        EPGChannel epgChannel = epgChannelList.get(position);

        liveChannelHolder.txt_num.setText(String.valueOf(epgChannel.getNum()));
        liveChannelHolder.txt_name.setText(epgChannel.getName());
        // A null or empty icon URL falls back to the launcher icon, so a recycled ImageView never
        // keeps another channel's logo.
        if (epgChannel.getStream_icon() != null && !epgChannel.getStream_icon().isEmpty()) {
            Glide.with(context).load(epgChannel.getStream_icon()).into(liveChannelHolder.image_logo);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).into(liveChannelHolder.image_logo);
        }

        liveChannelHolder.image_fav.setVisibility(epgChannel.is_favorite() ? View.VISIBLE : View.GONE);
        // Catch-up shows only when tv_archive is exactly the string "1"; calling equals on the
        // literal also handles a null value.
        liveChannelHolder.image_catch_up.setVisibility("1".equals(epgChannel.getTv_archive()) ? View.VISIBLE : View.GONE);

        liveChannelHolder.itemView.setOnFocusChangeListener((view, isFocused) -> {
            if (isFocused) {
                // Only gaining focus notifies the caller, with false for both flags; losing focus
                // just restores the normal size.
                clickFunctionListener.invoke(epgChannel, position, false,false);
                liveChannelHolder.itemView.setScaleX(1.06f);
                liveChannelHolder.itemView.setScaleY(1.06f);
            } else {
                liveChannelHolder.itemView.setScaleX(1f);
                liveChannelHolder.itemView.setScaleY(1f);
            }
        });

        liveChannelHolder.itemView.setSelected(selected_position == position);

        // The flag is cleared here, so focus is requested once and later binds of the same row do
        // not take it back.
        if (selected_position == position && shouldUpdateFocus)
        {
            shouldUpdateFocus = false;
            liveChannelHolder.itemView.requestFocus();
        }
        liveChannelHolder.itemView.setOnClickListener(view -> {
            clickFunctionListener.invoke(epgChannel, position, true, false);
            // Marks the row at once; setSelectItem then rebinds it together with the previously
            // selected row.
            liveChannelHolder.itemView.setSelected(true);

            setSelectItem(position, false);
        });
    }

    public void setSelectItem(int selected_position, Boolean shouldUpdateFocus) {
        int pre_select = this.selected_position;
        this.selected_position = selected_position;
        this.shouldUpdateFocus = shouldUpdateFocus;
        // Moving the selection from 3 to 7 rebinds rows 3 and 7; a previous index of -1 skips the
        // first redraw.
        if (pre_select != -1)
            notifyItemChanged(pre_select);
        notifyItemChanged(this.selected_position);
    }

    @Override
    public int getItemCount() {
        return epgChannelList == null ? 0 : epgChannelList.size();
    }

    public void setChannelList(List<EPGChannel> epgChannels) {
        this.epgChannelList = epgChannels;
        notifyDataSetChanged();
    }

    public class LiveChannelHolder extends RecyclerView.ViewHolder {
        TextView txt_num, txt_name;
        ImageView image_logo, image_fav, image_catch_up;

        public LiveChannelHolder(View itemView) {
            super(itemView);
            txt_num = itemView.findViewById(R.id.txt_num);
            txt_name = itemView.findViewById(R.id.txt_name);
            image_logo = itemView.findViewById(R.id.image_logo);
            image_fav = itemView.findViewById(R.id.image_fav);
            image_catch_up = itemView.findViewById(R.id.image_catch_up);
        }
    }
}
