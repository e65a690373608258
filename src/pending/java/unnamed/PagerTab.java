package unnamed;

/**
 * A tab of a pager: what makes its fragment, its title and its layout flags.
 */
public final class PagerTab {
    public final Object factory;
    public final int titleRes;
    public final int flags;

    public PagerTab(Object factory, int titleRes, int flags) {
        this.factory = factory;
        this.titleRes = titleRes;
        this.flags = flags;
    }
}
