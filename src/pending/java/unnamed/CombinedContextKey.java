/*
 * Wraps a base key with an element mapper, storing the innermost key so nested wrappers collapse
 * to one level.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedContextKey implements ContextKey {
    public final ContextKey unwrappedKey;
    public final ElementMapper element;

    public CombinedContextKey(ContextKey baseKey, ElementMapper elementMapper) {
        // A null base key throws at once; the mapper is not checked.
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.element = elementMapper;
        this.unwrappedKey = baseKey instanceof CombinedContextKey ? ((CombinedContextKey) baseKey).unwrappedKey : baseKey;
    }
}
