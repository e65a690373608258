package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.http.beans.FeatureHttpBean;
import com.dalmetix.android.http.beans.FeaturesHttpBean;

import java.sql.SQLException;

/** The features the account's plan enables; the server's list is stored as the active ones. */
public final class FeatureRepository extends BaseBll<Feature> {

    public FeatureRepository(Dao<Feature, ?> dao) {
        super(dao);
    }

    /** Stores each feature of the server's list as active, adding the ones not known yet. */
    public void synchronize(FeaturesHttpBean features) throws SQLException {
        if (features.getFeatures() == null) {
            return;
        }
        for (FeatureHttpBean bean : features.getFeatures()) {
            Feature feature = dao.queryForId(bean.getUuid());
            if (feature == null) {
                feature = new Feature();
                feature.setUuid(bean.getUuid());
                feature.setCreatedDate(bean.getCreatedDate());
            }
            feature.setIdentifier(bean.getIdentifier());
            feature.setName(bean.getName());
            feature.setLastModifiedDate(bean.getLastModifiedDate());
            feature.activate();
            dao.createOrUpdate(feature);
        }
    }
}
