/*
 * Builds a focusable, clickable button from the `control_button` layout, with a label, an icon and
 * a bottom color strip, all configured from the XML `CustomAttrs`. The icon's selected state
 * follows the view's focus, so a selector drawable on the icon can change when the button gains
 * focus.
 */
package com.jalronor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalronor.R;

public class ControlButton extends ConstraintLayout {

    private TextView txtName;
    private ImageView imageLogo;
    private View bottom_color_view;
    public ControlButton(Context context) {
        super(context);
        init(context, null);
    }

    public ControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_button, this, true);
        txtName = findViewById(R.id.name);
        imageLogo = findViewById(R.id.icon);
        bottom_color_view = findViewById(R.id.bottom_color_view);
        // With the one-argument constructor, `attrs` is null. The typed array then holds only
        // defaults: a null name, icon id 0 and color 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAttrs);
        if (typedArray != null) {

            // Set name
            String name = typedArray.getString(R.styleable.CustomAttrs_name);
            setName(name);
            int resId = typedArray.getResourceId(R.styleable.CustomAttrs_iconSrc, 0);
            // When `iconSrc` is absent, `resId` is 0 and the icon is left without an image.
            setImage(resId);

            // The strip color is read from the `label_size` attribute. A result of 0, meaning
            // absent or fully transparent, keeps the background set in the layout.
            int bgColor = typedArray.getColor(R.styleable.CustomAttrs_label_size, 0);
            if (bgColor != 0) {
                bottom_color_view.setBackgroundColor(bgColor);
            }

            // Recycled only after the last attribute has been read; reading from it afterwards is
            // not allowed.
            typedArray.recycle();
        }
        setFocusable(true);
        setClickable(true);
        // Copies focus onto the icon's selected state.
        setOnFocusChangeListener((v, hasFocus) -> imageLogo.setSelected(hasFocus));
    }
    public void setName(String name){
        txtName.setText(name);
    }
    public void setImage(int resId){
        imageLogo.setImageResource(resId);
    }
}
