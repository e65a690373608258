/*
 * Reads the share state as a "shares" object and a "next" time. The three array getters pass
 * through getShares, so none of them returns null, even when the shares object is missing.
 */
package com.dalmetix.android.http.response;

import com.dalmetix.android.http.beans.ShareBatchJson;
import com.dalmetix.android.http.beans.ShareJson;
import com.google.gson.annotations.SerializedName;

/** Answer of the share link: the batches and the shares sent and received. */
public class SharesResponse extends ServerResponse {

    @SerializedName("shares")
    private Shares shares = new Shares();

    @SerializedName("next")
    private org.joda.time.DateTime next;

    public Shares getShares() {
        // The field starts as an empty Shares, but an explicit JSON null can still set it to null.
        // The fallback covers that case.
        return shares == null ? new Shares() : shares;
    }

    public org.joda.time.DateTime getNext() {
        return next;
    }

    public ShareBatchJson[] getBatches() {
        return getShares().getBatches();
    }

    public ShareJson[] getSent() {
        return getShares().getSent();
    }

    public ShareJson[] getReceived() {
        return getShares().getReceived();
    }

    /**
     * Each getter returns a new empty array when its key was absent or null.
     */
    public static class Shares {
        @SerializedName("batches")
        private ShareBatchJson[] batches;

        @SerializedName("sent")
        private ShareJson[] sent;

        @SerializedName("received")
        private ShareJson[] received;

        public ShareBatchJson[] getBatches() {
            return batches == null ? new ShareBatchJson[0] : batches;
        }

        public ShareJson[] getSent() {
            return sent == null ? new ShareJson[0] : sent;
        }

        public ShareJson[] getReceived() {
            return received == null ? new ShareJson[0] : received;
        }
    }
}
