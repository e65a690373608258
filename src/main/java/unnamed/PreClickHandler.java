package unnamed;

/**
 * The folder manager's name for PreClickListener.
 */
public final class PreClickHandler extends PreClickListener {
    public PreClickHandler(int mode) {
        super(mode);
    }
}
