// Stand-in for com.rishabhharit.roundedimageview.RoundedImageView, which is not served here.
// Reads the app's R.styleable.RoundedImageView attrs: cornerRadius (dimension), roundedCorners
// (flags topLeft=1, topRight=2, bottomRight=4, bottomLeft=8, all=15; default all) and reverseMask
// (boolean: draw only outside the rounded shape). The drawing is clipped to the path in onDraw.
package com.rishabhharit.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalronor.R;

public class RoundedImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private int roundedCorners = 15;
    private boolean reverseMask;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_cornerRadius, 0f);
        roundedCorners = a.getInt(R.styleable.RoundedImageView_roundedCorners, 15);
        reverseMask = a.getBoolean(R.styleable.RoundedImageView_reverseMask, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        float tl = (roundedCorners & 1) != 0 ? cornerRadius : 0f;
        float tr = (roundedCorners & 2) != 0 ? cornerRadius : 0f;
        float br = (roundedCorners & 4) != 0 ? cornerRadius : 0f;
        float bl = (roundedCorners & 8) != 0 ? cornerRadius : 0f;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        int save = canvas.save();
        if (reverseMask) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
