/*
 * SessionHelper built from a SessionSource's primary and secondary values, which are read once at
 * construction.
 */
package unnamed;

public final class SessionDelegate extends SessionHelper {
	public SessionDelegate(SessionSource session) {
		super(session.getPrimary(), session.getSecondary());
	}
}
