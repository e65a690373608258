/*
 * Runnable that updates a StateHolder: mode 0 copies pending into current, and every other mode
 * sets pending to null.
 */
package unnamed;

public final class FieldSwapRunnable implements Runnable {
    public final int mode;
    public final StateHolder owner;

    public FieldSwapRunnable(StateHolder stateHolder, int i) {
        this.mode = i;
        this.owner = stateHolder;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.current = this.owner.pending;
                return;
            default:
                this.owner.pending = null;
                return;
        }
    }
}
