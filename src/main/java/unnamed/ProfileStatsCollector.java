package unnamed;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Counts what a profile holds for the daily analytics. collect(profile) adds the folders of the
 * profile (the organization's, or the personal ones for null), the shared folders among them as
 * vaults and the receivers of the profile's shares as members, and returns that profile's counts.
 * The sets keep growing over the calls of one collector.
 */
public final class ProfileStatsCollector {
    public final Set<String> folders = new LinkedHashSet<>();
    public final Set<String> vaults = new LinkedHashSet<>();
    public final Set<String> members = new LinkedHashSet<>();
    private final boolean activeOnly;

    public ProfileStatsCollector(boolean activeOnly) {
        this.activeOnly = activeOnly;
    }

    public Map<String, Integer> collect(Profile profile)
            throws SQLException, com.dalmetix.android.database.exception.EmptyDbPasswordException,
            com.dalmetix.android.exception.WrongDbPasswordException {
        // A profile's name is the profile id its folders and items are stored under.
        String profileId = (profile != null ? profile : Profiles.INSTANCE.getPersonalProfile()).name;
        SecureDatabaseHelper helper = SecureDatabaseHelper.getHelper();

        Dao<Folder, ?> folderDao = helper.getDao(Folder.class);
        Where<Folder, ?> folderWhere = folderDao.queryBuilder().where().eq(Folder.COLUMN_PROFILE_ID, profileId);
        if (activeOnly) {
            folderWhere.and().eq("active", Boolean.TRUE);
        }
        int folderCount = 0;
        int vaultCount = 0;
        for (Folder folder : folderWhere.query()) {
            folderCount++;
            folders.add(folder.getId());
            if (folder.isShared()) {
                vaultCount++;
                vaults.add(folder.getId());
            }
        }

        Dao<Share, ?> shareDao = helper.getDao(Share.class);
        Set<String> receivers = new LinkedHashSet<>();
        for (Share share : activeOnly ? shareDao.queryForEq(Share.COLUMN_ACTIVE, Boolean.TRUE) : shareDao.queryForAll()) {
            if (share.getShareBatch() != null && profileId.equals(share.getShareBatch().getProfileId())
                    && share.getReceiver() != null) {
                receivers.add(share.getReceiver());
            }
        }
        members.addAll(receivers);

        Map<String, Integer> stats = new HashMap<>();
        stats.put("folders", folderCount);
        stats.put("vaults", vaultCount);
        stats.put("members", receivers.size());
        return stats;
    }
}
