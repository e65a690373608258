/*
 * Process-wide holder: the static initializer creates one shared instance with an empty atomic
 * reference, plus a separate static helper object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class Holder2 {
    public static final HelperObject helper;

    // fields
    public static final Holder2 INSTANCE;
    public final AtomicReference cachedValue;

    // initializer
    static {
        INSTANCE = new Holder2();
        helper = new HelperObject();
    }

    // constructor
    public Holder2(){
        this.cachedValue = new AtomicReference();
    }
}
