/*
 * Pairs a remote config key with a Firebase Performance flag name for a background memory-capture
 * interval. The static instance starts null.
 */
package unnamed;

public final class SessionsMemoryCaptureFrequencyBgFlag extends NullChecks {
  
  @Override
  public final String getRemoteKey() {
    return "sessions_memory_capture_frequency_bg_ms";
  }
  
  @Override
  public final String getFlagName() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
  }

  public static SessionsMemoryCaptureFrequencyBgFlag instance;
}
