package unnamed;

import dagger.internal.Preconditions;

/**
 * The app's log under another name; the log members are {@link AppLog}'s. The object graph also calls
 * dagger's null check of a provided value through this name.
 */
public final class Logger2 extends AppLog {
    private Logger2() {
    }

    public static <T> T ensureNotNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T n(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
