package com.rest.my.life.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * A text clock of the current time; each instance's format, size and colour come from the layout.
 */
public class ClockView1 extends TextClock {

    public ClockView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
