/*
 * Per-subscriber link that delivers values from a SubscriptionHost to downstream. emit takes a
 * lock only until fused is set; while draining is set, values are queued instead, and drainQueue
 * later detaches that queue under the lock and processes it outside. dispose marks the link
 * terminated and removes it from parent, after which test reports true without delivering.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

public final class LiveSubscription implements DisposableLink, ReactiveResultSource {
    public final SubscriptionDisposable downstream;
    public boolean emitting;
    public boolean fused;
    public boolean draining;
    public long lastIndex;
    public final SubscriptionHost parent;
    public PendingQueue queue;
    public volatile boolean terminated;

    public LiveSubscription(SubscriptionDisposable subscriptionDisposable, SubscriptionHost subscriptionHost) {
        this.downstream = subscriptionDisposable;
        this.parent = subscriptionHost;
    }

    /**
     * Each pass swaps the queue out under the lock and handles it unlocked, so values queued
     * meanwhile land in a fresh queue for the next pass.
     */
    public final void drainQueue() {
        while (!this.terminated) {
            PendingQueue pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.draining = false;
                    return;
                }
                this.queue = null;
            }
            pending.forEachWhile(this);
        }
    }

    /**
     * Skips a value whose index j equals lastIndex; once the first unqueued emit sets fused, later
     * calls go straight to test without locking.
     */
    public final void emit(Object obj, long j) {
        if (this.terminated) {
            return;
        }
        if (!this.fused) {
            synchronized (this) {
                if (this.terminated) {
                    return;
                }
                if (this.lastIndex == j) {
                    return;
                }
                if (this.draining) {
                    PendingQueue pending = this.queue;
                    if (pending == null) {
                        pending = new PendingQueue();
                        this.queue = pending;
                    }
                    pending.add(obj);
                    return;
                }
                this.emitting = true;
            }
            this.fused = true;
        }
        test(obj);
    }

    @Override // unnamed.DisposableLink
    public final void dispose() {
        if (this.terminated) {
            return;
        }
        this.terminated = true;
        this.parent.remove(this);
    }

    @Override // unnamed.DisposableLink
    public final boolean isDisposed() {
        return this.terminated;
    }

    @Override // unnamed.ReactiveResultSource
    public final boolean test(Object obj) {
        return this.terminated || NotificationLite.accept(obj, this.downstream);
    }
}
