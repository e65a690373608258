package unnamed;

/** Called when the user confirms a dialog (discard, delete, ...). */
public interface DialogCallback {
    void onConfirm();
}
