package unnamed;

public abstract class NullContextBase extends BaseViewHolder2 {
    /**
     * The base is always built with a null argument. Subclasses cannot supply one.
     */
    protected NullContextBase() {
        super(null);
    }
}
