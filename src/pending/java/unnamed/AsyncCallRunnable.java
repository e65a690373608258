/*
 * Runs one HTTP call as a background task and reports the outcome to an event queue. execute
 * fetches the response and hands it to the callback. An IOException is handled in one of two ways.
 * If it is thrown after the response was handed over, it is logged. Otherwise it goes to the load
 * callback's onLoadFailed. In every case the client's dispatcher is told that this task finished.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class AsyncCallRunnable extends NamedRunnableTask
{
    public final HttpCall call;
    public final EventQueue callback;

    public AsyncCallRunnable(HttpCall call, EventQueue callback)
    {
        // The base task receives a format string and the request URL, which is read from the call
        // before any field is assigned.
        super("OkHttp %s", new Object[] {
            ((HttpRequest) call.originalRequest).url.urlString
        });
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        EventQueue callback = this.callback;
        HttpCall call = this.call;
        HttpClient client = (HttpClient) call.client;
        // true once the response has been handed to the callback
        boolean signalledCallback = false;
        try
        {
            HttpResponse response = HttpCall.getResponse(call);
            signalledCallback = true;
            callback.onResponse(response);
        }
        catch (IOException e)
        {
            // An IOException thrown from inside onResponse arrives here with the flag already set.
            // It is only logged at INFO, so the callback never also hears of a load failure for a
            // response it already got.
            if (signalledCallback)
            {
                Logger logger = HttpLogging.logger;
                String description = "call to " + ((HttpRequest) call.originalRequest).url.toLoggable("/...");
                logger.log(Level.INFO, "Callback failure for " + description, e);
            }
            else
            {
                // Level 3 is android.util.Log.DEBUG, so the debug line is written only when that
                // tag is loggable at debug level.
                if (Log.isLoggable("OkHttpFetcher", 3))
                {
                    Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
                }
                ((LoadCallback) callback.callback).onLoadFailed(e);
            }
        }
        finally
        {
            // This runs after success, after either catch path, and also when an unchecked
            // exception escapes.
            client.dispatcher.finished(this);
        }
    }
}
