package unnamed;

/** Takes characters one at a time, e.g. the keys tapped on the PIN keyboard. */
public interface CharSink {
    void append(char c);

    /** A key of the PIN keyboard was tapped. */
    default void onKeyPressed(char c) {
        append(c);
    }
}
