/*
 * Lets the user pick a folder for a profile. launch passes the profile, a folder to leave out,
 * whether creation is allowed and whether the profile selector is blocked as intent extras, and
 * onCreate hands the first three to a ChooseFolderFragment as arguments. The activity then listens
 * on the event bus. A folder click or a newly created folder is re-posted as a sticky
 * FolderChooseResultEvent before the activity finishes, and a request to add a folder is
 * intercepted and opened in FolderActivityPickerTheme instead.
 */
package com.dalmetix.android.ui.folder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.FolderChangedEvent;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.event.FolderClickEvent;
import com.dalmetix.android.event.FolderCreatedEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.auth.activity.AutoLockActivity;
import com.dalmetix.android.ui.profile.core.Profile;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DispatchRunnable2;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseFolderActivity extends AutoLockActivity {

    public static void launch(AutoLockActivity activity, Profile profile, Folder folderToExclude, boolean allowCreateEnabled, boolean profileSelectorBlocked) {
        Intent intent = new Intent(activity, ChooseFolderActivity.class);
        intent.putExtra("extraProfile", profile);
        // The cast picks the Parcelable overload of putExtra.
        intent.putExtra("extraToExclude", (Parcelable) folderToExclude);
        intent.putExtra("extraCreationAllowed", allowCreateEnabled);
        intent.putExtra("extraProfileSelectorBlocked", profileSelectorBlocked);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_folder);

        setTitle(R.string.ChooseFolder);
        setupToolbar();

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack two lists in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction =
                    getSupportFragmentManager().beginTransaction();

            Profile profile = getIntent().getParcelableExtra("extraProfile");
            Folder folderToExclude = getIntent().getParcelableExtra("extraToExclude");
            // Creation defaults to allowed when the extra is missing. The selector-blocked flag is
            // not passed to the fragment; it is read back from the intent only when a folder is to
            // be added.
            boolean allowFolderCreation = getIntent().getBooleanExtra("extraCreationAllowed", true);

            ChooseFolderFragment fragment = new ChooseFolderFragment();
            Bundle args = new Bundle();
            args.putParcelable("argProfile", profile);
            args.putParcelable("argFolderToExclude", folderToExclude);
            args.putBoolean("argCreationAllowed", allowFolderCreation);
            fragment.setArguments(args);

            transaction.add(R.id.ac_cf_fragment, fragment)
                    .commit();
        }
    }

    /**
     * Priority 100 puts this ahead of lower-priority subscribers. Only folder requests are taken,
     * and cancelling delivery keeps later subscribers from acting on them too, while other item
     * types pass through.
     */
    @Subscribe(priority = 100)
    public void onEvent(AddItemEvent e) {
        if (e.itemType == ItemType.Folder) {
            EventBus.getDefault().cancelEventDelivery(e);
            Profile profile = getIntent().getParcelableExtra("extraProfile");
            boolean profileSelectorBlocked = getIntent().getBooleanExtra("extraProfileSelectorBlocked", false);

            Intent folderIntent = new Intent(this, FolderActivityPickerTheme.class);
            folderIntent.putExtra("keyProfile", profile);
            folderIntent.putExtra("keyProfileSelectorBlocked", profileSelectorBlocked);
            startActivity(folderIntent);
        }
    }

    @Subscribe(priority = 100)
    public void onEvent(FolderClickEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        // Posted sticky so a subscriber that registers after this activity finishes still receives
        // the choice.
        EventBus.getDefault().postSticky(new FolderChooseResultEvent(e.folder));
        finish();
    }

    /**
     * Being sticky, a folder created while this activity was not registered still arrives once it
     * registers. Removing it stops a second delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FolderCreatedEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        EventBus.getDefault().postSticky(new FolderChooseResultEvent(e.folder));
        finish();
    }

    /**
     * This runs on the posting thread, so the created folder is handed over through runOnUiThread.
     * Only FolderCreatedEvent instances are acted on.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(FolderChangedEvent e) {
        if (e instanceof FolderCreatedEvent) {
            Folder folder = ((FolderCreatedEvent) e).folder;
            EventBus.getDefault().removeStickyEvent(e);
            runOnUiThread(new DispatchRunnable2(3, this, folder));
        }
    }

}
