package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A drawable showing the first letter of a name, centred, in the given color (the icon's tile
 * background is drawn by the view). Shape 1 clips the letter area to a circle; any other shape
 * leaves it square. With a text color set on the builder, the drawable paints its own tile in the
 * given color and the letter in the text color.
 */
public final class LetterDrawable extends Drawable {
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_ROUND = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tilePaint;
    private final int shape;
    private final String letter;
    private final int width;
    private final int height;

    private LetterDrawable(Builder builder, int color, String text) {
        this.letter = text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase();
        this.width = builder.width;
        this.height = builder.height;
        this.shape = builder.shape;
        if (builder.textColor != 0) {
            tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tilePaint.setColor(color);
            paint.setColor(builder.textColor);
        } else {
            tilePaint = null;
            paint.setColor(color);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, builder.bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        if (tilePaint != null) {
            if (shape == SHAPE_ROUND) {
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2f, tilePaint);
            } else {
                canvas.drawRect(bounds, tilePaint);
            }
        }
        paint.setTextSize(size / 2f);
        float baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(letter, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width > 0 ? width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return height > 0 ? height : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        public int shape = SHAPE_RECT;
        public boolean bold;
        /** The letter's color when the drawable paints its own tile; 0 leaves the tile to the view. */
        public int textColor;
        public int width = -1;
        public int height = -1;

        public LetterDrawable build(int color, String text) {
            return new LetterDrawable(this, color, text);
        }
    }
}
