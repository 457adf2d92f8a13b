/*
 * Shows live channels in a vertical list with number, name, logo, favorite and catch-up markers,
 * reporting events through a four-argument callback: channel, position, a click flag and a
 * long-press flag. A click sends true as the third argument and moves the highlight. A long press
 * sends true as the fourth. A focus change sends both as false and does not change the row's size.
 * setSelectItem and setChannelList work as a pair with onBindViewHolder: the first records the
 * selected row and an optional one-shot focus request, and the second swaps the data and redraws
 * all rows.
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
import com.jalronor.utils.Utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class LiveChannelRecyclerAdapter extends RecyclerView.Adapter<LiveChannelRecyclerAdapter.LiveChannelHolder> {

    List<EPGChannel> epgChannelList;
    Context context;

    int selected_position = 0;
    Function4<EPGChannel,Integer, Boolean, Boolean, Unit> clickFunctionListener;
    Boolean shouldUpdateFocus = false;
    public LiveChannelRecyclerAdapter(Context context, List<EPGChannel> epgChannelList, Function4<EPGChannel ,Integer, Boolean, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.epgChannelList = epgChannelList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public LiveChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveChannelHolder liveChannelHolder, int position) {

        EPGChannel epgChannel = epgChannelList.get(position);

        liveChannelHolder.txt_num.setText(String.valueOf(epgChannel.getNum()));
        liveChannelHolder.txt_name.setText(epgChannel.getName());
        if (epgChannel.getStream_icon() != null && !epgChannel.getStream_icon().isEmpty()) {
            Glide.with(context).load(epgChannel.getStream_icon()).into(liveChannelHolder.image_logo);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).into(liveChannelHolder.image_logo);
        }

        // The favorite marker depends on custom_sid, shown whenever Utils.isNull does not report
        // it as null.
        liveChannelHolder.image_fav.setVisibility(!Utils.isNull(epgChannel.getCustom_sid())? View.VISIBLE : View.GONE);
        liveChannelHolder.image_catch_up.setVisibility("1".equals(epgChannel.getTv_archive()) ? View.VISIBLE : View.GONE);

        liveChannelHolder.itemView.setOnFocusChangeListener((view, isFocused) -> {
            // Runs on both focus gain and loss, so moving between rows gives the caller two
            // events: one for the row losing focus and one for the row gaining it.
            clickFunctionListener.invoke(epgChannel, position, false,false);
        });

        liveChannelHolder.itemView.setSelected(selected_position == position);
        // The flag is cleared on first use, so only one bind of the selected row requests focus.
        if (selected_position == position && shouldUpdateFocus)
        {
            shouldUpdateFocus = false;
            liveChannelHolder.itemView.requestFocus();
        }

        liveChannelHolder.itemView.setOnLongClickListener(view -> {
            clickFunctionListener.invoke(epgChannel, position, false,true);
            // Returning true consumes the long press, so the click listener does not also fire for
            // the same touch.
            return true;
        });

        liveChannelHolder.itemView.setOnClickListener(view -> {
            clickFunctionListener.invoke(epgChannel, position, true, false);
            liveChannelHolder.itemView.setSelected(true);
            // False keeps focus on the clicked row instead of asking for it again on rebind.
            setSelectItem(position, false);
        });
    }

    public void setSelectItem(int selected_position, Boolean shouldUpdateFocus) {
        int pre_select = this.selected_position;
        this.selected_position = selected_position;
        // The flag is stored before the redraws are requested, so the rebinds they cause see it.
        this.shouldUpdateFocus = shouldUpdateFocus;
        if (pre_select != -1)
            notifyItemChanged(pre_select);
        // Both the old and new rows are rebound so onBindViewHolder moves the highlight; a
        // previous index of -1 redraws only the new row.
        notifyItemChanged(this.selected_position);
    }

    @Override
    public int getItemCount() {
        return epgChannelList == null ? 0 : epgChannelList.size();
    }

    /**
     * selected_position is kept, so whatever channel sits at that index in the new list is drawn
     * as selected.
     */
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
