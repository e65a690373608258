/*
 * A mutable holder for one settings object, which stays null until it is assigned.
 */
package unnamed;

public final class SettingsHolder {
    public ProxyHolder settings;
}
