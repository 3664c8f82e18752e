package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for com.jess.ui.TwoWayGridView (jess-anderson/Android-TwoWayGridView, served by no
 * registry): a plain framework GridView; the layout makes it a strip one row high.
 */
public class TwoWayGridView extends TwoWayAbsListView {

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
