/*
 * Shows EPG channels with all of LiveChannelRecyclerAdapter's behaviour and swaps only the row
 * layout for item_catch_up_channel; the constructor passes the context, channel list and
 * four-argument callback straight to the parent.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalronor.R;
import com.jalronor.models.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class CatchUpChannelRecyclerAdapter extends LiveChannelRecyclerAdapter{

    public CatchUpChannelRecyclerAdapter(Context context, List<EPGChannel> channels, Function4<EPGChannel, Integer, Boolean, Boolean, Unit> clickFunctionListener) {
        super(context,channels,clickFunctionListener);
    }

    @Override
    public LiveChannelRecyclerAdapter.LiveChannelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // LiveChannelHolder is built on this layout, so the layout has to carry the view ids that
        // holder looks up.
        return new LiveChannelRecyclerAdapter.LiveChannelHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_catch_up_channel, viewGroup, false));
    }

}
