package com.jalronor.adapter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Rows of labels, each with a PIN field. The callback gets the text and position, with true once
 * four characters are typed and false on focus.
 */
public class ParentalControlAdapter extends RecyclerView.Adapter<ParentalControlAdapter.ParentalHolder> {
    List<String> strParentStrings;
    Function3<String, Integer, Boolean, Unit> clickFunctionListener;

    public ParentalControlAdapter(List<String> strParentStrings, Function3<String, Integer, Boolean, Unit> clickFunctionListener) {
        this.strParentStrings = strParentStrings;
        this.clickFunctionListener = clickFunctionListener;
    }

    @NonNull
    @Override
    public ParentalHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ParentalHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parental_control, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParentalHolder parentalHolder, int position) {
        parentalHolder.txt_password.setText(strParentStrings.get(position));
        parentalHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && view == parentalHolder.itemView) {
                    // The row moves its focus into its EditText so key input goes straight to the
                    // field, whose focus then takes the branch below.
                    parentalHolder.et_parent.requestFocus();
                } else if (hasFocus) {
                    // On focus, reports the field's current text with false.
                    clickFunctionListener.invoke(parentalHolder.et_parent.getText().toString(), position, false);
                    parentalHolder.image_arrow.setVisibility(View.VISIBLE);
                    parentalHolder.txt_password.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (!parentalHolder.et_parent.hasFocus()) {
                    // Once focus has left both the row and its field, undoes the focused styling,
                    // so only the focused row shows the arrow and bold label.
                    parentalHolder.image_arrow.setVisibility(View.INVISIBLE);
                    parentalHolder.txt_password.setTypeface(Typeface.DEFAULT);
                    parentalHolder.et_parent.clearFocus();
                }
            }
        });
        // The field's own focus gain and loss go through the same listener.
        parentalHolder.et_parent.setOnFocusChangeListener(parentalHolder.itemView.getOnFocusChangeListener());
        // A recycled row drops the watcher of its previous binding, so each PIN fires once with
        // this row's position.
        parentalHolder.et_parent.removeTextChangedListener(parentalHolder.textWatcher);
        parentalHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // Fires only when the text is exactly four characters long. A fifth character does
                // not fire, and it fires again only when the text returns to four characters.
                if(value.length() == 4){
                    clickFunctionListener.invoke(value,position,true);
                }
            }
        };
        parentalHolder.et_parent.addTextChangedListener(parentalHolder.textWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return strParentStrings == null ? 0 : strParentStrings.size();
    }

    public class ParentalHolder extends RecyclerView.ViewHolder {
        ImageView image_arrow;
        TextView txt_password;
        EditText et_parent;
        TextWatcher textWatcher;
        public ParentalHolder(@NonNull View itemView) {
            super(itemView);
            image_arrow = itemView.findViewById(R.id.image_arrow);
            txt_password = itemView.findViewById(R.id.txt_password);
            et_parent = itemView.findViewById(R.id.et_parent);

        }
    }
}
