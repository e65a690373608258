package unnamed;

import com.dalmetix.android.model.Ordering;
import com.dalmetix.android.store.model.ViewMode;

/** The signed-in user's list settings: view mode and ordering per list, and the apps matched to each site. */
public interface PreferencesStore extends PrefStore {
    void clearAll();

    Ordering getOrdering(String groupId);

    void setOrdering(String groupId, Ordering ordering);

    ViewMode getViewMode(String groupId);

    void setViewMode(String groupId, ViewMode viewMode);

    String[] getSiteAppMatching(String id);

    void addSiteAppMatching(String id, String[] packages);

    boolean hasStoredData();
}
