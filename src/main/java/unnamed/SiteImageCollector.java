/*
 * Writes run in a fixed order: the site first, then its URIs, then its images, because each URI
 * and image row refers to the site object just saved. Images is filled as a side effect, so the
 * caller reads it only after run returns.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteImage;
import com.dalmetix.android.database.beans.SiteUri;
import com.dalmetix.android.http.beans.ImagesHttpBean;
import com.dalmetix.android.http.beans.SiteHttpBean;
import com.dalmetix.android.http.beans.UriHttpBean;

import org.joda.time.DateTime;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * The batch of SecureItemShareDao.importSiteImages: stores the sites the server sent (keyed by
 * their uuid) with their URIs, which SiteDao.findByUrl matches, and their logos, which it adds to
 * images for download. A site already stored is left as it is unless updateExisting is set.
 */
public final class SiteImageCollector extends BatchTask {
    private final SecureItemShareDao sites;
    private final SiteHttpBean[] beans;
    private final boolean updateExisting;
    /**
     * The caller owns this list; run only appends to it and never clears it.
     */
    private final List<SiteImage> images;

    public SiteImageCollector(SecureItemShareDao sites, SiteHttpBean[] beans, boolean updateExisting,
            List<SiteImage> images) {
        this.sites = sites;
        this.beans = beans;
        this.updateExisting = updateExisting;
        this.images = images;
    }

    @Override
    public void run() throws DataException, SQLException {
        // A null array means no sites: nothing is written and images stays as it was.
        if (beans == null) {
            return;
        }
        Dao<SiteUri, String> uriDao = sites.helper.getDao(SiteUri.class);
        Dao<SiteImage, String> imageDao = sites.helper.getDao(SiteImage.class);
        for (SiteHttpBean bean : beans) {
            // Beans without a uuid are dropped, since the uuid becomes the site's primary key.
            if (bean == null || bean.getUuid() == null) {
                continue;
            }
            Site site = (Site) sites.dao.queryForId(bean.getUuid());
            // With updateExisting false, a stored site keeps its fields, and none of this bean's
            // URIs or images are written.
            if (site != null && !updateExisting) {
                continue;
            }
            if (site == null) {
                site = new Site();
                // New sites take the server uuid as their id, so a later batch finds them by
                // queryForId.
                site.setId(bean.getUuid());
            }
            site.setUuid(bean.getUuid());
            site.setName(bean.getName());
            site.setFriendlyName(bean.getFriendlyName());
            site.setActive(bean.isActive());
            site.setCreatedDate(orNow(bean.getCreatedDate()));
            site.setLastModifiedDate(orNow(bean.getLastModifiedDate()));
            // createOrUpdate inserts or overwrites by id, so a bean sent twice leaves one site
            // row.
            sites.dao.createOrUpdate(site);
            if (bean.getUris() != null) {
                for (UriHttpBean uriBean : bean.getUris()) {
                    SiteUri siteUri = new SiteUri();
                    // A URI without a uuid gets a random id, so each import of it writes a new row
                    // instead of updating the old one.
                    siteUri.setId(uriBean.getUuid() != null ? uriBean.getUuid() : UUID.randomUUID().toString());
                    // Falls back to the host when no full URI is given; findByUrl compares stored
                    // values with both a URL and its host.
                    siteUri.setUrl(uriBean.getUri() != null ? uriBean.getUri() : uriBean.getHost());
                    siteUri.setName(bean.getName());
                    siteUri.setSource(uriBean.getType());
                    siteUri.setSite(site);
                    siteUri.setActive(uriBean.isActive());
                    siteUri.setCreatedDateUtc(orNow(uriBean.getCreatedDate()));
                    siteUri.setLastModifiedDateUtc(orNow(uriBean.getLastModifiedDate()));
                    uriDao.createOrUpdate(siteUri);
                }
            }
            if (bean.getImages() != null) {
                for (ImagesHttpBean imageBean : bean.getImages()) {
                    SiteImage image = new SiteImage();
                    image.setUuid(imageBean.getUuid() != null ? imageBean.getUuid() : UUID.randomUUID().toString());
                    image.setSite(site);
                    image.setUrl(imageBean.getUrl());
                    image.setActive(imageBean.isActive());
                    image.setCreatedDate(orNow(imageBean.getCreatedDate()));
                    image.setLastModifiedDate(orNow(imageBean.getLastModifiedDate()));
                    imageDao.createOrUpdate(image);
                    // Only active images are queued for download, but inactive ones are still
                    // stored.
                    if (image.isActive()) {
                        images.add(image);
                    }
                }
            }
        }
    }

    /**
     * Missing server timestamps become the time of import, so no stored date is null.
     */
    private static DateTime orNow(DateTime date) {
        return date != null ? date : DateTime.now();
    }
}
