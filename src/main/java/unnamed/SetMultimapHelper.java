/*
 * Static wrappers that pass a raw SetMultimap and key straight to the matching Guava call and
 * return that call's collection unchanged: the entries view, a key's values, the removed values,
 * or the replaced values.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class SetMultimapHelper {
    public static Collection entries(SetMultimap setMultimap) {
        return setMultimap.entries();
    }

    public static Collection valuesOf(SetMultimap setMultimap, Object obj) {
        return setMultimap.get(obj);
    }

    public static Collection removeValues(SetMultimap setMultimap, Object obj) {
        return setMultimap.removeAll(obj);
    }

    public static Collection replaceValues(SetMultimap setMultimap, Object obj, Iterable iterable) {
        return setMultimap.replaceValues(obj, iterable);
    }
}
