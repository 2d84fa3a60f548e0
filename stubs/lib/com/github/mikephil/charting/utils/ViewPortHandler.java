// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler: only passed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
