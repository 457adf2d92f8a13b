/*
 * Lists the strings from Utils.getResolutionsList through a ResolutionListAdapter built with the
 * constructor's mode. A tap reports the tapped row to the listener and then dismisses the dialog.
 * The listener is optional; with none set, a tap only dismisses.
 */
package com.jalronor.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.jalronor.R;
import com.jalronor.adapter.ResolutionListAdapter;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import java.util.List;

public class VideoResolutionListDlg extends MyDialog {

    OnItemClickListener listener;
    Context context;
    ResolutionListAdapter adapter = null;
    SharedPreferenceHelper sharedPreferenceHelper;
    List<String> resolutions = null;
    ListView resolution_list;

    /**
     * mode is only passed on to the adapter and is not stored here.
     */
    public VideoResolutionListDlg(@NonNull Context context, int mode) {
        super(context);
        this.context = context;
        this.setContentView(R.layout.dlg_video_resolution);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        resolution_list = this.findViewById(R.id.resolution_list);
        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());

        resolutions = Utils.getResolutionsList();
        adapter = new ResolutionListAdapter(getContext(), resolutions, mode);
        resolution_list.setAdapter(adapter);
        resolution_list.setOnItemClickListener((adapterView, view, i, l) -> {
            // The value passed is the row position i, which is an index into resolutions.
            if (listener != null) listener.onClick(i);
            dismiss();
        });
    }

    /**
     * The tap handler reads this field at the moment of the click, so setting it at any point
     * before a tap is enough.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {this.listener = listener;}

    public interface OnItemClickListener {
        public void onClick(int mode);
    }
}
