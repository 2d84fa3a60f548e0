// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: draws each data set as a plain line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final AxisBase xAxis = new AxisBase(), axisLeft = new AxisBase(), axisRight = new AxisBase();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true, drawGridBackground;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; }

    public AxisBase getXAxis() { return xAxis; }

    public AxisBase getAxisLeft() { return axisLeft; }

    public AxisBase getAxisRight() { return axisRight; }

    public Description getDescription() { return description; }

    /**
     * The flag is only stored and nothing in this stub reads it, while MPAndroidChart's
     * setTouchEnabled turns the chart's touch gestures on or off.
     */
    public void setTouchEnabled(boolean touchEnabled) { this.touchEnabled = touchEnabled; }

    public void setDrawGridBackground(boolean drawGridBackground) { this.drawGridBackground = drawGridBackground; }

    /** No animation: the chart is simply redrawn. */
    public void animateY(int durationMillis) { invalidate(); }

    private static float or(float value, float fallback) { return Float.isNaN(value) ? fallback : value; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        LineDataSet first = data.getDataSets().get(0);
        float x0 = or(xAxis.getAxisMinimum(), first.getXMin()), x1 = or(xAxis.getAxisMaximum(), first.getXMax());
        float y0 = or(axisLeft.getAxisMinimum(), first.getYMin()), y1 = or(axisLeft.getAxisMaximum(), first.getYMax());
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        canvas.save();
        canvas.clipRect(left, top, left + w, top + h);
        // Each set is drawn only as straight segments; axis labels, grid lines, the description,
        // fills, dashes and the cubic mode are not drawn, unlike in MPAndroidChart.
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean started = false;
            for (Entry e : set.getEntries()) {
                float px = left + (x1 == x0 ? 0 : (e.getX() - x0) / (x1 - x0) * w);
                float py = top + h - (y1 == y0 ? 0 : (e.getY() - y0) / (y1 - y0) * h);
                if (started) path.lineTo(px, py); else path.moveTo(px, py);
                started = true;
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
