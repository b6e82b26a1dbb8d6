// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): a chart renderer.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The bar series a chart shows. */
public class BarData {
    private final List<BarDataSet> dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setBarWidth(float width) {
    }
}
