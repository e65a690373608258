/*
 * Holds the collaborators for scheduling dispatch work, all fixed at construction: a plain
 * Executor, an Executor2 scheduler, a client, a request factory and a response parser.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher implements TaskScheduler {

    /**
     * Named after DispatchRuntime, so this class's log records appear under that class's name.
     */
    public static final Logger logger = Logger.getLogger(DispatchRuntime.class.getName());

    public final ResponseParser parser;
    public final Executor executor;
    public final Executor2 scheduler;
    public final DispatchClient client;
    public final RequestFactory requestFactory;

    public TaskDispatcher(
            Executor executor, DispatchClient client, RequestFactory requestFactory,
            ResponseParser parser, Executor2 scheduler) {
        this.executor = executor;
        this.client = client;
        this.requestFactory = requestFactory;
        this.parser = parser;
        this.scheduler = scheduler;
    }
}
