package unnamed;

/**
 * Runs once the user has confirmed a question such as a delete dialog.
 */
public interface ConfirmListener extends DialogCallback {
    void onConfirm();
}
