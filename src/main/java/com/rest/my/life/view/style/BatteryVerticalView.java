package com.rest.my.life.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An upright battery filled from the bottom to the percent; its shape is the layout's progress
 * drawable.
 */
public class BatteryVerticalView extends ProgressBar {

    public BatteryVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }
}
