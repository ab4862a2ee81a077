package com.rest.my.life.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal battery filled to the percent; its shape is the layout's progress drawable.
 */
public class BatteryView extends ProgressBar {

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
    }

    public void setPower(int power) {
        setProgress(power);
    }
}
