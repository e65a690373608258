/*
 * Turns a receive channel into a flow. With the default capacity of -3, collectors read the
 * channel directly; otherwise collection and production go through the ChannelFlow superclass with
 * the requested capacity and overflow. When consumeOnce is set, an atomic flag lets the first
 * collect or produceImpl through and throws IllegalStateException for any later one on the same
 * instance. create and dropChannelOperators build new instances over the same channel, each with
 * its own flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelConsumeFlow extends kotlinx.coroutines.flow.internal.ChannelFlow {
    /**
     * The updater finds the field by name, so renaming consumed$volatile makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelConsumeFlow.class, "consumed$volatile");
    public final ReceivingChannel channel;
    public final boolean consumeOnce;
    /**
     * Stays 0 until the first guarded collection, then holds 1 from then on.
     */
    private volatile int consumed$volatile;

    /**
     * Capacity -3 with EmptyCoroutineContext and SUSPEND selects the direct path in collect and
     * produceImpl.
     */
    public ChannelConsumeFlow(ReceivingChannel channel, boolean consume) {
        this(channel, consume, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    @Override
    public final Object collect(Cacheable flowCollector, CoroutineContinuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        // -3 means no explicit capacity was requested, so the channel can be read directly
        if (capacity == -3) {
            boolean consume = this.consumeOnce;
            // getAndSet returns the old value, so exactly one caller sees 0; a second collect
            // finds 1 and throws.
            if (consume && consumedUpdater.getAndSet(this, 1) == 1) {
                throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
            }
            Object result = kotlinx.coroutines.flow.FlowKt.emitAllImpl(flowCollector, channel, consume, continuation);
            // A suspended emit passes the COROUTINE_SUSPENDED marker back to the caller;
            // completion yields Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return unit;
        }
        Object result = super.collect(flowCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + channel;
    }

    @Override
    public final Object collectTo(MarkerInterface scope, CoroutineContinuation continuation) {
        // Channel values go into the producer scope through ChannelSendingCollector, with
        // consumeOnce passed on as the consume flag.
        Object result = kotlinx.coroutines.flow.FlowKt.emitAllImpl(new ChannelSendingCollector(scope), channel, this.consumeOnce, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.internal.ChannelFlow create(ContextChain context, int newCapacity, BufferOverflow overflow) {
        return new ChannelConsumeFlow(channel, this.consumeOnce, context, newCapacity, overflow);
    }

    @Override
    public final ValueFlow dropChannelOperators() {
        // The copy falls back to the default -3 capacity and starts with a fresh consumed flag.
        return new ChannelConsumeFlow(channel, this.consumeOnce);
    }

    @Override
    public final ReceivingChannel produceImpl(CoroutineScopeOwner scope) {
        if (consumeOnce && consumedUpdater.getAndSet(this, 1) == 1) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once");
        } else if (capacity == -3) {
            // On the direct path the original channel is returned as it is, not a new producer.
            return channel;
        } else {
            return super.produceImpl(scope);
        }
    }

    public ChannelConsumeFlow(ReceivingChannel channel, boolean consume, ContextChain context, int capacity, BufferOverflow overflow) {
        super(context, capacity, overflow);
        this.channel = channel;
        this.consumeOnce = consume;
    }
}
