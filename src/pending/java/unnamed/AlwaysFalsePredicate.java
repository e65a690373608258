/*
 * Predicate that rejects every input. It first casts the input to FilterEntry, so a non-null input
 * of another type throws.
 */
package unnamed;

import java.util.function.Predicate;

public final class AlwaysFalsePredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        FilterEntry entry = (FilterEntry) object;
        return false;
    }
}
