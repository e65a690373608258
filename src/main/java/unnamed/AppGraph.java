package unnamed;

/** The holder of the object graph ({@link AppComponentHolder}) under another name. */
public final class AppGraph extends AppComponentHolder {
    private AppGraph() {
    }
}
