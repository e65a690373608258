package unnamed;

/** Work posted to the main thread; kind 1 lets clicks through again after a debounced click. */
public final class PostedRunnable implements Runnable {
    public final int kind;

    public PostedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DebouncedClickListener.clickEnabled = true;
        }
    }
}
