package unnamed;

import com.dalmetix.android.model.Ordering;
import com.dalmetix.android.store.model.ViewMode;

/** The signed-in user's own preferences ({@link PrefsRepository}): view modes, orderings and site-app matches. */
public interface PreferencesStore extends PrefStore {
    void clearAll();

    Ordering getOrdering(String groupId);

    void setOrdering(String groupId, Ordering newOrdering);

    ViewMode getViewMode(String groupId);

    void setViewMode(String groupId, ViewMode viewMode);

    String[] getSiteAppMatching(String id);

    void addSiteAppMatching(String id, String[] array);

    boolean hasStoredData();
}
