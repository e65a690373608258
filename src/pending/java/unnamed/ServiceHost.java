package unnamed;

import android.content.Context;

/** What a measurement component reaches of its setup: context, event log, tracker, data source and session. */
public interface ServiceHost {
    Context getContext2();

    EventLogger getEventLogger();

    MetricsTracker getTracker();

    DataSource2 getDataSource();

    ExceptionHost getSessionHost();
}
