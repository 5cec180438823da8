/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real renderer it keeps the data and axis
 * settings it is given (readable through getData() and the axis getters) and draws a plain
 * picture: the data, x-axis labels from the axis's formatter, and the description text.
 * Touch, zoom, highlighting, borders and the grid background are accepted and ignored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** What LineChart and BarChart share: data, axes, legend, description and the plot area. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;

    // Plot area and value ranges of the current onDraw pass, used by toX/toY.
    private float left, top, right, bottom;
    private float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** The data last set, or null. */
    public T getData() {
        return data;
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

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Draws the data into the plot area; use toX and toY to place values. */
    protected abstract void drawData(Canvas canvas, T data);

    /** Pixel x of an x value inside the plot area. */
    protected float toX(float x) {
        return maxX == minX ? (left + right) / 2 : left + (x - minX) / (maxX - minX) * (right - left);
    }

    /** Pixel y of a y value inside the plot area. */
    protected float toY(float y) {
        return maxY == minY ? bottom : bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float textSize = dp(10);
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean labelsAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        left = getPaddingLeft() + dp(8);
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + dp(8) + (labels && !labelsAtBottom ? textSize * 2 : 0);
        bottom = getHeight() - getPaddingBottom() - dp(8) - (labels && labelsAtBottom ? textSize * 2 : 0);
        minX = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() : xAxis.getAxisMinimum();
        maxX = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() : xAxis.getAxisMaximum();
        minY = Math.min(0f, data.getYMin());
        maxY = Math.max(0f, data.getYMax());
        drawData(canvas, data);

        textPaint.setTextSize(textSize);
        if (labels) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            float y = labelsAtBottom ? bottom + textSize * 1.5f : top - textSize * 0.5f;
            for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
                String text = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(x) : String.valueOf(x);
                canvas.drawText(text, toX(x), y, textPaint);
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4),
                    getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }
}
