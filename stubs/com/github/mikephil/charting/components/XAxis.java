// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a chart renderer.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
