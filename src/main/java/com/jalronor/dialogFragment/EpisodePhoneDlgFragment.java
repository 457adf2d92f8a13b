/*
 * A full-screen episode picker for one season. The factory stores the episode list, the season
 * title and a starting index. onCreateView builds a list from them and scrolls it to that index.
 * Tapping a row reports its index to the listener set through setSearchItemClickListener, and
 * tapping the overlay closes the dialog. The list and listener live only in fields, so the
 * listener has to be set before a row can be tapped.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jalronor.R;
import com.jalronor.adapter.EpisodePhonePickerListAdapter;
import com.jalronor.models.EpisodeModel;

import java.util.List;

public class EpisodePhoneDlgFragment extends DialogFragment {
    List<EpisodeModel> data;
    ListView search_list;
    TextView txt_title;
    EpisodePhonePickerListAdapter adapter;
    String season_name;
    /**
     * This index goes to the adapter and is also the scroll target; at 0 the list shows its top.
     */
    int position = 0;
    EpisodePhoneDlgFragment.SearchItemClickListener listener;

    public static EpisodePhoneDlgFragment newInstance(List<EpisodeModel> data, String season, int position) {
        EpisodePhoneDlgFragment fragment = new EpisodePhoneDlgFragment();
        fragment.data = data;
        fragment.season_name = season;
        fragment.position = position;

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A picker the system recreated has lost its list and listener, so it closes instead.
        if (data == null) {
            dismiss();
            return null;
        }
        View convertView = inflater.inflate(R.layout.fragment_phone_episode_list, container);
        txt_title = convertView.findViewById(R.id.title);
        txt_title.setText(season_name);

        convertView.findViewById(R.id.overlay).setOnClickListener(view -> onOverlayClick(view));

        search_list = convertView.findViewById(R.id.list);
        adapter = new EpisodePhonePickerListAdapter(getContext(), data, position);
        search_list.setAdapter(adapter);
        search_list.setOnItemClickListener((adapterView, view, i, l) -> onSearchListItemClick(adapterView, view, i, l));
        // Brings the starting episode into view; with position 12 in a 20-episode season, the list
        // scrolls until row 12 is visible.
        search_list.smoothScrollToPosition(position);

        return convertView;
    }

    /**
     * Closes the picker without telling the listener anything.
     */
    public void onOverlayClick(View view) {
        dismiss();
    }

    /**
     * The index is the row position that the ListView reports. The picker stays open after a tap,
     * so the listener decides whether to dismiss it.
     */
    public void onSearchListItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        listener.onSearchItemClick(index);
    }

    public void setSearchItemClickListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public interface SearchItemClickListener {
        void onSearchItemClick(int index);
    }
}
