/*
 * Provides builder helpers and a string form for EventRecord values. newBuilder starts a builder
 * at DEFAULT priority. withPriority copies the backend name and extras into a new record at the
 * priority given. Both instance methods cast this to EventRecord, so calling them on any other
 * subclass throws ClassCastException.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContextBase {
    public static EventRecordBuilder newBuilder() {
        EventRecordBuilder builder = new EventRecordBuilder();
        Priority priority = Priority.DEFAULT;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        return builder;
    }

    public final EventRecord withPriority(Priority priority) {
        EventRecordBuilder builder = newBuilder();
        EventRecord eventRecord = (EventRecord) this;
        String str = eventRecord.backendName;
        // A record without a backend name cannot be copied; the method throws before the new
        // builder is filled.
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        builder.backendName = str;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        builder.extras = eventRecord.extras;
        return builder.build();
    }

    @Override
    public final String toString() {
        EventRecord eventRecord = (EventRecord) this;
        byte[] extras = eventRecord.extras;
        // Base64 flag 2 is NO_WRAP, so the encoded extras contain no line breaks. Null extras
        // print as an empty string.
        return "TransportContext(" + eventRecord.backendName + ", " + eventRecord.priority + ", " + (extras == null ? "" : Base64.encodeToString(extras, 2)) + ")";
    }
}
