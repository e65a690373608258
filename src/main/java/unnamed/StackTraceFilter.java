/*
 * Interface mapping one stack trace array to another, returned array.
 */
package unnamed;

public interface StackTraceFilter {
  StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
