/*
 * Static factories that each return a new, independent builder for one of three Android ad
 * services types: joining a custom audience, leaving one, or describing ad data. No builder is
 * cached or shared between calls.
 */
package unnamed;

import android.adservices.common.AdData;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;

public abstract class AdBuilders {
    public static JoinCustomAudienceRequest.Builder newJoinAudienceBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveAudienceBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
