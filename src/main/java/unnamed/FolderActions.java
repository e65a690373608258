/*
 * Callback bound to a FolderFragment; the action code given at construction picks what apply does.
 * Action 1, and any code other than 1 or 2, take a FolderRepository and yield a one-value Result2
 * that is true only when neither the folder nor its items are shared; action 1 also answers false
 * for a new folder. Action 2 takes a SecureDatabaseHelper, deletes the folder, syncs it and
 * returns an empty flowable. Failures come back as error results instead of being thrown.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.folder.FolderFragment;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

public final class FolderActions implements ProfileListener, ItemClickListener {
    public final FolderFragment fragment;
    public final int action;

    public FolderActions(FolderFragment folderFragment, int i) {
        this.action = i;
        this.fragment = folderFragment;
    }

    @Override
    public final void onProfile(Profile profile) {
        // Stores the chosen profile's name as the folder's profile id.
        this.fragment.folder.setProfileId(profile.name);
    }

    @Override
    public final Object apply(Object obj) {
        FolderFragment folderFragment = this.fragment;
        switch (this.action) {
            // Reached for every action other than 1 and 2, for example 0. The shared flag is
            // checked first, so the repository is queried only for an unshared folder.
            default:
                FolderRepository folderRepository = (FolderRepository) obj;
                if (folderFragment.folder.isShared()) {
                    return Result2.just(Boolean.FALSE);
                }
                try {
                    if (folderRepository.hasSharedItems(folderFragment.folder)) {
                        return Result2.just(Boolean.FALSE);
                    }
                } catch (DataException e) {
                    // A repository failure becomes an error result, so the caller sees it
                    // downstream instead of as a thrown exception.
                    return Result2.error(e);
                }
                return Result2.just(Boolean.TRUE);
            case 1:
                FolderRepository folderRepository2 = (FolderRepository) obj;
                // A new folder is rejected before its sharing state is looked at.
                if (folderFragment.folder.isNew()) {
                    return Result2.just(Boolean.FALSE);
                }
                if (!folderFragment.folder.isShared()) {
                    try {
                        if (folderRepository2.hasSharedItems(folderFragment.folder)) {
                            return Result2.just(Boolean.FALSE);
                        }
                        return Result2.just(Boolean.TRUE);
                    } catch (DataException e2) {
                        return Result2.error(e2);
                    }
                }
                return Result2.just(Boolean.FALSE);
            case 2:
                SecureDatabaseHelper secureDatabaseHelper = (SecureDatabaseHelper) obj;
                folderFragment.getClass();
                try {
                    FolderRepository folderRepository3 = new FolderRepository(secureDatabaseHelper);
                    SecureItemBll secureItemBll = new SecureItemBll(secureDatabaseHelper);
                    // Contained items are deleted only when the folder is owned or orphaned;
                    // otherwise only the folder record itself is removed.
                    if (folderFragment.folder.isOwner() || folderFragment.folder.isOrphaned()) {
                        FolderFragment.deleteFolderItems(folderRepository3, secureItemBll, folderFragment.folder);
                    }
                    folderRepository3.delete(folderFragment.folder);
                    // Runs only after the local delete succeeded, because any exception above
                    // jumps to the catch.
                    V6SyncMapper.syncFolder(folderFragment.folder);
                    int i = Result2.bufferSize;
                    // Success emits no items; completion alone signals that the delete finished.
                    return EmptyFlowable.INSTANCE;
                } catch (Exception e3) {
                    return Result2.error(e3);
                }
        }
    }
}
