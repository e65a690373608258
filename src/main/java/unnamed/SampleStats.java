/*
 * Mutable tally of sample and error counts, the smallest and largest values, and the total time.
 */
package unnamed;

public final class SampleStats {
  public int sampleCount;
  public int errorCount;
  public int minValue;
  public long totalTime;
  public int maxValue;
}
