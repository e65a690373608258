/*
 * Implements androidx Predicate with one class whose test depends on kind. Kind 0 compares
 * component names, kind 1 compares null-safely with the target, kind 2 negates a wrapped
 * predicate, and any other kind passes the target and argument to UriMatcherCompat.a.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.ObjectsCompat;
import androidx.core.util.Predicate;

/**
 * Predicate whose test is chosen by {@code kind}: 0 compares component names,
 * 1 compares with the target, 2 negates a wrapped predicate, anything else
 * matches a URI.
 */
public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.core.util.Predicate
    public final Predicate and(final Predicate predicate) {
        switch (this.kind) {
            default: {
                // Delegates combination to PredicateUtils, passing this instance as the left
                // operand.
                return PredicateUtils.and(this, predicate);
            }
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate negate() {
        // Every kind wraps this in a kind 2 adapter. A double negation nests two wrappers rather
        // than returning the original.
        switch (this.kind) {
            case 0:
                return new PredicateAdapter(this, 2);
            case 1:
                return new PredicateAdapter(this, 2);
            case 2:
                return new PredicateAdapter(this, 2);
            default:
                return new PredicateAdapter(this, 2);
        }
    }

    @Override // androidx.core.util.Predicate
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {
            default: {
                return PredicateUtils.or(this, predicate);
            }
        }
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The target must be a non-null ComponentName, and the argument is cast to
                // ComponentName.
                return ((ComponentName) this.target).equals((ComponentName) obj);
            case 1:
                // ObjectsCompat.equals returns true when both values are null.
                return ObjectsCompat.equals(this.target, obj);
            case 2:
                // The target must be a Predicate; its result is inverted.
                return !((Predicate) this.target).test(obj);
            default:
                // The target is cast to UriMatcher and the argument to Uri before the call.
                return UriMatcherCompat.a((UriMatcher) this.target, (Uri) obj);
        }
    }
}
