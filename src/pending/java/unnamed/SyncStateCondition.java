/*
 * Condition met when sync is enabled and there is pending work, queued work, or a dependency that
 * needs syncing.
 */
package unnamed;

public final class SyncStateCondition extends BaseCondition {
    public final SyncState syncState;

    public SyncStateCondition(SyncState syncState) {
        this.syncState = syncState;
    }

    @Override
    public final boolean isSatisfied() {
        // The dependency check only runs when a dependency exists, because && binds tighter than
        // ||.
        return this.syncState.isEnabled() && (this.syncState.getPendingCount() > 0 || this.syncState.getQueuedCount() > 0
                || this.syncState.hasDependency() && this.syncState.getDependency().needsSync());
    }
}
