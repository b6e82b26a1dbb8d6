// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a chart renderer.
package com.github.mikephil.charting.components;

/** A part of a chart (axis, legend, description); switching it off changes nothing here. */
public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }
}
