/*
 * Keeps the links between secure items and tags as TagItem rows through an ORMLite DAO.
 * findActiveTagItems selects a secure item's active rows, getTags turns them into their tags, and
 * updateTags compares those rows with a wanted tag list, deactivating unwanted links and creating
 * rows for new ones, passing each change to V6SyncMapper.syncTagItem. DAO SQLExceptions are
 * rethrown as DataException.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.TagItem;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TagItemDao extends OrmRepository {

    public TagItemDao(SecureDatabaseHelper helper) throws SQLException {
        super(helper.getDao(TagItem.class));
    }

    public TagItemDao(Dao dao) {
        super(dao);
    }

    public List<TagItem> findActiveTagItems(SecureItem secureItem) throws DataException {
        Dao<TagItem, String> dao = this.dao;
        try {
            QueryBuilder<TagItem, String> queryBuilder = dao.queryBuilder();
            // Rows that updateTags deactivated stay in the table but fail the active test, so they
            // are not returned.
            Where<TagItem, String> where = queryBuilder.where();
            where.eq("secure_item_id", secureItem.getId()).and().eq("active", true);
            return dao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public ArrayList<Tag> getTags(SecureItem secureItem) throws DataException {
        List<TagItem> allTags = findActiveTagItems(secureItem);
        if (allTags == null) {
            return null;
        }
        ArrayList<Tag> tags = new ArrayList<>();
        for (TagItem tagItem : allTags) {
            tags.add(tagItem.getTag());
        }
        return tags;
    }

    /**
     * newTags must be non-null and is changed in place: tags already linked are removed, so
     * afterwards it holds only the newly linked tags. Example: active links A and B with newTags
     * [B, C] deactivate A, drop B from the list and create a row for C.
     */
    public void updateTags(SecureItem item, ArrayList<Tag> newTags) throws DataException {
        try {
            List<TagItem> oldTagItems = findActiveTagItems(item);
            Dao<TagItem, String> dao = this.dao;
            if (oldTagItems != null) {
                for (TagItem tagItem : oldTagItems) {
                    Tag tag = tagItem.getTag();
                    // contains and remove rely on Tag.equals, and remove drops one occurrence, so
                    // a tag listed twice that is already linked still gets one new row.
                    if (newTags.contains(tag)) {
                        newTags.remove(tag);
                    } else {
                        tagItem.setActive(false);
                        tagItem.setLastModifiedDateNow();
                        dao.update(tagItem);
                        // Deactivations are synced with a null tag; additions below pass the tag
                        // being added.
                        V6SyncMapper.syncTagItem(null, tagItem);
                    }
                }
            }

            ArrayList<TagItem> newTagItems = new ArrayList<>();
            for (Tag tagToAdd : newTags) {
                TagItem tagItem = new TagItem();
                tagItem.setId(UUID.randomUUID().toString());
                tagItem.setTag(tagToAdd);
                tagItem.setSecureItem(item);
                tagItem.setLastModifiedDateNow();
                tagItem.setCreatedDateNow();
                tagItem.setActive(true);
                newTagItems.add(tagItem);
                V6SyncMapper.syncTagItem(tagToAdd, tagItem);
            }
            // All new rows are written in one call after their sync calls have run; an empty
            // newTags still reaches this call with an empty list.
            dao.create(newTagItems);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }
}
