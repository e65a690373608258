package unnamed;

/**
 * A fragment that can close an inner form itself when the toolbar's close icon is pressed;
 * returns true when it did, so the host does not close the screen.
 */
public interface CloseInterceptable {
    boolean closeRecipientNewFragment();
}
