/*
 * Holds one shared SwitchProvider, created once when the class loads.
 */
package unnamed;

public final class ProviderHolder {
  public static final SwitchProvider provider;

  static {
    provider = new SwitchProvider(19);
  }
}
