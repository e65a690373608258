/*
 * Contract for logging a message at a java.util.logging Level, with or without a Throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger3 {
	void log(Level level, String message);

	void logWithError(Level level, String message, Throwable error);
}
