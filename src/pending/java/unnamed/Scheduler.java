/*
 * Contract for handing a ScheduledTask to schedule and getting back a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
    ScheduledFuture schedule(ScheduledTask task);
}
