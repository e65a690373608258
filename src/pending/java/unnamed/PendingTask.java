package unnamed;

/** Work a dialog can call off (its Cancel button or cancelling the dialog). */
public interface PendingTask {
    void cancel();
}
