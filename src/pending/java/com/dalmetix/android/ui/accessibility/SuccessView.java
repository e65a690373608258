package com.dalmetix.android.ui.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmetix.android.R;

/**
 * Draws a progress arc plus a check mark whose two strokes grow with checkLeftLength and
 * checkRightLength.
 */
public class SuccessView extends View {

    public final float checkWidth;
    public final float checkHeight;
    public final float cornerRadius;
    public final float strokeInset;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final float minWidth;
    public final float minHeight;

    /**
     * sweepAngle is in degrees from the top. The check lengths are in dp, and a stroke is drawn
     * only when its length is above 0.
     */
    public float sweepAngle;
    public float checkLeftLength = 0;
    public float checkRightLength = 0;
    /**
     * -1 means density has not been read yet; dpToPx fills it on first use.
     */
    public float density = -1;

    public SuccessView(Context context) {
        this(context, null);
    }

    public SuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuccessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SuccessView);
        // Without the attributes, the fallback color shown here and a stroke width of 2.5 dp are
        // used.
        int loaderColor = typedArray.getColor(0, -5907322);
        float strokeWidth = typedArray.getFloat(1, 2.5f);
        typedArray.recycle();

        this.minWidth = dpToPx(50);
        this.minHeight = dpToPx(50);
        this.cornerRadius = dpToPx(1.2f);
        this.strokeInset = dpToPx(3);
        this.checkWidth = dpToPx(15);
        this.checkHeight = dpToPx(25);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(loaderColor);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setStrokeWidth(0.8f);
        this.fillPaint.setAntiAlias(true);

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(dpToPx(strokeWidth));
        this.strokePaint.setColor(loaderColor);
    }

    public final float dpToPx(float dp) {
        if (this.density == -1) {
            this.density = this.getResources().getDisplayMetrics().density;
        }
        // Adds 0.5 px for rounding, e.g. 50 dp at density 2 gives 100.5 px.
        return dp * this.density + 0.5f;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        Rect bounds = canvas.getClipBounds();
        float left, right, top, bottom;

        // Centers a square in the clip bounds, e.g. 200x100 gives delta 50 and a 100x100 square.
        if (bounds.width() > bounds.height()) {
            float delta = ((float) bounds.width() / 2) - ((float) bounds.height() / 2);
            left = bounds.left + delta;
            right = bounds.right - delta;
            top = bounds.top;
            bottom = bounds.bottom;
        } else if (bounds.width() < bounds.height()) {
            float delta = ((float) bounds.height() / 2) - ((float) bounds.width() / 2);
            top = bounds.top + delta;
            bottom = bounds.bottom - delta;
            left = bounds.left;
            right = bounds.right;
        } else {
            left = bounds.left;
            right = bounds.right;
            top = bounds.top;
            bottom = bounds.bottom;
        }
        // Inset by 2 dp on each side so the stroke stays inside the square.
        RectF oval = new RectF(left + dpToPx(2), top + dpToPx(2), right - dpToPx(2), bottom - dpToPx(2));
        // -90 starts the arc at the top.
        float startAngle = -90;
        canvas.drawArc(oval, startAngle, this.sweepAngle, false /* useCenter */, this.strokePaint);

        final float width = this.getWidth();
        final float height = this.getHeight();
        // Rotating 45 degrees about the center turns the two axis-aligned bars into a tilted
        // check.
        canvas.rotate(45, width/2, height/2);
        final float checkCenterWidth = width / 1.2f;
        final float checkCenterHeight = height / 1.4f;
        final RectF checkRect = new RectF();

        if(this.checkLeftLength > 0) {
            checkRect.left = (checkCenterWidth - this.checkWidth) / 2 + strokeInset;
            checkRect.right = checkRect.left + dpToPx(checkLeftLength);
            checkRect.top = (checkCenterHeight + this.checkHeight) / 2;
            checkRect.bottom = checkRect.top + strokeInset;
            canvas.drawRoundRect(checkRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }

        // The short bar and the long bar meet near the same corner, so together they form the
        // check.
        if(this.checkRightLength > 0) {
            checkRect.left = (checkCenterWidth + this.checkWidth) / 2;
            checkRect.right = checkRect.left + strokeInset;
            checkRect.bottom = (checkCenterHeight + this.checkHeight) / 2 + strokeInset - 1;
            checkRect.top = checkRect.bottom - dpToPx(checkRightLength);
            canvas.drawRoundRect(checkRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Any mode other than EXACTLY gets 50 dp plus padding, even under AT_MOST.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = (int) (getPaddingLeft() + minWidth + getPaddingRight());
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (int) (getPaddingTop() + minHeight + getPaddingBottom());
        }

        setMeasuredDimension(width, height);
    }
}
