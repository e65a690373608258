/*
 * Coordinates two load requests so that the second one serves as a fallback. begin starts only the
 * full request, and the thumb request begins when the full request fails; success of either
 * request is reported upward as success of this coordinator. State is read and changed under the
 * shared requestLock, and each request's state is tracked separately as CLEARED, RUNNING, PAUSED,
 * SUCCESS or FAILED. Questions about notification and the root go to an optional parent
 * coordinator first. Both requests must be assigned before any method other than the constructor
 * runs, because each method dereferences them.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

public final class PairRequestCoordinator implements LoadCoordinator, LoadRequest {
    /**
     * Null when this coordinator is the root; it is cast to LoadCoordinator at each use.
     */
    public final Object parent;
    public final Object requestLock;
    public volatile LoadRequest fullRequest;
    public RequestCoordinator$RequestState fullState;
    public volatile LoadRequest thumbRequest;
    public RequestCoordinator$RequestState thumbState;

    public PairRequestCoordinator(Object requestLock, LoadCoordinator parent) {
        this.fullState = RequestCoordinator$RequestState.CLEARED;
        this.thumbState = RequestCoordinator$RequestState.CLEARED;
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public final boolean hasResource() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // True when either request holds a resource, so a fallback result also counts.
            return this.fullRequest.hasResource() || this.thumbRequest.hasResource();
        }
    }

    @Override
    public final boolean isEquivalentTo(LoadRequest request) {
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator coordinator = (PairRequestCoordinator) request;
        // Equivalent only to another pair whose full request and thumb request are each equivalent
        // to this pair's.
        return this.fullRequest.isEquivalentTo(coordinator.fullRequest) && this.thumbRequest.isEquivalentTo(coordinator.thumbRequest);
    }

    @Override
    public final void onRequestFailed(LoadRequest request) {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // Example: the full request fails, so fullState becomes FAILED, thumbState becomes
            // RUNNING and the thumb request begins. If the thumb request then fails, thumbState
            // becomes FAILED and the parent is told that this coordinator failed. The RUNNING
            // check stops a second full failure from beginning the thumb request while it is
            // already running.
            if (!request.equals(this.thumbRequest)) {
                this.fullState = RequestCoordinator$RequestState.FAILED;
                if (this.thumbState != RequestCoordinator$RequestState.RUNNING) {
                    this.thumbState = RequestCoordinator$RequestState.RUNNING;
                    this.thumbRequest.begin();
                }
                return;
            }
            this.thumbState = RequestCoordinator$RequestState.FAILED;
            Object parent = this.parent;
            if (parent != null) {
                ((LoadCoordinator) parent).onRequestFailed(this);
            }
        }
    }

    @Override
    public final void clear() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            RequestCoordinator$RequestState statue = RequestCoordinator$RequestState.CLEARED;
            this.fullState = statue;
            this.fullRequest.clear();
            // The full request is always cleared, but the thumb request only if it is not already
            // cleared.
            if (this.thumbState != statue) {
                this.thumbState = statue;
                this.thumbRequest.clear();
            }
        }
    }

    @Override
    public final void onRequestSucceeded(LoadRequest request) {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // A request that matches neither field changes no state, yet the parent is still
            // notified.
            if (request.equals(this.fullRequest)) {
                this.fullState = RequestCoordinator$RequestState.SUCCESS;
            } else if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestCoordinator$RequestState.SUCCESS;
            }
            Object parent = this.parent;
            if (parent != null) {
                ((LoadCoordinator) parent).onRequestSucceeded(this);
            }
        }
    }

    @Override
    public final boolean canNotifyFullRequest(LoadRequest request) {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            Object parent = this.parent;
            // Only the full request may notify, and only when the parent, if there is one, allows
            // this coordinator to.
            return (parent == null || ((LoadCoordinator) parent).canNotifyFullRequest(this)) && request.equals(this.fullRequest);
        }
    }

    @Override
    public final boolean canNotifyThumbnail(LoadRequest request) {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            Object parent = this.parent;
            if (parent != null && !((LoadCoordinator) parent).canNotifyThumbnail(this)) {
                return false;
            }
            // Until the full request fails, only the full request may deliver a thumbnail.
            if (this.fullState != RequestCoordinator$RequestState.FAILED) {
                return request.equals(this.fullRequest);
            }
            // once the full request failed, only a finished thumbnail request counts
            if (!request.equals(this.thumbRequest)) {
                return false;
            }
            return this.thumbState == RequestCoordinator$RequestState.SUCCESS || this.thumbState == RequestCoordinator$RequestState.FAILED;
        }
    }

    @Override
    public final boolean canAllowNotification(LoadRequest request) {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            Object parent = this.parent;
            return parent == null || ((LoadCoordinator) parent).canAllowNotification(this);
        }
    }

    @Override
    public final LoadCoordinator getRoot() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            Object parent = this.parent;
            // Walks up through the parents and returns the topmost coordinator, the one that has
            // no parent.
            return parent != null ? ((LoadCoordinator) parent).getRoot() : this;
        }
    }

    @Override
    public final boolean isCleared() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // Cleared only when both states are CLEARED; after begin, the thumb state stays
            // CLEARED until the full request fails.
            return this.fullState == RequestCoordinator$RequestState.CLEARED && this.thumbState == RequestCoordinator$RequestState.CLEARED;
        }
    }

    @Override
    public final void begin() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // A repeated begin while the full request is running does nothing, and begin never
            // starts the thumb request itself.
            if (this.fullState != RequestCoordinator$RequestState.RUNNING) {
                this.fullState = RequestCoordinator$RequestState.RUNNING;
                this.fullRequest.begin();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            return this.fullState == RequestCoordinator$RequestState.RUNNING || this.thumbState == RequestCoordinator$RequestState.RUNNING;
        }
    }

    @Override
    public final boolean isComplete() {
        Object requestLock = this.requestLock;
        synchronized (requestLock) {
            // Complete when either request succeeded, so a successful fallback completes the pair.
            return this.fullState == RequestCoordinator$RequestState.SUCCESS || this.thumbState == RequestCoordinator$RequestState.SUCCESS;
        }
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // Only running requests are paused; a finished or cleared request keeps its state.
            if (this.fullState == RequestCoordinator$RequestState.RUNNING) {
                this.fullState = RequestCoordinator$RequestState.PAUSED;
                this.fullRequest.pause();
            }
            if (this.thumbState == RequestCoordinator$RequestState.RUNNING) {
                this.thumbState = RequestCoordinator$RequestState.PAUSED;
                this.thumbRequest.pause();
            }
        }
    }

}
