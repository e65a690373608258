package unnamed;

/** The holder of the object graph ({@link AppComponentHolder}) under another name. */
public final class AppComponentProvider extends AppComponentHolder {
    private AppComponentProvider() {
    }
}
