package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteUri;

import java.net.URI;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sites and the URIs that point to them (tables site and site_uri): a URL finds its site through
 * a stored URI equal to the URL or to its host.
 */
public final class SiteDao {

    public final SecureDatabaseHelper databaseHelper;
    public final Dao<SiteUri, String> uris;
    public final Dao<Site, String> sites;

    public SiteDao(SecureDatabaseHelper databaseHelper) throws SQLException {
        this.databaseHelper = databaseHelper;
        this.uris = databaseHelper.getDao(SiteUri.class);
        this.sites = databaseHelper.getDao(Site.class);
    }

    public void insert(SiteUri siteUri) throws DataException {
        try {
            uris.create(siteUri);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public Site getSite(String id) throws DataException {
        try {
            return sites.queryForId(id);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The site of the first active URI equal to the URL or to its host, else of one with the same host, or null. */
    public Site findByUrl(String url) throws DataException {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            for (String candidate : new String[] {url, host(url)}) {
                if (candidate == null) {
                    continue;
                }
                SiteUri siteUri = uris.queryBuilder().where().eq("uri", new SelectArg(candidate))
                    .and().eq("active", true).queryForFirst();
                if (siteUri != null && siteUri.getSite() != null) {
                    sites.refresh(siteUri.getSite());
                    return siteUri.getSite();
                }
            }
            // A site made from an item's login URL keeps that whole URL: it matches by its host.
            String host = host(url);
            for (SiteUri siteUri : host == null ? new ArrayList<SiteUri>() : uris.queryBuilder().where()
                    .like("uri", new SelectArg("%" + host + "%")).and().eq("active", true).query()) {
                if (host.equals(host(siteUri.getUri())) && siteUri.getSite() != null) {
                    sites.refresh(siteUri.getSite());
                    return siteUri.getSite();
                }
            }
            return null;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The active items linked to the URL's site. */
    public ArrayList<SecureItem> findItemsByUrl(String url) throws DataException {
        Site site = findByUrl(url);
        if (site == null) {
            return new ArrayList<>();
        }
        try {
            List<SecureItem> items = databaseHelper.<Dao<SecureItem, String>, SecureItem>getDao(SecureItem.class)
                .queryBuilder().where().eq("site_id", new SelectArg(site.getId())).and().eq("active", true).query();
            return new ArrayList<>(items);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    private static String host(String url) {
        try {
            String withScheme = url.contains("://") ? url : "http://" + url;
            String host = new URI(withScheme).getHost();
            return host == null ? null : host.toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return null;
        }
    }
}
