package unnamed;

/** Takes the key pressed on the app's PIN keypad. */
public interface CharSink {
    void onKeyPressed(char key);
}
