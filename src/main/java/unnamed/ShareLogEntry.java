package unnamed;

import com.dalmetix.android.database.beans.Share;

/** One step of the share sync worth tracing: what happened, to which share, with how much payload. */
public class ShareLogEntry {

    public String message;
    public Share share;
    public String payload;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
