package unnamed;

/** Told when the user clears the Android app linked to a website item (AppView's close icon). */
public interface OnRemoveAppListener {
    void onRemoveApp();
}
