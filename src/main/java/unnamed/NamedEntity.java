/*
 * Exposes a service name for any object that has one.
 */
package unnamed;

public interface NamedEntity {
    String getServiceName();
}
