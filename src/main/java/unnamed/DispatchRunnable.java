package unnamed;

import com.dalmetix.android.ui.accessibility.PBAccessibilityService;

/**
 * A task posted to the main thread. type picks the action, and target, argument and extra are cast
 * per case, so mismatched types throw ClassCastException. Type 3 fills the login form the
 * accessibility service found.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchRunnable(Object target, int type, Object argument, Object extra) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        PBAccessibilityService service = (PBAccessibilityService) target;
        String username = service.pendingUsername;
        // Pending credentials take precedence; argument and extra are used only when those are
        // null.
        PBAccessibilityService.fillNode(service.emailNode, username == null ? (String) argument : username);
        String password = service.pendingPassword;
        if (password == null) {
            password = (String) extra;
        }
        PBAccessibilityService.fillNode(service.passwordNode, password);
    }
}
