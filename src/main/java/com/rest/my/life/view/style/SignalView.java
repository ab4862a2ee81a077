package com.rest.my.life.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Ten rising bars, as many filled as the signal level (0 to 10).
 */
public class SignalView extends ProgressBar {
    private static final int BARS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(BARS);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setSignalLevel(int level) {
        setProgress(level);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float step = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            paint.setStyle(i < getProgress() ? Paint.Style.FILL : Paint.Style.STROKE);
            float top = getHeight() * (BARS - 1 - i) / (float) BARS;
            canvas.drawRect(i * step + step / 4, top, (i + 1) * step - step / 4, getHeight() - paint.getStrokeWidth(), paint);
        }
    }
}
