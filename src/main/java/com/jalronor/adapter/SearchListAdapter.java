/*
 * Shows one kind of search result, chosen once by lay_pos at construction: live channels (0),
 * movies (1) or series (2). Only the matching list is loaded, through GetRealmModels, for the
 * category's id, the search key and the sort key that Utils holds for that kind. getCount, getItem
 * and getView use the same lay_pos mapping to read that list. setKey runs the same query again
 * with a new key and redraws the list.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    /**
     * Shared field rebound to the current row's TextView on every getView call, so it only ever
     * points at the row bound last.
     */
    TextView txt_name;
    /**
     * Fixed for the adapter's lifetime; any value other than 0, 1 or 2 loads no list at all.
     */
    int lay_pos;
    List<EPGChannel> epgChannelList;
    List<MovieModel> movieModelList;
    List<SeriesModel> seriesModelList;
    LayoutInflater inflater;
    String key;
    CategoryModel categoryModel;
    Context context;

    public SearchListAdapter(Context context, CategoryModel categoryModel, String key, int lay_pos){
        this.context = context;
        this.categoryModel = categoryModel;
        this.key = key;
        this.lay_pos = lay_pos;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only one of the three lists becomes non-null here, so every later switch must keep this
        // same case-to-list mapping.
        switch (lay_pos){
            case 0:
                epgChannelList = GetRealmModels.getLiveChannels(context, categoryModel.getId(), key, Utils.getLiveSortKey(context));
                break;
            case 1:
                movieModelList = GetRealmModels.getMovieModels(context, categoryModel.getId(), key, Utils.getMovieSortKey(context));
                break;
            case 2:
                seriesModelList = GetRealmModels.getSeriesModels(context, categoryModel.getId(), key, Utils.getSeriesSortKey(context));
                break;
        }
    }

    @Override
    public int getCount(){
        switch (lay_pos){
            case 0:
                return epgChannelList.size();
            case 1:
                return movieModelList.size();
            case 2:
                return seriesModelList.size();
        }
        // Reached only for a lay_pos outside 0 to 2, where no list was loaded, so the adapter
        // reports itself as empty.
        return 0;
    }

    @Override
    public Object getItem(int position){
        switch (lay_pos){
            case 0:
                return epgChannelList.get(position);
            case 1:
                return movieModelList.get(position);
            case 2:
                return seriesModelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent){
        View itemView = view;

        // A recycled row arrives as a non-null view and is reused as is; only new rows inflate
        // item_search, and false leaves attaching them to the parent.
        if(view == null){
            itemView = inflater.inflate(R.layout.item_search,parent,false);
        }

        // Looked up again on each bind because no holder is stored on the view, so recycled rows
        // must find their TextView afresh.
        txt_name = itemView.findViewById(R.id.txt_name);

        switch (lay_pos){
            case 0:
                txt_name.setText(epgChannelList.get(position).getName());
                break;
            case 1:
                txt_name.setText(movieModelList.get(position).getName());
                break;
            case 2:
                txt_name.setText(seriesModelList.get(position).getName());
                break;
        }

        return itemView;
    }

    /**
     * Runs the same query as the constructor with the new key and replaces the list. The sort key
     * is read again here, so a changed sort setting takes effect on the next key change.
     * notifyDataSetChanged then makes the list view call getCount and getView again.
     */
    public void setKey(String key){
        this.key = key;
        switch (lay_pos){
            case 0:
                epgChannelList = GetRealmModels.getLiveChannels(context, categoryModel.getId(), key, Utils.getLiveSortKey(context));
                break;
            case 1:
                movieModelList = GetRealmModels.getMovieModels(context, categoryModel.getId(), key, Utils.getMovieSortKey(context));
                break;
            case 2:
                seriesModelList = GetRealmModels.getSeriesModels(context, categoryModel.getId(), key, Utils.getSeriesSortKey(context));
                break;
        }
        notifyDataSetChanged();
    }
}
