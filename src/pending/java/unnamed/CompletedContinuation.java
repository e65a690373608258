package unnamed;
import kotlinx.coroutines.CancelHandler;

import java.util.concurrent.CancellationException;

/**
 * Immutable record of a resumed continuation: its result plus what to run if it is later
 * cancelled. equals and hashCode cover all five fields.
 */
public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final TriFunction onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, TriFunction onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Copies with overrides chosen by bit mask. Bit 2 keeps the existing cancelHandler and bit 16
     * keeps the existing cancelCause. Result, onCancellation and idempotentResume are always
     * copied. For example, i = 18 (16 | 2) returns a copy equal to the original.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        CancelHandler cancelHandler2 = cancelHandler;
        TriFunction triFunction = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        Throwable cancelCause = cancellationException;
        if ((i & 16) != 0) {
            cancelCause = completedContinuation.cancelCause;
        }
        completedContinuation.getClass();
        return new CompletedContinuation(obj, cancelHandler2, triFunction, obj2, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        Object obj2 = completedContinuation.result;
        if (!Intrinsics.areEqual(this.result, obj2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        return Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Field-by-field hash with multiplier 31, counting null as 0, over the same fields that
        // equals compares.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        TriFunction triFunction = this.onCancellation;
        int hashCode3 = (hashCode2 + (triFunction == null ? 0 : triFunction.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Mask bits 2, 4 and 16 replace cancelHandler, onCancellation and cancelCause with null.
     * idempotentResume is always null here. For example, i = 22 keeps only the result.
     */
    public CompletedContinuation(Object obj, CancelHandler cancelHandler, TriFunction triFunction, CancellationException cancellationException, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : triFunction, null, (i & 16) != 0 ? null : cancellationException);
    }
}
