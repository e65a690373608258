package unnamed;

/** One auto-lock choice of the settings: its label and the code stored for it (0 = 30 seconds ... 5 = 10 minutes). */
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
