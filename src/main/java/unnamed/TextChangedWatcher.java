package unnamed;

/** The text watcher ({@link OnPasswordChangedWatcher}) under the name a custom field's inputs use. */
public final class TextChangedWatcher extends OnPasswordChangedWatcher {
    public TextChangedWatcher(SingleArgFunction listener, int kind) {
        super(listener, kind);
    }
}
