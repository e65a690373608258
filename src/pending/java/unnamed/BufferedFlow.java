/*
 * Passes a flow together with context, capacity and overflow settings to superclass b. f rebuilds
 * the object with new settings over the same field e.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferedFlow extends kotlinx.coroutines.flow.internal.b {
    // Bits 2, 4 and 8 of mask replace context, capacity and overflow with their defaults
    public BufferedFlow(jc1 flow, dg0 context, int capacity, BufferOverflow overflow, int mask) {
        // Bit 1 of mask is not read. For example, mask 6 swaps in EmptyCoroutineContext and
        // capacity -3 but keeps the given overflow.
        super(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? BufferOverflow.SUSPEND : overflow);
    }

    @Override
    public final kotlinx.coroutines.flow.internal.a f(bg0 context, int capacity, BufferOverflow overflow) {
        return new BufferedFlow(e, context, capacity, overflow);
    }

    @Override
    public final jc1 g() {
        return e;
    }

    @Override
    public final Object i(kc1 collector, sf0 continuation) {
        Object result = e.collect(collector, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any other result
        // from collect is replaced by kp4.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kp4.a;
    }

    public BufferedFlow(jc1 flow, bg0 context, int capacity, BufferOverflow overflow) {
        super(flow, context, capacity, overflow);
    }
}
