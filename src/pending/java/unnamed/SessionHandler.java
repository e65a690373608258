/*
 * Handles incoming data-stream messages through dispatch; configure's base version only checks
 * both arguments, and DEFAULT gives one shared handler instance.
 */
package unnamed;

public abstract class SessionHandler {
    public static final DefaultSessionHandler DEFAULT = new DefaultSessionHandler();

    public abstract void dispatch(DataStream message);

    public void configure(StreamConnection connection, ConnectionSettings settings) {
        ParamChecks.checkParam(connection, "connection");
        ParamChecks.checkParam(settings, "settings");
    }
}
