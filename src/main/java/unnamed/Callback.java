package unnamed;

import android.content.Context;

/**
 * The secure browser's page-script configuration, loaded once per bridge from the Controller
 * database (ActivityCallback kind 10): the behaviour and field-type definitions the last sync
 * stored, and the content script built from the latter on the first page.
 */
public final class Callback {
    public Context context;
    public JsonSerializer serializer;
    public String configuration;
    public String typeDefinition;
    public String contentScript;
}
