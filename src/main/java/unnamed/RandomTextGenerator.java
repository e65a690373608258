package unnamed;

import java.util.Random;

/** A short random lower-case word, the default name prefix of generated test items. */
public final class RandomTextGenerator {
    private static final Random RANDOM = new Random();

    public String generate() {
        char[] text = new char[5];
        for (int i = 0; i < text.length; i++) {
            text[i] = (char) ('a' + RANDOM.nextInt(26));
        }
        return new String(text);
    }
}
