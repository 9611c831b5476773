// Stand-in for MPAndroidChart's PieChart class (the library is not served by Maven Central): draws
// the slices as arcs (sized by each entry's value over the total, clockwise from rotationAngle
// degrees, 0 = 3 o'clock), entry labels, the hole with its transparent ring, and the centre text.
// The circle is centred in the padded view with radius min(width, height) / 2 - OFFSET_DP. A tap on
// a slice selects its entry (Highlight x = slice index); a tap outside the circle or in the drawn
// hole selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws the slices, entry labels, hole and centre text but never the slice values, and only stores
 * the percent-value, drag-friction and rotation settings, so nothing spins on drag; MPAndroidChart
 * uses all three.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private float dragDecelerationFrictionCoef;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    /**
     * Defaults to 0, so the first slice starts at 3 o'clock; MPAndroidChart's default of 270
     * starts it at 12 o'clock.
     */
    private float rotationAngle;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.BLACK;
    private float entryLabelTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In px. */
    public void setEntryLabelTextSize(float size) {
        // MPAndroidChart converts this size from dp, but the stub hands it to the paint unchanged.
        entryLabelTextSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float total = total();
        if (total > 0) {
            PieDataSet set = data.getDataSet();
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(entryLabelTextSize);
            float angle = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = 360f * e.getY() / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                if (e.getLabel() != null) {
                    double middle = Math.toRadians(angle + sweep / 2);
                    paint.setColor(entryLabelColor);
                    canvas.drawText(e.getLabel(), cx + (float) Math.cos(middle) * radius * 0.8f,
                            cy + (float) Math.sin(middle) * radius * 0.8f, paint);
                }
                angle += sweep;
            }
        }
        if (drawHoleEnabled) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12));
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }

    @Override
    protected void selectAt(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        float radius = radius();
        float total = total();
        PieDataSet set = data.getDataSet();
        if (total <= 0 || !set.isHighlightEnabled() || distance > radius
                || (drawHoleEnabled && distance < radius * holeRadius / 100f)) {
            select(null, null);
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = (angle % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            start += 360f * e.getY() / total;
            if (angle < start) {
                select(e, new Highlight(i, e.getY(), 0));
                return;
            }
        }
        select(null, null);
    }

    private float total() {
        float total = 0f;
        if (data != null) {
            PieDataSet set = data.getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += set.getEntryForIndex(i).getY();
            }
        }
        return total;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height) / 2f - dp(OFFSET_DP);
    }
}
