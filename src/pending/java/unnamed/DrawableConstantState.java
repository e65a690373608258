/*
 * Constant state that clones its PathRecord through that record's own constant state and wraps the
 * copy in a ConstantStateDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableConstantState extends Drawable.ConstantState {

    public PathRecord drawable;
    public boolean mutated;

    public DrawableConstantState(DrawableConstantState drawableConstantState) {
        super();
        // The source must have a drawable set; the no-argument constructor leaves it null.
        this.drawable = (PathRecord) drawableConstantState.drawable.constantState.newDrawable();
        this.mutated = drawableConstantState.mutated;
    }

    @Override
    public final Drawable newDrawable() {
        return new ConstantStateDrawable(new DrawableConstantState(this));
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    public DrawableConstantState() {}
}
