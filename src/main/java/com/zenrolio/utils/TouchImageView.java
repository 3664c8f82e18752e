package com.zenrolio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The full-size image of a pager page (item_pager_image). */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
