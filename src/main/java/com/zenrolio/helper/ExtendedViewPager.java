/*
 * Behaves exactly as ViewPager; both constructors only pass through, and the AttributeSet one
 * serves inflation from a layout.
 */
package com.zenrolio.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of full-size images (activity_image_pager). */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
