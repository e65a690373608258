package unnamed;

/** What a confirmation dialog does when the user confirms (its positive button). */
public interface DialogCallback {
    void onConfirm();
}
