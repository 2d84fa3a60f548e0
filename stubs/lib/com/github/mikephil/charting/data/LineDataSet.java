// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: one line's entries and settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    /**
     * MPAndroidChart's Mode also has LINEAR, STEPPED and HORIZONTAL_BEZIER; here the mode is
     * stored but never read, so no set is drawn as a curve.
     */
    public enum Mode { CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF000000, fillColor;
    private boolean drawFilled;
    private float lineWidth = 1f;
    private IValueFormatter valueFormatter;
    private Mode mode;
    private float[] dash;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public void setDrawFilled(boolean drawFilled) { this.drawFilled = drawFilled; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public void setValueFormatter(IValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) { dash = new float[]{lineLength, spaceLength, phase}; }

    public float getXMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getX()); return m; }

    public float getXMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getX()); return m; }

    public float getYMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getY()); return m; }

    public float getYMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getY()); return m; }
}
