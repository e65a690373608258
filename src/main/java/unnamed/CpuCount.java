/*
 * Holds the processor count the runtime reports, read once at class load.
 */
package unnamed;

public abstract class CpuCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
