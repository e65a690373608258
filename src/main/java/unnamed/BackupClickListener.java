/*
 * Routes a debounced click to the backup settings fragment: kind 0 starts a backup now, and any
 * other kind opens the storage region choice.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.settings.backup.BackupSettingsFragment;

public final class BackupClickListener extends DebouncedClickListener {
    // fields
    public final int kind;
    public final BackupSettingsFragment fragment;

    // methods
    @Override
    public final void onDebouncedClick(View view) {
        switch (this.kind){
            case 0: {
                this.fragment.onClickButtonBackupNow();
                break;
            }
            default: {
                this.fragment.onClickStorageRegion();
                break;
            }
        }
    }

    // constructors
    public BackupClickListener(BackupSettingsFragment fragment, int kind){
        super();
        // The kind is fixed here and no value is rejected, because every kind other than 0 takes
        // the default branch.
        this.kind = kind;
        this.fragment = fragment;
    }
}
