package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A colour given as text ("#RRGGBB"); getColor is null when there is none or it cannot be read.
 */
public final class ColorParser {
    @Nullable
    private final String hex;

    public ColorParser(@Nullable String hex) {
        this.hex = hex;
    }

    @Nullable
    @ColorInt
    public Integer getColor() {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
