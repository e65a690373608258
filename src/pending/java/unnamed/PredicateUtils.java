package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateUtils {

    public static Predicate and(Predicate a, Predicate b) {
        Objects.requireNonNull(b);
        return new CombinedPredicate(a, b, 1);
    }

    public static Predicate wrap(Predicate predicate) {
        return new SingleValuePredicate(predicate, 2);
    }

    public static Predicate or(Predicate a, Predicate b) {
        Objects.requireNonNull(b);
        return new CombinedPredicate(a, b, 0);
    }

    public static boolean testAnd(Predicate a, Predicate b, Object x) {
        return a.test(x) && b.test(x);
    }

    public static boolean negateTest(Predicate predicate, Object x) {
        return !predicate.test(x);
    }

    public static boolean testOr(Predicate a, Predicate b, Object x) {
        return a.test(x) || b.test(x);
    }

    public static Predicate equalTo(Object target) {
        return (target == null) ? new SwitchPredicate(11) : new SingleValuePredicate(target, 1);
    }

    public static boolean isNull(Object x) {
        return x == null;
    }

    public static boolean objectEquals(Object x, Object y) {
        return x.equals(y);
    }

    public static Predicate not(Predicate predicate) {
        Objects.requireNonNull(predicate);
        return predicate.negate();
    }
}
