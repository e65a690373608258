package unnamed;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.ui.history.HistoryNotesFragment;
import com.dalmetix.android.ui.history.HistoryPasswordsFragment;

/**
 * The history screen's tabs, picked by kind: 11 the password history, 12 the notes history.
 */
public final class HistoryTabFactory implements FragmentFactory {
    public final int kind;

    public HistoryTabFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Fragment newInstance() {
        return kind == 11 ? new HistoryPasswordsFragment() : new HistoryNotesFragment();
    }
}
