package unnamed;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {
    public static int blendColor(float amount, int foreground, int background) {
        // The background's alpha is scaled by amount and the result is drawn over foreground;
        // alpha 200 with amount 0.5 gives 100.
        int bgA = Math.round(Color.alpha(background) * amount);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(background, bgA), foreground);
    }

    public static boolean isLight(int color) {
        // Transparent counts as not light; otherwise luminance must exceed 0.5.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int resolveColorByName(Context context, String themeName, int resId) {
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, resId, themeName);
        int resourceId = typedValue.resourceId;
        // A nonzero resourceId refers to a color resource; otherwise data holds the color
        // directly.
        if (resourceId != 0) {
            resId = ContextCompat.getColor(context, resourceId);
        } else {
            resId = typedValue.data;
        }
        return resId;
    }
    public static int resolveColor(Context context, int themeAttributeId, int defaultColor) {
        Integer color = null;
        TypedValue typedValue = MaterialAttributes.resolve(context, themeAttributeId);
        // An unresolved attribute falls back to defaultColor.
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            color = (resourceId != 0) ? ContextCompat.getColor(context, resourceId) : typedValue.data;
        }
        return color != null ? color : defaultColor;
    }

    public static int getThemeColor(int resId, View view) {
        Context context = view.getContext();
        String name = view.getClass().getCanonicalName();
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), resId, name);
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    public static int withAlpha(int color, int alpha) {
        // The existing alpha is scaled, not replaced; alpha 128 on a color with alpha 128 gives
        // 64.
        return ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 255);
    }
}
