/*
 * Converts between dp and sp using the font scale of a FontScaling receiver. When non-linear font
 * scaling is active for that scale, a converter from FontScaleConverterFactory maps the value. If
 * no converter is found, or scaling is linear, the value is simply divided or multiplied by the
 * scale. The Compat methods only forward to the main conversions.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public abstract class FontScaleUtils {
    public static final long dpToSp(FontScaling $this$dpToSp, float dp) {
        if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive($this$dpToSp.getFontScale())) {
            FontScaleConverter scaleConverter = FontScaleConverterFactory.INSTANCE.forScale($this$dpToSp.getFontScale());
            // A missing converter falls back to the same linear division used below.
            return TextUnitKt.getSp(scaleConverter != null ? scaleConverter.convertDpToSp(dp) : dp / $this$dpToSp.getFontScale());
        }
        // For example, at font scale 2.0, 16 dp becomes 8 sp.
        return TextUnitKt.getSp(dp / $this$dpToSp.getFontScale());
    }

    public static float spToDpCompat(FontScaling scaling, long value) {
        return spToDp(scaling, value);
    }

    public static long dpToSpCompat(FontScaling scaling, float dp) {
        return dpToSp(scaling, dp);
    }

    public static final float spToDp(FontScaling $this$spToDp, long value) {
        // The packed TextUnit must be of type sp; any other unit type goes to the exception
        // helper.
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(value), TextUnitType.Companion.getSp_UIouoOA())) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive($this$spToDp.getFontScale())) {
            FontScaleConverter scaleConverter = FontScaleConverterFactory.INSTANCE.forScale($this$spToDp.getFontScale());
            return Dp.constructor_impl(scaleConverter == null ? TextUnit.getValue_impl(value) * $this$spToDp.getFontScale() : scaleConverter.convertSpToDp(TextUnit.getValue_impl(value)));
        }
        // For example, at font scale 2.0, 8 sp becomes 16 dp, the inverse of the linear dpToSp
        // case.
        return Dp.constructor_impl(TextUnit.getValue_impl(value) * $this$spToDp.getFontScale());
    }
}
