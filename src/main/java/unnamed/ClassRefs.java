package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references of Java classes (kotlin.jvm.internal.Reflection under a short name). */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass forClass(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
