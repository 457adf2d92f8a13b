/*
 * Builds a focusable, clickable menu row from `item_list_menu`, with a text label and a logo. The
 * label comes from the `name` attribute, and the logo is always set to `ic_favorites` during
 * setup. Callers can change both later through `setName` and `setImage`.
 */
package com.jalronor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;

public class ListMenu extends ConstraintLayout {

    private TextView txtName;
    private ImageView imageLogo;
    private LinearLayout content;

    public ListMenu(Context context) {
        super(context);
        init(context, null);
    }

    public ListMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_list_menu, this, true);
        txtName = findViewById(R.id.txt_name);
        imageLogo = findViewById(R.id.image_logo);
        content = findViewById(R.id.menu_content);

        // When `attrs` is null, the typed array holds only defaults, so the label is set to a null
        // name.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAttrs);
        if (typedArray != null) {
            // Set name
            String name = typedArray.getString(R.styleable.CustomAttrs_name);
            setName(name);
            // Fixed icon regardless of XML attributes; callers override it with `setImage`.
            setImage(R.drawable.ic_favorites);
            typedArray.recycle();
        }
        setFocusable(true);
        setClickable(true);
        // Both listeners do nothing. A caller's later `setOnFocusChangeListener` or
        // `setOnClickListener` replaces them, since a view keeps one listener of each kind.
        setOnFocusChangeListener((v, hasFocus) -> {
        });
        setOnClickListener(v ->{
        });

    }
    public void setName(String name){
        txtName.setText(name);
    }
    public void setImage(int resId){
        imageLogo.setImageResource(resId);
    }
}
