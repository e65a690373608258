package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** Body of the v5 event link: an audit event name and its details. */
public final class EventBody {

    @SerializedName("event")
    public final String event;

    @SerializedName("data")
    public final Map<String, Object> data;

    public EventBody(String event, Map<String, Object> data) {
        this.event = event;
        this.data = data;
    }
}
