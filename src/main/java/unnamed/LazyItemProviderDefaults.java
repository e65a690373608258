/*
 * Fallback answers for a lazy layout item provider: no content type for any position, an index of
 * -1 for any key, and a key the layout library derives from the item's position.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.Lazy_androidKt;

public abstract class LazyItemProviderDefaults {
    public static Object getDefaultContentType(LazyLayoutItemProvider lazyLayoutItemProvider, int i) {
        return null;
    }

    public static int getDefaultIndex(LazyLayoutItemProvider lazyLayoutItemProvider, Object obj) {
        return -1;
    }

    public static Object getDefaultKey(LazyLayoutItemProvider lazyLayoutItemProvider, int i) {
        return Lazy_androidKt.getDefaultLazyLayoutKey(i);
    }
}
