/*
 * Packs several small callbacks into one class whose behaviour the constructor's kind picks:
 * fragment factories, a raw row mapper, and a function that builds database helpers or pulls
 * fields from beans. Each method switches only on the kind, and any kind a method does not list
 * reaches that method's default branch.
 */
package unnamed;


import com.j256.ormlite.dao.RawRowMapper;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.ui.history.HistoryNotesFragment;
import com.dalmetix.android.ui.history.HistoryPasswordsFragment;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment;

import java.lang.reflect.Constructor;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

// The kind selects which implementation each method of this shared class performs.
public final class MultiTypeDispatcher implements RawRowMapper, ItemClickListener, FragmentSupplier, InstanceFactory {
    public final int kind;

    public MultiTypeDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final BaseFragment createFragment() {
        // Kinds 25 to 28 build specific settings screens; any other kind yields the developer
        // tools screen.
        switch (this.kind) {
            case 25: {
                boolean z = MainActivity.initialized;
                return new TwoStepVerificationWizardFragment();
            }
            case 26: {
                boolean z = MainActivity.initialized;
                return new PersonalInfoFragment();
            }
            case 27: {
                boolean z = MainActivity.initialized;
                return ChangePinFragments.create(2);
            }
            case 28: {
                boolean z = MainActivity.initialized;
                return new com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment();
            }
            default: {
                boolean z = MainActivity.initialized;
                return new DeveloperToolsSettingsFragment();
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 11 to 14 and any kind above 17 fall to the default, which builds a KeyValueStore.
        switch (this.kind) {
            // Kinds 1, 10, 17 and the default each wrap the given database helper in a new
            // data-access object, turning a checked SQLException into an unchecked exception.
            case 1:
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    return new FolderRepository((SecureDatabaseHelper) obj);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            // Counts folders whose active column is true. A query SQLException becomes a
            // DataException, which is caught and returned as a failed Result2, so this kind
            // returns rather than throws on query errors.
            case 2: {
                FolderRepository folderRepository = (FolderRepository) obj;
                Result2 result;
                try {
                    long countOf;
                    try {
                        countOf = folderRepository.dao.queryBuilder().where().eq("active", Boolean.TRUE).countOf();
                    } catch (SQLException e) {
                        throw new DataException(e);
                    }
                    result = Result2.success(countOf);
                } catch (DataException e2) {
                    result = Result2.failure(e2);
                }
                return result;
            }
            case 3:
                return ((Folder) obj).getId();
            case 4:
                // Kinds 4 and 5 test whether a list of classes holds String or Throwable itself;
                // subclasses do not match.
                return Boolean.valueOf(((List) obj).contains(String.class));
            case 5:
                return Boolean.valueOf(((List) obj).contains(Throwable.class));
            case 6:
                return Arrays.asList(((Constructor) obj).getParameterTypes());
            case 8:
                return ((History) obj).getCreatedDate();
            case 10:
                try {
                    return new HistoryDao((SecureDatabaseHelper) obj);
                } catch (SQLException e3) {
                    throw new RuntimeException(e3);
                }
            case 15:
                UserIdentity userIdentity = (UserIdentity) obj;
                // True for a missing identity or any non-default one; false only for the default
                // identity.
                return Boolean.valueOf(userIdentity == null || !userIdentity.isDefault());
            case 16:
                UserIdentity userIdentity2 = (UserIdentity) obj;
                // Lower-cases with the device's default locale, so results can differ by locale; a
                // null identity gives null.
                return userIdentity2 != null ? userIdentity2.getIdentityName().toLowerCase() : null;
            case 17:
                try {
                    return new SaveHelper((SecureDatabaseHelper) obj);
                } catch (SQLException e4) {
                    // The SQLException is not attached, so this exception carries no cause.
                    throw new IllegalStateException("Could not initialize database");
                }
            // Kinds 0, 7 and 9 also land here.
            default:
                try {
                    return new com.dalmetix.android.database.bll.KeyValueStore((SecureDatabaseHelper) obj);
                } catch (SQLException e5) {
                    throw new RuntimeException(e5);
                }
        }
    }

    @Override
    public final Object mapRow(String[] strArr, String[] strArr2) {
        // Returns the first result column of each raw row unchanged, ignoring column names; a row
        // with no columns throws ArrayIndexOutOfBoundsException.
        return strArr2[0];
    }

    @Override
    public final BaseFragment newInstance() {
        int i = this.kind;
        // Only kind 11 gives the passwords history screen; every other kind gives the notes
        // screen.
        return i != 11 ? new HistoryNotesFragment() : new HistoryPasswordsFragment();
    }
}
