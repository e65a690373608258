/*
 * Stands in for rjsv's CircularView (rjsv.circularview.CircleView, not served by Maven Central):
 * a plain view drawing a circle track, an arc for the progress value out of the maximum (100,
 * or the layout's progressMaximumValue attribute) from the top clockwise, and the value as a
 * whole number in the middle.
 */
package rjsv.circularview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maximumValue = 100f;
    private float progressValue;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("progressMaximumValue".equals(attrs.getAttributeName(i))) {
                maximumValue = attrs.getAttributeFloatValue(i, maximumValue);
            }
        }
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressValue(float value) {
        progressValue = Math.max(0f, Math.min(maximumValue, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 10f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 3f);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 0f, 360f, false, trackPaint);
        canvas.drawArc(oval, -90f, 360f * progressValue / maximumValue, false, progressPaint);
        canvas.drawText(String.valueOf((int) progressValue), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
