/*
 * Builds a focusable, clickable menu item from `item_menu`, with a label and an icon inside the
 * `menu_content` LinearLayout. XML `CustomAttrs` set the label text, icon size, text size, gap
 * size, icon and orientation; orientation defaults to vertical. Without attrs, none of these are
 * applied and the inflated layout stays as it is. Order matters: `iconSize` is read before
 * `setImage` runs, so the icon is sized when first set.
 */
package com.jalronor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;

public class Menu extends ConstraintLayout {

    private TextView txtName;
    private ImageView imageLogo;
    private LinearLayout content;
    /**
     * Side length in pixels for a square icon; 0 means keep the icon's layout params from the XML.
     */
    private int iconSize;
    public Menu(Context context) {
        super(context);
        init(context, null);
    }

    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Menu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_menu, this, true);
        txtName = findViewById(R.id.txt_name);
        imageLogo = findViewById(R.id.image_logo);
        content = findViewById(R.id.menu_content);

        // Null when the one-argument constructor is used; all customization is then skipped and
        // `iconSize` stays 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAttrs);
            if (typedArray != null) {

                // Set text
                String text = typedArray.getString(R.styleable.CustomAttrs_menuName);
                setName(text);


                iconSize = typedArray.getDimensionPixelSize(R.styleable.CustomAttrs_iconSize, 0);

                setTextSize(typedArray);

                setGapSize(typedArray);

                setImage(typedArray.getResourceId(R.styleable.CustomAttrs_iconSrc,0));
                // The attribute's integer values must match LinearLayout's constants, where 0 is
                // horizontal and 1 is vertical; absent means vertical.
                content.setOrientation(typedArray.getInt(R.styleable.CustomAttrs_orientation,LinearLayout.VERTICAL));
                typedArray.recycle();
            }
        }
        setFocusable(true);
        setClickable(true);
        setOnFocusChangeListener((v, hasFocus) -> {
        });
        setOnClickListener(v ->{
        });

    }

    /**
     * `getDimension` already returns pixels, so the size is applied with `COMPLEX_UNIT_PX` to
     * avoid scaling it twice. A value of 0 keeps the layout's text size.
     */
    private void setTextSize(TypedArray typedArray) {

        float customTextSize = typedArray.getDimension(R.styleable.CustomAttrs_textSize, 0);
        if (customTextSize != 0) {
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, customTextSize);
        }
    }

    /**
     * A nonzero gap becomes a square of that many pixels; for example, 16px gives 16×16, which
     * works for either orientation.
     */
    private void setGapSize(TypedArray typedArray) {
        int customLayoutWidth = typedArray.getDimensionPixelSize(R.styleable.CustomAttrs_gapSize, 0);
        if (customLayoutWidth != 0) {
            View gap = findViewById(R.id.gap);
            gap.setLayoutParams(new LinearLayout.LayoutParams(customLayoutWidth, customLayoutWidth));
        }
    }

    public void setName(String name){
        txtName.setText(name);
    }
    /**
     * When `iconSize` is set, new square layout params replace the icon's inflated ones, dropping
     * any margins or weight they had.
     */
    public void setImage(int resId){
        imageLogo.setImageResource(resId);
        if(iconSize != 0){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageLogo.setLayoutParams(lp);
        }


    }
}
