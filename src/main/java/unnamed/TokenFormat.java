/*
 * The static initializer builds a Regex matching exactly 32 non-whitespace characters.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class TokenFormat {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new Regex("^\\S{32}$");
    }
}
