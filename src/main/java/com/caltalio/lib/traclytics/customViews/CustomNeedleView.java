package com.caltalio.lib.traclytics.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caltalio.lib.traclytics.StyleableResourceIds;

/** The needle of the home screen's fuel gauge: it points at the fuel level (0-100) across a half circle. */
public class CustomNeedleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fuelLevel;

    public CustomNeedleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResourceIds.CustomNeedleView);
        fuelLevel = a.getFloat(StyleableResourceIds.CustomNeedleView_level, 0);
        paint.setColor(a.getColor(StyleableResourceIds.CustomNeedleView_needleColor, Color.RED));
        a.recycle();
        paint.setStrokeWidth(6);
    }

    public float getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(float fuelLevel) {
        this.fuelLevel = Math.max(0, Math.min(100, fuelLevel));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight(), r = Math.min(cx, cy) * 0.9f;
        double angle = Math.PI * (1 - fuelLevel / 100f);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), paint);
    }
}
