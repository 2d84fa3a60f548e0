// Stand-in for MPAndroidChart's axis classes (com.github.mikephil.charting.components.XAxis/YAxis): range and display flags.
package com.github.mikephil.charting.components;

public class AxisBase {
    private float axisMinimum = Float.NaN, axisMaximum = Float.NaN;
    private boolean drawLabels = true, drawGridLines = true;

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float axisMinimum) { this.axisMinimum = axisMinimum; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float axisMaximum) { this.axisMaximum = axisMaximum; }

    /**
     * Stored only; nothing here draws labels or grid lines, unlike MPAndroidChart.
     */
    public void setDrawLabels(boolean drawLabels) { this.drawLabels = drawLabels; }

    public void setDrawGridLines(boolean drawGridLines) { this.drawGridLines = drawGridLines; }
}
