// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.RadarEntry: one value of a radar chart.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) { super(0, value); }
}
