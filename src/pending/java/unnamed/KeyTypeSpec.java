/*
 * Parameter spec that only checks that its vm3 argument is non-null and keeps nothing from it.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Objects;

public final class KeyTypeSpec implements AlgorithmParameterSpec {

    public static final HashMap CACHE;

    static {
        // Nine instances are built and dropped at class load, so a null among these vm3 constants
        // fails class initialization; CACHE starts empty.
        new KeyTypeSpec(vm3.c);
        new KeyTypeSpec(vm3.d);
        new KeyTypeSpec(vm3.e);
        new KeyTypeSpec(vm3.f);
        new KeyTypeSpec(vm3.g);
        new KeyTypeSpec(vm3.i);
        new KeyTypeSpec(vm3.j);
        new KeyTypeSpec(vm3.k);
        new KeyTypeSpec(vm3.o);
        CACHE = new HashMap();
    }

    public KeyTypeSpec(vm3 parameters) {
        Objects.requireNonNull(parameters);
    }
}
