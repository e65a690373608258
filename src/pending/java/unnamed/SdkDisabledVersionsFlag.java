/*
 * ConfigFlag subclass whose one override returns the fixed configuration name it is looked up
 * under.
 */
package unnamed;

public final class SdkDisabledVersionsFlag extends ConfigFlag {

  public static SdkDisabledVersionsFlag instance;

  public SdkDisabledVersionsFlag() {}

  @Override
  public final String getConfigName() {
    return "com.google.firebase.perf.SdkDisabledVersions";
  }

}
