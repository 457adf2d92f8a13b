/*
 * Shows a full-screen list dialog for picking a sort order for live channels, movies or series.
 * categoryType chooses both the option list from Utils and the saved index from
 * SharedPreferenceHelper that is preselected. Picking an item dismisses the dialog and passes the
 * title and index to the SelectList listener. A selection listener on the grid keeps at most one
 * row marked selected as focus moves.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.adapter.FragmentSelectTitleAdapter;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class OrderByDlgFragment extends DialogFragment {

    private LiveVerticalGridView recyclerView;
    List<String> orderLists = new ArrayList<>();
    FragmentSelectTitleAdapter adapter;
    private SelectList selectListener;
    /**
     * 0 means live channels, 1 means movies, and any other value means series. newInstance sets it
     * directly rather than through arguments.
     */
    int categoryType = 0;
    int position = 0;
    SharedPreferenceHelper sharedPreferenceHelper;

    // Fragment lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    public static OrderByDlgFragment newInstance(int categoryType) {
        OrderByDlgFragment fragment = new OrderByDlgFragment();
        fragment.categoryType = categoryType;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_by, container);
        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());
        recyclerView = v.findViewById(R.id.recycler_view);// recycler view for items

        // Example: categoryType 2 loads Utils.getOrderLists(context, 2) and takes the position
        // from getSharedPreferenceSeriesSort.
        if(categoryType == 0){
            orderLists = Utils.getLiveOrderList();
            // Default position
            position = sharedPreferenceHelper.getSharedPreferenceLiveChannelSort();
        }else{
            orderLists = Utils.getOrderLists(getContext(), categoryType);
            // Default position
            if(categoryType == 1) position = sharedPreferenceHelper.getSharedPreferenceMovieSort();
            else position = sharedPreferenceHelper.getSharedPreferenceSeriesSort();
        }
        // Single-column list
        recyclerView.setNumColumns(1);
        // The adapter's callback is a Kotlin function type, so the lambda returns null where
        // Kotlin expects Unit.
        adapter = new FragmentSelectTitleAdapter(requireContext(), orderLists, (title, pos, isClick) -> {
            onOrderItemSelected(title, pos, isClick);
            return null;
        } );

        recyclerView.setAdapter(adapter);
        // Preselects the saved sort index; it is expected to fall within orderLists.
        recyclerView.setSelectedPosition(position);
        recyclerView.setLoop(false);
        recyclerView.setPreserveFocusAfterLayout(true);
        // Handle selection changes
        final View[] selectedViewRef = {null}; // Mutable holder usable from the inner class
        recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
                super.onChildViewHolderSelected(parent, child, position, subPosition);

                // Remove selection from previous view
                if(selectedViewRef[0] != null) {
                    selectedViewRef[0].setSelected(false);
                }
                // Set and apply new selection
                if(child != null) {
                    selectedViewRef[0] = child.itemView;
                    selectedViewRef[0].setSelected(true);
                }
            }
        });
        return v;
    }

    public Unit onOrderItemSelected(String title, Integer position, Boolean isNewSelectItem){
        // The dialog is dismissed before notifying. selectListener must be set beforehand, because
        // it is called without a null check.
        dismiss();
        selectListener.onSelect(title, position);
        return null;
    }

    public void setSelectListener(SelectList listener) {
        this.selectListener = listener;
    }

    public interface SelectList {
        void onSelect(String value, int position);
    }
}
