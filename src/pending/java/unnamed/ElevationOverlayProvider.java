package unnamed;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Reads the overlay theme attributes and display density once, at construction. compositeOverlay
 * then tints a background toward the overlay colour in proportion to elevation.
 */
public final class ElevationOverlayProvider {
    // 2% of a fully opaque alpha channel
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    public final int elevationOverlayAccentColor;
    public final int elevationOverlayColor;
    public final boolean elevationOverlayEnabled;
    public final float displayDensity;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.elevationOverlayColor = overlayColor;
        this.elevationOverlayAccentColor = overlayAccentColor;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }

    public final int compositeOverlay(float elevation, int backgroundColor) {
        float elevationOverlayRatio = 0;
        if (!(displayDensity <= 0) && !(elevation <= 0)) {
            // Ratio is (4.5 * ln(1 + elevation/density) + 2) / 100, capped at 1. Example:
            // elevation 8 at density 2 gives ln 5 ≈ 1.609, so about 0.092. Zero or negative
            // elevation or density leaves the ratio at 0.
            elevationOverlayRatio = Math.min(((float) Math.log1p(elevation / displayDensity) * 4.5f + 2.0f) / 100.0f, 1.0f);
        }

        int backgroundAlpha = Color.alpha(backgroundColor);

        // The blend runs on an opaque copy so the background's own alpha does not skew the mix.
        // That alpha is put back on the result at the end.
        int colorSurfaceOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
        int overlayColorOpaque = ThemeColors.blendColor(
                elevationOverlayRatio, colorSurfaceOpaque, elevationOverlayColor);

        // The accent is added only when some overlay was applied. An accent colour of 0 skips it.
        if (elevationOverlayRatio > 0.0f && elevationOverlayAccentColor != 0) {
            int overlayAccentColor =
                    ColorUtils.setAlphaComponent(elevationOverlayAccentColor,
                                                 OVERLAY_ACCENT_COLOR_ALPHA);
            overlayColorOpaque = ColorUtils.compositeColors(overlayAccentColor, overlayColorOpaque);
        }

        return ColorUtils.setAlphaComponent(overlayColorOpaque, backgroundAlpha);
    }

    public final int compositeOverlayIfNeeded(float elevation, int backgroundColor) {
        // The overlay applies only when enabled and the background, with alpha forced to 255,
        // equals surfaceColor exactly. Any other colour is returned unchanged.
        if (elevationOverlayEnabled
                && ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
            return compositeOverlay(elevation, backgroundColor);
        }

        return backgroundColor;
    }
}
