/*
 * Stands in for Devlight's ArcProgressStackView (devlight.io.library, not served by Maven
 * Central): a plain view that draws each model as a 270-degree arc track with its progress
 * (0 to 100) over it, the first model outermost, and the model's title in the text colour along
 * the start of its arc. animateProgress() grows the arcs from empty to their progress.
 */
package devlight.io.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each model as a 270-degree arc from 135 degrees, with stroke = side / (4n + 2) and radius
 * = side / 2 - stroke × (1.5i + 1); a 600-pixel side with two models gives stroke 60 and radii 240
 * and 150. animateProgress scales every sweep from 0 to 1 over 350 ms. Layout attributes only go
 * to View, whereas the library reads its own styled attributes from them.
 */
public class ArcProgressStackView extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    public static class Model {
        private final String title;
        private final int bgColor;
        private float progress;
        private int color;

        public Model(String title, float progress, int bgColor, int color) {
            this.title = title;
            this.progress = progress;
            this.bgColor = bgColor;
            this.color = color;
        }

        public void setProgress(float progress) {
            this.progress = Math.max(0f, Math.min(100f, progress));
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    private final List<Model> models = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float shownFraction = 1f;

    public ArcProgressStackView(Context context) {
        this(context, null);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.BLACK);
        animator.setDuration(350);
        animator.addUpdateListener(animation -> {
            shownFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setModels(List<Model> models) {
        this.models.clear();
        this.models.addAll(models);
        invalidate();
    }

    public List<Model> getModels() {
        return models;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void animateProgress() {
        animator.cancel();
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (models.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / (4f * models.size() + 2f);
        arcPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(stroke * 0.6f);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            float radius = size / 2f - stroke * (1.5f * i + 1f);
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            arcPaint.setColor(model.bgColor);
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
            arcPaint.setColor(model.color);
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * model.progress / 100f * shownFraction, false, arcPaint);
            if (model.title != null) {
                Path path = new Path();
                path.addArc(oval, START_ANGLE, SWEEP_ANGLE);
                canvas.drawTextOnPath(model.title, path, stroke, textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
