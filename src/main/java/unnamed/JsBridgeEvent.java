package unnamed;

/** Tells the secure browser's bridge that its configuration has loaded (ErrorAwareTask mode 0). */
public final class JsBridgeEvent {
    public final SecureBrowserJsBridge bridge;

    public JsBridgeEvent(SecureBrowserJsBridge bridge) {
        this.bridge = bridge;
    }
}
