/*
 * Shows a RoundedImageView kept square: after the normal measure pass its height is replaced by
 * its measured width.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedCornersFixedWidthSquareImage extends RoundedImageView
{
    private static int nextState = 1;
    private static int currentState = 0;

    public RoundedCornersFixedWidthSquareImage(Context context) {
        super(context);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With currentState 0, toggle is 125, which is odd, so the else branch runs.
        int toggle = currentState + 125;
        nextState = toggle % 128;
        if (toggle % 2 == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredWidth());
            throw null;
        } else {
            // The superclass measures first so getMeasuredWidth holds the width settled from
            // widthMeasureSpec; heightMeasureSpec counts only during that pass, so a view measured
            // 200 wide ends 200x200.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredWidth());
            nextState = (currentState + 87) % 128;
        }
    }
}
