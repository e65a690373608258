package com.dalmetix.android.policy.feature;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Feature;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import unnamed.DatabaseHelper;
import unnamed.Logger2;

/**
 * Single shared set of the feature identifiers that are marked active in the database; it holds
 * nothing until reload runs.
 */
public enum Features {
    INSTANCE;

    private final Set<Feature.Identifier> activeFeatures = new HashSet<>();

    /**
     * Checks if feature is active
     *
     * @param identifier identifier of feature
     * @return {@code true} if feature is active
     */
    public boolean isActive(Feature.Identifier identifier) {
        return activeFeatures.contains(identifier);
    }

    /**
     * Checks is any features are active
     *
     * @param identifiers identifiers of features
     * @return {@code true} if any of features are active
     */
    public boolean isAnyActive(Feature.Identifier... identifiers) {
        // With no identifiers passed this returns false.
        for (Feature.Identifier identifier : identifiers) {
            if (isActive(identifier)) return true;
        }
        return false;
    }

    /**
     * Reloads active features
     *
     * @param databaseHelper database helper
     */
    public void reload(DatabaseHelper databaseHelper) {
        try {
            // Cleared first, so a failure part way leaves only the identifiers found before it,
            // and every later one reads as inactive.
            activeFeatures.clear();
            Dao featureDao = databaseHelper.getDao(Feature.class);
            for (Feature.Identifier identifier : Feature.Identifier.values()) {
                boolean dbFeature;
                try {
                    // An identifier counts as active when at least one row has that identifier
                    // with active set to true.
                    dbFeature = featureDao.queryBuilder().where().eq("active", Boolean.TRUE).and()
                            .eq("identifier", identifier.getValue()).queryForFirst() != null;
                } catch (SQLException e) {
                    throw new DataException(e);
                }
                if (dbFeature) {
                    activeFeatures.add(identifier);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers cannot tell a failed reload from one
            // that found no features.
            Logger2.logError(e, "Features.reload");
        }
    }
}
