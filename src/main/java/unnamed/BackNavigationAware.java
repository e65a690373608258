package unnamed;

/**
 * A step of a flow that says whether back may return to the step before it.
 */
public interface BackNavigationAware {
    boolean allowsBackNavigation();
}
