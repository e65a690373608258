/*
 * Applies Kotlin-style default arguments to a font resolve call, then delegates to
 * resolve_DPcqOEQ; each bit set in i3 replaces one parameter with its default.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;

public abstract class FontResolverKt {
    public static State resolveWithDefaults(FontFamily.Resolver obj, FontFamily fontFamily, FontWeight fontWeight, int i, int i2, int i3, Object defaultsMarker) {
        if (defaultsMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        }
        // Bit 1 sets the family to null, bit 2 the weight to normal, bit 4 the style to normal,
        // and bit 8 the synthesis to all; i3 = 6 defaults the weight and style and keeps the
        // family and synthesis.
        FontFamily fontFamily2 = (i3 & 1) != 0 ? null : fontFamily;
        FontWeight fontWeight2 = (i3 & 2) != 0 ? FontWeight.Companion.getNormal() : fontWeight;
        int normal = (i3 & 4) != 0 ? FontStyle.Companion.getNormal___LCdwA() : i;
        int all_GVVA2EU = (i3 & 8) != 0 ? FontSynthesis.Companion.getAll_GVVA2EU() : i2;
        return obj.resolve_DPcqOEQ(fontFamily2, fontWeight2, normal, all_GVVA2EU);
    }
}
