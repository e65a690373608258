/*
 * Static helpers that look up or remove WorkManager SystemIdInfo rows by splitting a
 * WorkGenerationalId into its work spec id and generation. lookupSystemIdInfo and
 * deleteSystemIdInfo only forward to findSystemIdInfo and removeSystemIdInfo.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkGenerationalId;

public abstract class SystemIdInfoUtils {
    public static SystemIdInfo findSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId workGenerationalId) {
        // Both the id and the generation go to the DAO, so the query is keyed on one generation of
        // the work rather than on the work spec id alone.
        return systemIdInfoDao.getSystemIdInfo(workGenerationalId.getWorkSpecId(), workGenerationalId.getGeneration());
    }

    public static void removeSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId workGenerationalId) {
        // Removal uses the same id and generation pair as lookup, so it targets the same row
        // findSystemIdInfo would return.
        systemIdInfoDao.removeSystemIdInfo(workGenerationalId.getWorkSpecId(), workGenerationalId.getGeneration());
    }

    public static SystemIdInfo lookupSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId workGenerationalId) {
        return findSystemIdInfo(systemIdInfoDao, workGenerationalId);
    }

    public static void deleteSystemIdInfo(SystemIdInfoDao systemIdInfoDao, WorkGenerationalId workGenerationalId) {
        removeSystemIdInfo(systemIdInfoDao, workGenerationalId);
    }
}
