package unnamed;

/** One auto-lock timeout choice: its label and the value stored in the user's settings. */
public final class AutoLockTime {
    public final String label;
    public final int value;

    public AutoLockTime(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
