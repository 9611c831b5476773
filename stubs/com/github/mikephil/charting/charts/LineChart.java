// Stand-in for MPAndroidChart's LineChart class (the library is not served by Maven Central): draws
// each data set as a polyline with circles and value labels (no axes, grid or legend). The x range
// is the x axis's minimum/maximum when set, else the data's; the y range likewise from the left
// axis. They map onto the view inset by OFFSET_DP on every side (after padding), y growing upward.
// A tap selects the entry drawn nearest to it, if within TOUCH_DISTANCE_DP.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {

    /** A tap further than this from every point selects nothing, in dp. */
    private static final float TOUCH_DISTANCE_DP = 48f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float[] range = range();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                PointF p = position(set.getEntryForIndex(i), range);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.getValueTextSize()));
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = position(e, range);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(p.x, p.y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(p.x, p.y, radius / 2, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    IValueFormatter formatter = set.getValueFormatter();
                    String text = formatter == null ? String.valueOf(e.getY())
                            : formatter.getFormattedValue(e.getY(), e, s, viewPortHandler);
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(text, p.x, p.y - radius - dp(4), paint);
                }
            }
        }
    }

    @Override
    protected void selectAt(float x, float y) {
        float[] range = range();
        Entry nearest = null;
        int nearestSet = -1;
        double nearestDistance = dp(TOUCH_DISTANCE_DP);
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = position(e, range);
                double distance = Math.hypot(p.x - x, p.y - y);
                if (distance <= nearestDistance) {
                    nearest = e;
                    nearestSet = s;
                    nearestDistance = distance;
                }
            }
        }
        select(nearest, nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), nearestSet));
    }

    /** {minX, maxX, minY, maxY}: the axes' minimum and maximum where set, else the data's. */
    private float[] range() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        float[] axes = {xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum()};
        for (int i = 0; i < 4; i++) {
            if (!Float.isNaN(axes[i])) {
                r[i] = axes[i];
            }
        }
        return r;
    }

    /** Where an entry is drawn. A range of zero width puts its points in the middle/at the bottom. */
    private PointF position(Entry e, float[] range) {
        float offset = dp(OFFSET_DP);
        float left = getPaddingLeft() + offset;
        float bottom = getHeight() - getPaddingBottom() - offset;
        float width = getWidth() - getPaddingRight() - offset - left;
        float height = bottom - getPaddingTop() - offset;
        float fx = range[1] > range[0] ? (e.getX() - range[0]) / (range[1] - range[0]) : 0.5f;
        float fy = range[3] > range[2] ? (e.getY() - range[2]) / (range[3] - range[2]) : 0f;
        return new PointF(left + fx * width, bottom - fy * height);
    }
}
