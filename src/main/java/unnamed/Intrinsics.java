/*
 * Static forwarders to Kotlin's runtime Intrinsics. Each method passes its arguments unchanged to
 * one runtime check, so each group of names behaves alike: areEqual and h, checkNotNull and l, the
 * parameter checks and o, the expression checks and n, and the lateinit throws and e0. Any failure
 * is the runtime's own exception, thrown from inside the delegate.
 */
package unnamed;

/**
 * Kotlin's {@link kotlin.jvm.internal.Intrinsics} as the decompiled classes call it: the real names, the
 * obfuscated short names (o, h, n, l, e0) and the synonyms of each; every member hands on to the Kotlin
 * runtime. {@link NullChecks}, {@link RuntimeChecks} and KotlinChecks are further names
 * of this class.
 */
public class Intrinsics {
    /**
     * No instances are made here, but subclasses may still extend the class.
     */
    protected Intrinsics() {
    }

    /**
     * True when both are null or first.equals(second) holds. A null first with a non-null second
     * gives false without calling equals.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** areEqual */
    public static boolean h(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Throws NullPointerException when object is null and otherwise has no effect.
     */
    public static void checkNotNull(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    /**
     * Same as above, with message as the exception's text.
     */
    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }

    /** checkNotNull */
    public static void l(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    /**
     * Returns its argument so the check can sit inside an expression. A null throws before
     * anything is returned.
     */
    public static <T> T requireNonNull(T object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
        return object;
    }

    /**
     * A null value throws, with name in the message. o and the five methods after it take the same
     * path.
     */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void o(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * The check on a value returned by a platform call: a null throws with name in the message. n
     * and the four methods after it forward here too.
     */
    public static void checkNotNullExpressionValue(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void n(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullExpression(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkExpressionNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullValue(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, name);
    }

    /**
     * Always throws, reporting a lateinit property read before it was assigned. e0 and the three
     * methods after it do the same.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void e0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwLateinit(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
