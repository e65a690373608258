/*
 * Removes tags through the Tag DAO passed to its parent, and reaches TagItem rows through a second
 * DAO fetched from the helper on each call. Labeled blocks route each failure: break outer carries
 * it to the final throw, and break inner sends it first to a block that wraps it before that
 * throw.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.beans.TagItem;

import java.sql.SQLException;
import java.util.List;

public final class TagDeleter extends OrmRepository {
   public final DatabaseHelper databaseHelper;

   /**
    * getDao may throw SQLException, so construction fails before the helper field is set.
    */
   public TagDeleter(DatabaseHelper databaseHelper) throws SQLException {
      super(databaseHelper.getDao(Tag.class));
      this.databaseHelper = databaseHelper;
   }

   // Deletes the tag's active tag items, then the tag; failures are wrapped in DataException
   public final void delete(Tag tag) {
      try {
         SQLException failure;
         outer: {
            Dao itemDao;
            try {
               itemDao = this.databaseHelper.getDao(TagItem.class);
            } catch (SQLException ex) {
               failure = ex;
               break outer;
            }
            SQLException itemFailure;
            inner: {
               List itemsToDelete;
               try {
                  QueryBuilder builder = itemDao.queryBuilder();
                  // Only rows with active set to true are removed; inactive rows with this tag_id
                  // stay.
                  builder.where().eq("tag_id", tag.getId()).and().eq("active", Boolean.TRUE);
                  itemsToDelete = itemDao.query(builder.prepare());
               } catch (SQLException ex) {
                  try {
                     if (false) {
                        throw (SQLException) null;
                     }
                     throw new DataException(ex);
                  } catch (SQLException ex1) {
                     itemFailure = ex1;
                     break inner;
                  }
               }
               try {
                  // Items go first, so a failed item delete leaves the tag in place; a failure
                  // while deleting the tag comes after the items are already gone.
                  itemDao.delete(itemsToDelete);
               } catch (SQLException ex) {
                  itemFailure = ex;
                  break inner;
               }
               try {
                  dao.delete(tag);
                  // Success returns here and skips every wrapping step below.
                  return;
               } catch (SQLException ex) {
                  failure = ex;
                  break outer;
               }
            }
            try {
               if (false) {
                  throw (SQLException) null;
               }
               throw new DataException(itemFailure);
            } catch (SQLException ex) {
               failure = ex;
            }
         }
         throw new DataException(failure);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Throws thrown unchanged and hides its checked type through an unchecked cast; the
    * RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
