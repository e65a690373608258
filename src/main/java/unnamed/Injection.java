package unnamed;

/** The holder of the object graph ({@link AppComponentHolder}) under another name. */
public final class Injection extends AppComponentHolder {
    private Injection() {
    }
}
