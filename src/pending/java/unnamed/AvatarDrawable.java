package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * A letter avatar: a filled (round or square) shape with text centred on it and an optional
 * border, as the text-drawable library draws it. Built with {@link #builder()}.
 */
public final class AvatarDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final boolean rounded;
    private final float borderThickness;
    private final int width;
    private final int height;

    AvatarDrawable(AvatarBuilder builder, int color, String text) {
        super(builder.rounded ? new OvalShape() : new RectShape());
        this.text = text != null ? text : "";
        this.rounded = builder.rounded;
        this.borderThickness = builder.borderThickness;
        this.width = builder.width;
        this.height = builder.height;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderThickness);
    }

    public static AvatarBuilder builder() {
        return new AvatarBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(bounds);
            rect.inset(borderThickness / 2, borderThickness / 2);
            if (rounded) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        // The text takes half the smaller side and sits on the optical centre.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
