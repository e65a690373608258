package unnamed;

import android.app.Application;

/** The object graph's module of the application context. */
public final class ContextOwner {
    public final Application application;

    public ContextOwner(Application application) {
        this.application = application;
    }
}
