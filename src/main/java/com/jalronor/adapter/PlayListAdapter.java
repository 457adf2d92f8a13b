/*
 * Adapts saved playlists for a ListView. Each row shows the name, an "Expired : " line and an
 * active-state icon. The expiry text comes from a date stored in shared preferences under the
 * playlist's URL. The icon is enabled only for the row at selected_pos. selectItem changes that
 * index and redraws, and getFocusedItem returns it. selected_pos starts at 0, so the first row is
 * marked until selectItem is called.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;
import com.jalronor.utils.Utils;

import java.util.List;

public class PlayListAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater = null;
    private List<AppInfoModel.UrlModel> data;

    private int selected_pos;
    private TextView title;
    private TextView expired;
    private ImageView activeState;
    SharedPreferenceHelper sharedPreferenceHelper;

    public PlayListAdapter(Context context, List<AppInfoModel.UrlModel> data) {
        this.inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
        this.sharedPreferenceHelper = new SharedPreferenceHelper(context);
    }

    @Override
    public int getCount() {
        // data must be non-null, as there is no null check.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused, and only a missing one is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_playlist, viewGroup, false);

        }
        // The views are found again on every call and stored in fields, so the fields hold only
        // the most recently drawn row's views.
        title = view.findViewById(R.id.txt_name);
        title.setText(data.get(i).getName());

        expired = view.findViewById(R.id.txt_expired);
        expired.setText("Expired : "+Utils.getExpireDate(sharedPreferenceHelper.getPlayListExpireDate(data.get(i).getUrl())));


        activeState = view.findViewById(R.id.active_state);
        // Every row's icon enabled state is set, so a recycled row marked active loses the mark
        // when it shows another index.
        activeState.setEnabled(i == selected_pos);
        return view;
    }

    public void selectItem(int i) {
        this.selected_pos = i;
        notifyDataSetChanged();
    }
    public void setPlaylists(List<AppInfoModel.UrlModel> playLists){
        this.data = playLists;
        notifyDataSetChanged();
    }

    public int getFocusedItem() {
        return selected_pos;
    }
}
