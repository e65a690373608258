/*
 * Acts as a context element whose single key is fixed and non-null from construction; fold, get,
 * minusKey and plus go to static helpers in zo4, with this element passed in.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for a context element that carries a fixed key.
 */
public abstract class AbstractContextElement implements zf0 {
    private final ag0 key;

    public AbstractContextElement(ag0 key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public ag0 getKey() {
        return key;
    }

    @Override
    public <R> R fold(R initial, hj1 operation) {
        return (R) zo4.r(this, initial, operation);
    }

    @Override
    public <E extends zf0> E get(ag0 key) {
        return (E) zo4.s(this, key);
    }

    @Override
    public bg0 minusKey(ag0 key) {
        return zo4.z(this, key);
    }

    @Override
    public bg0 plus(bg0 context) {
        // Unlike the other helpers, this call takes the given context first and this element
        // second.
        return zo4.G(context, this);
    }
}
