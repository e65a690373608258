package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under its obfuscated name: L is isNullOrBlank (null, empty or only whitespace). */
public final class vg1 {
    private vg1() {
    }

    public static boolean L(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
