/*
 * Builds the home side-menu rows from SideMenu entries, each with a name and an image resource,
 * and reports clicks through a callback that receives the entry's id and position. Focus changes
 * only alter how a row looks. A focused row is drawn at full size with 22px selected text. A row
 * that loses focus shrinks to 80% with 20px text.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.apps.SideMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HomeMenuRecyclerAdapter extends RecyclerView.Adapter<HomeMenuRecyclerAdapter.SettingHolder> {

    List<SideMenu> homeLists;
    Context context;
    Function2<String, Integer, Unit> clickFunctionListener;

    public HomeMenuRecyclerAdapter(Context context, List<SideMenu> homeLists, Function2<String, Integer, Unit> clickFunctionListener) {
        this.homeLists = homeLists;
        this.clickFunctionListener = clickFunctionListener;
        this.context = context;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingHolder settingHolder, int position) {

        settingHolder.txt_name.setText(homeLists.get(position).getName());
        // getImage is used as a resource id, so it must name a drawable resource.
        settingHolder.image_logo.setImageResource(homeLists.get(position).getImage());

        settingHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // Scale and text size are set only in this listener, so a row keeps its layout
            // defaults until it first gains or loses focus.
            if (hasFocus) {
                settingHolder.itemView.setScaleX(1f);
                settingHolder.itemView.setScaleY(1f);
                settingHolder.txt_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f);
                // Selecting the TextView is what lets it scroll as a marquee when its layout sets
                // marquee ellipsizing.
                settingHolder.txt_name.setSelected(true);
            } else {
                settingHolder.itemView.setScaleX(0.8f);
                settingHolder.itemView.setScaleY(0.8f);
                settingHolder.txt_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
            }
        });

        settingHolder.itemView.setOnClickListener(view -> {
            // The entry's id tells the caller which menu item was chosen; the position is passed
            // alongside it.
            clickFunctionListener.invoke(homeLists.get(position).getId(), position);
        });
    }

    @Override
    public int getItemCount() {
        return homeLists == null ? 0 : homeLists.size();
    }

    public class SettingHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ImageView image_logo;

        public SettingHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            image_logo = itemView.findViewById(R.id.image_logo);
        }
    }

}
