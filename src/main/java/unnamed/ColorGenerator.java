package unnamed;

import java.util.Locale;
import java.util.Random;

/** A random icon colour for generated test items, as "#RRGGBB". */
public final class ColorGenerator {
    private static final Random RANDOM = new Random();

    public String generate() {
        return String.format(Locale.ROOT, "#%06X", RANDOM.nextInt(0x1000000));
    }
}
