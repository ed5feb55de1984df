/* Stand-in for MPAndroidChart 2.x's CombinedChart (com.github.mikephil.charting), written for this
 * project: a plain View that keeps the data and settings and draws the visible window of the line
 * (a polyline scaled to the view) with the axes, labels and grid it is told to; a tap selects the
 * nearest value. Pinch zoom and marker views are not drawn; their settings are only kept. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData data;
    private OnChartValueSelectedListener listener;
    private String description = "";
    private boolean dragEnabled = true, scaleEnabled = true, drawMarkerViews = true, autoScaleMinMax;
    private float visibleMin = 1, visibleMax = Float.MAX_VALUE, fromX, downX;
    private int highlighted = -1;
    /** Drawing area and scale of the last onDraw, used to map taps. */
    private float left, right, span = 1;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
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

    public Legend getLegend() {
        return legend;
    }

    public void setData(CombinedData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        drawMarkerViews = enabled;
    }

    /** Whether the value range is taken from the visible entries only. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleMax = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleMin = range;
        invalidate();
    }

    /** Scrolls so that x index x is the first visible one. */
    public void moveViewToX(float x) {
        fromX = x;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private LineDataSet line() {
        return data == null || data.getLineData() == null ? null : data.getLineData().getDataSet();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineDataSet set = line();
        if (set == null || set.getYVals().isEmpty()) return;
        List<Entry> entries = set.getYVals();
        List<String> labels = data.getXVals();
        int n = entries.size();
        span = Math.max(1, Math.min(visibleMax, Math.max(visibleMin, n - 1)));
        fromX = Math.max(0, Math.min(fromX, n - 1 - span));
        // The value range runs from the smallest to the largest value drawn; MPAndroidChart 2.x's
        // YAxis by default starts at zero and adds spacing above and below.
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            if (autoScaleMinMax && (e.getXIndex() < fromX || e.getXIndex() > fromX + span)) continue;
            yMin = Math.min(yMin, e.getVal());
            yMax = Math.max(yMax, e.getVal());
        }
        if (yMax <= yMin) yMax = yMin + 1;
        float text = paint.getTextSize(), pad = text;
        left = axisLeft.isDrawLabelsEnabled() ? paint.measureText(String.valueOf(yMax)) + pad : pad;
        right = getWidth() - (axisRight.isDrawLabelsEnabled() ? paint.measureText(String.valueOf(yMax)) + pad : pad);
        float top = pad, bottom = getHeight() - (xAxis.isDrawLabelsEnabled() ? text + pad : pad);
        float w = right - left, h = bottom - top;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Always five evenly spaced lines and labels, each label the raw String.valueOf of its
        // value, where MPAndroidChart rounds its axis labels to even steps.
        for (int i = 0; i <= 4; i++) {
            float y = top + h * i / 4;
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
        }
        int step = (int) Math.ceil(span / 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int i = (int) Math.ceil(fromX); i <= fromX + span && i < n; i++) {
            float x = left + (i - fromX) / span * w;
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, paint);
            if (xAxis.isDrawLabelsEnabled() && labels != null && i < labels.size() && i % step == 0) {
                canvas.drawText(String.valueOf(labels.get(i)), x - paint.measureText(String.valueOf(labels.get(i))) / 2,
                        getHeight() - pad / 2, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        if (axisRight.isDrawAxisLineEnabled()) canvas.drawLine(right, top, right, bottom, paint);
        for (int i = 0; i <= 4; i++) {
            String v = String.valueOf(yMax - (yMax - yMin) * i / 4);
            float y = top + h * i / 4 + text / 2;
            if (axisLeft.isDrawLabelsEnabled()) canvas.drawText(v, 0, y, paint);
            if (axisRight.isDrawLabelsEnabled()) canvas.drawText(v, right + pad / 2, y, paint);
        }
        // Only the label is written, at the top left; MPAndroidChart 2.x draws the legend below
        // the chart by default, with a colored form beside each label.
        if (legend.isEnabled() && set.getLabel() != null) canvas.drawText(set.getLabel(), left, text, paint);
        if (description != null) canvas.drawText(description, right - paint.measureText(description), bottom - pad / 2, paint);

        Path path = new Path();
        float firstX = 0, lastX = 0, lastY = 0;
        boolean started = false;
        for (Entry e : entries) {
            float x = left + (e.getXIndex() - fromX) / span * w, y = top + (yMax - e.getVal()) / (yMax - yMin) * h;
            if (!started) {
                path.moveTo(x, y);
                firstX = x;
                started = true;
            } else if (set.isDrawCubicEnabled()) {
                path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, pad / 3, paint);
            if (set.isDrawValuesEnabled()) canvas.drawText(String.valueOf(e.getVal()), x, y - pad / 2, paint);
            if (e.getXIndex() == highlighted) canvas.drawLine(x, top, x, bottom, paint);
        }
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        // Line and fill always take this blue, and the fill this alpha, whereas MPAndroidChart
        // uses each data set's own color and fill settings.
        paint.setColor(0xFF4A90E2);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, bottom);
            fill.lineTo(firstX, bottom);
            fill.close();
            paint.setAlpha(60);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /** A drag scrolls the window when dragging is enabled; a tap selects the nearest x index. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = Math.max(1, right - left);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    moveViewToX(fromX - (event.getX() - downX) / w * span);
                    downX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Any lift selects, including the end of a drag, and tapping the value already
                // selected selects it again; in MPAndroidChart only a tap highlights, and tapping
                // the highlighted value clears it.
                select(Math.round(fromX + (event.getX() - left) / w * span));
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int xIndex) {
        LineDataSet set = line();
        Entry hit = null;
        for (Entry e : set == null ? java.util.Collections.<Entry>emptyList() : set.getYVals()) {
            if (e.getXIndex() == xIndex) hit = e;
        }
        highlighted = hit == null ? -1 : xIndex;
        invalidate();
        if (listener == null) return;
        if (hit == null) listener.onNothingSelected();
        else listener.onValueSelected(hit, 0, new Highlight(xIndex, 0));
    }
}
