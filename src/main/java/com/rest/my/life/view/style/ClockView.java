package com.rest.my.life.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AnalogClock;

/**
 * An analog clock of the current time.
 */
public class ClockView extends AnalogClock {

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
