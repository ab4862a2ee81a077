package com.rest.my.life.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An hourglass whose upper bulb holds the percent of the sand, the rest lying in the lower bulb.
 */
public class HourglassView extends ProgressBar {
    private final Paint glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path glass = new Path();

    public HourglassView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        glassPaint.setColor(Color.WHITE);
        glassPaint.setStyle(Paint.Style.STROKE);
        glassPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        sandPaint.setColor(Color.rgb(0xF5, 0xC2, 0x42));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float half = h / 2;
        glass.reset();
        glass.moveTo(0, 0);
        glass.lineTo(w, 0);
        glass.lineTo(0, h);
        glass.lineTo(w, h);
        glass.close();
        float left = getProgress() / (float) getMax();
        // Upper sand: the bottom of the upper bulb, up to the share left.
        canvas.save();
        canvas.clipRect(0, half - half * left, w, half);
        canvas.drawPath(glass, sandPaint);
        canvas.restore();
        // Lower sand: the bottom of the lower bulb, up to the share run out.
        canvas.save();
        canvas.clipRect(0, h - half * (1 - left), w, h);
        canvas.drawPath(glass, sandPaint);
        canvas.restore();
        canvas.drawPath(glass, glassPaint);
    }
}
