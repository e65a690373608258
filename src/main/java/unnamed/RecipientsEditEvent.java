package unnamed;

import com.dalmetix.android.ui.profile.core.Profile;

import java.util.ArrayList;

/**
 * Asks the host to open the recipient picker of a share, with the recipients it already has.
 */
public class RecipientsEditEvent extends BaseEvent {
    public final Profile profile;
    public final ArrayList recipients;

    public RecipientsEditEvent(Profile profile, ArrayList recipients) {
        super((Object) null);
        this.profile = profile;
        this.recipients = recipients;
    }
}
