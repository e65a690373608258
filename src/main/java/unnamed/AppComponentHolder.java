package unnamed;

import android.content.Context;

import com.dalmetix.android.app.App;

/**
 * Where the app's classes reach the object graph ({@link AppServiceLocator}, built once by {@link App})
 * and the application context, under the names they call. {@link AppComponentProvider}, {@link AppGraph}
 * and {@link Injection} are further names of this holder.
 */
public class AppComponentHolder {
    protected AppComponentHolder() {
    }

    public static AppServiceLocator getComponent() {
        return App.getInstance().component();
    }

    public static AppServiceLocator component() {
        return getComponent();
    }

    public static AppServiceLocator get() {
        return getComponent();
    }

    public static AppServiceLocator getInstance() {
        return getComponent();
    }

    public static AppServiceLocator instance() {
        return getComponent();
    }

    public static AppServiceLocator appComponent() {
        return getComponent();
    }

    public static AppServiceLocator getAppComponent() {
        return getComponent();
    }

    public static AppServiceLocator getServiceLocator() {
        return getComponent();
    }

    public static AppServiceLocator serviceLocator() {
        return getComponent();
    }

    /** Builds the graph if the application has not built it yet. */
    public static void ensureInitialized() {
        getComponent();
    }

    public static void init() {
        getComponent();
    }

    public static void inject() {
        getComponent();
    }

    public static Context getAppContext() {
        return App.getInstance();
    }

    public static Context getContext() {
        return App.getInstance();
    }

    public static Context context() {
        return App.getInstance();
    }
}
