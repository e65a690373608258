/*
 * Keeps one upstream DisposableLink in an AtomicReference. onSubscribe stores it once, dispose
 * swaps in RxJava's DISPOSED marker through DisposableHelper, and isDisposed checks for that
 * marker.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable implements SubscriptionDisposable, DisposableLink {
    public final AtomicReference reference = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.reference);
    }

    @Override
    public final boolean isDisposed() {
        return this.reference.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(DisposableLink disposableLink) {
        AtomicReference atomicReference = this.reference;
        Class cls = getClass();
        KyberMath.requireNonNull(disposableLink, "next is null");
        // Only the first upstream is kept; a later one is disposed and reported unless already disposed.
        while (!atomicReference.compareAndSet(null, disposableLink)) {
            // If the slot reads null again after a failed swap, the loop tries once more; any
            // other value means the slot is taken.
            if (atomicReference.get() == null) {
                continue;
            }
            disposableLink.dispose();
            // A slot holding DISPOSED means dispose already ran, which is not treated as a double
            // subscription.
            if (atomicReference.get() != DisposableHelper.DISPOSED) {
                SubscriptionErrors.reportDoubleSubscription(cls);
            }
            break;
        }
    }
}
