/*
 * Empty abstract base that joins Clock's inherited members with the SettingsHolder contract.
 */
package unnamed;

public abstract class BaseSettingsComponent extends Clock implements SettingsHolder {
}
