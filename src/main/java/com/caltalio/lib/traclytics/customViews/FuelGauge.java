package com.caltalio.lib.traclytics.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The fuel screen's gauge: the week's fuel in the middle, work and transport fuel as two arcs of the ring. */
public class FuelGauge extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private String mainText = "";
    private float workFuel;
    private float transportFuel;
    private float loadingAngle;
    private ValueAnimator loadingAnimator;

    public FuelGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(64f);
    }

    public void setMainText(String text) {
        mainText = text;
        invalidate();
    }

    public void setWorkFuel(float fuel) {
        workFuel = fuel;
        invalidate();
    }

    public void setTransportFuel(float fuel) {
        transportFuel = fuel;
        invalidate();
    }

    public void startLoadingAnimation() {
        if (loadingAnimator != null) return;
        loadingAnimator = ValueAnimator.ofFloat(0f, 360f);
        loadingAnimator.setDuration(1200);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.addUpdateListener(a -> {
            loadingAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        loadingAnimator.start();
    }

    public void stopLoadingAnimation() {
        if (loadingAnimator == null) return;
        loadingAnimator.cancel();
        loadingAnimator = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = arcPaint.getStrokeWidth();
        ring.set(pad, pad, getWidth() - pad, getHeight() - pad);
        float total = workFuel + transportFuel;
        if (loadingAnimator != null) {
            arcPaint.setColor(Color.LTGRAY);
            canvas.drawArc(ring, loadingAngle, 90f, false, arcPaint);
        } else if (total > 0) {
            float workSweep = 360f * workFuel / total;
            arcPaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
            canvas.drawArc(ring, -90f, workSweep, false, arcPaint);
            arcPaint.setColor(Color.rgb(0xF9, 0xA8, 0x25));
            canvas.drawArc(ring, -90f + workSweep, 360f - workSweep, false, arcPaint);
        }
        canvas.drawText(mainText, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
