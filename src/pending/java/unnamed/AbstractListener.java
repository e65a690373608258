package unnamed;

/**
 * Standard listener adapter
 *
 */
public abstract class AbstractListener implements ServiceListener {

    /**
     * This method does nothing.
     */
    @Override
    public final void onEvent() {}
}
