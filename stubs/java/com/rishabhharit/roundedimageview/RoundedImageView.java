// Stand-in for com.rishabhharit.roundedimageview.RoundedImageView, which is not served here. No layout
// sets its corner attributes and the app calls only ImageView's methods, so it is a plain ImageView.
package com.rishabhharit.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
