/*
 * Shows EPG channels as a grid of name-and-logo cells and reports what the user does with each
 * cell through one four-argument callback. onBindViewHolder fills a cell from the list entry at
 * its position and attaches focus, click and long-press listeners that route through the handle
 * methods. Those pass the channel, its bound position and two flags: false/false on focus gain,
 * true/false on click, false/true on long press. setChannelList swaps in a new list and redraws
 * every cell.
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

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.models.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class LiveGridRecyclerAdapter extends RecyclerView.Adapter<LiveGridRecyclerAdapter.LiveChannelHolder> {
    Context context;
    List<EPGChannel> epgChannelList;
    /**
     * The third argument is true only on a click and the fourth only on a long press, so a focus
     * report has both false.
     */
    Function4<EPGChannel, Integer, Boolean, Boolean, Unit> clickFunctionListener;

    public LiveGridRecyclerAdapter(Context context, List<EPGChannel> epgChannelList, Function4<EPGChannel, Integer, Boolean, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.epgChannelList = epgChannelList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @NonNull
    @Override
    public LiveChannelHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LiveChannelHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChannelHolder liveChannelHolder, int position) {
        EPGChannel epgChannel = epgChannelList.get(position);
        liveChannelHolder.txt_name.setText(epgChannel.getName());

        // A null or empty icon URL skips the network load and shows the launcher icon. A URL that
        // fails to load falls back to the same icon, and that icon is also shown while loading.
        if (epgChannel.getStream_icon() != null && !epgChannel.getStream_icon().isEmpty()) {
            Glide.with(context).load(epgChannel.getStream_icon()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(liveChannelHolder.image_logo);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).into(liveChannelHolder.image_logo);
        }

        // The position captured here is the one at bind time, and it is what every callback
        // reports for this cell.
        liveChannelHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> handleItemFocusChange(epgChannel, position, view, hasFocus));
        liveChannelHolder.itemView.setOnClickListener(view -> handleItemClick(epgChannel, position, view));
        liveChannelHolder.itemView.setOnLongClickListener(view -> handleItemLongClick(epgChannel, position, view));
    }

    /**
     * Losing focus reports nothing, so the callback hears only about the newly focused cell.
     */
    public void handleItemFocusChange(EPGChannel epgChannel, int position, View view, boolean hasFocus) {
        if (hasFocus) {
            clickFunctionListener.invoke(epgChannel, position, false, false);
        }
    }

    public void handleItemClick(EPGChannel epgChannel, int position, View view) {
        clickFunctionListener.invoke(epgChannel, position, true, false);
    }

    /**
     * Returning true consumes the long press, so Android does not also fire the click listener for
     * the same touch.
     */
    public boolean handleItemLongClick(EPGChannel epgChannel, int position, View view) {
        clickFunctionListener.invoke(epgChannel, position, false, true);
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before channels are loaded.
        return epgChannelList == null ? 0 : epgChannelList.size();
    }

    public void setChannelList(List<EPGChannel> channelList) {
        this.epgChannelList = channelList;
        // Every cell is rebound after the swap, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public class LiveChannelHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView image_logo;

        public LiveChannelHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
            image_logo = itemView.findViewById(R.id.movie_image);

        }
    }
}
