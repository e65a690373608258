/*
 * Holds routes in a set that keeps insertion order, with removal synchronized on the instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Route;

import java.util.LinkedHashSet;

public final class RouteBlocklist {
    public final LinkedHashSet<Route> routes;

    public RouteBlocklist(int i) {
        // Both branches build the same empty set, so the argument has no effect.
        switch (i) {
            case 1:
                this.routes = new LinkedHashSet<>();
                return;
            default:
                this.routes = new LinkedHashSet<>();
                return;
        }
    }

    public synchronized void removeRoute(Route route) {
        // A null route throws; removing an absent route leaves the set unchanged.
        Intrinsics.checkNotNullParameter(route, "route");
        this.routes.remove(route);
    }
}
