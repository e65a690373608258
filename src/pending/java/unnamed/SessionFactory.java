/*
 * Supplies a Session2 on each call to createSession.
 */
package unnamed;

public interface SessionFactory {
    Session2 createSession();
}
