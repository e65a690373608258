package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The screens' activity-result callbacks, the case picking the body. 12: the messages screen's
 * answer to the notification permission request; nothing follows from it (as in the v5 messages
 * screen, a refusal only means no system notifications are shown).
 */
public final class IndexedCallback implements ActivityResultCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 12:
            default:
                break;
        }
    }
}
