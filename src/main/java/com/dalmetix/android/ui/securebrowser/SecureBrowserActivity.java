/*
 * Hosts a SecureBrowserFragment and builds its arguments from the launching intent: a URL, an
 * optional secure item and a flag to hide the address. The two start helpers fill those extras,
 * and a data URI on the intent overrides the URL extra. Up-navigation events close the activity,
 * and folder-choose events open ChooseFolderActivity. Back presses go first to the back stack,
 * then to the content fragment, before the activity closes.
 */
package com.dalmetix.android.ui.securebrowser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.WrappedFragmentActivity;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.folder.ChooseFolderActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityLauncher;
import unnamed.ApiErrorResult;
import unnamed.AppComponentHolder;
import unnamed.BackPressListener;
import unnamed.PreferenceStore;
import org.greenrobot.eventbus.Subscribe;

public class SecureBrowserActivity extends WrappedFragmentActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Opens the browser on a given URL with the address hidden. No secure item is passed.
     */
    public static void startWithUrl(Context context, String str) {
        Intent intent = new Intent(context, SecureBrowserActivity.class);
        intent.putExtra("EXTRA_URL", str);
        intent.putExtra("EXTRA_HIDE_ADDRESS", true);
        context.startActivity(intent);
    }

    /**
     * Passes the item itself as a parcelable under EXTRA_SECURE_ITEM_ID. The hide-address flag is
     * not set, so createContentFragment reads it as false.
     */
    public static void startWithItem(Context context, SecureItem secureItem) {
        Intent intent = new Intent(context, SecureBrowserActivity.class);
        intent.putExtra("EXTRA_SECURE_ITEM_ID", (Parcelable) secureItem);
        context.startActivity(intent);
    }

    @Override
    public final Fragment createContentFragment() {
        Uri intentData = getActivityIntent().getData();
        // An intent with a data URI while MemoryStore holds no DATABASE_KEY launches an
        // ApiErrorResult carrying that URL and calls finish. Execution then continues, and the
        // fragment below is still built and returned.
        if (!(intentData == null || MemoryStore.INSTANCE.DATABASE_KEY != null)) {
            ApiErrorResult apiErrorResult = new ApiErrorResult();
            apiErrorResult.url = intentData.toString();
            ActivityLauncher.launch(this, apiErrorResult);
            finish();
        }
        String stringExtra = getActivityIntent().getStringExtra("EXTRA_URL");
        SecureItem secureItem = (SecureItem) getActivityIntent().getParcelableExtra("EXTRA_SECURE_ITEM_ID");
        // A data URI takes precedence over EXTRA_URL. For example, a view intent for a link
        // replaces any URL set by startWithUrl.
        if (intentData != null) {
            stringExtra = intentData.toString();
        }
        // A missing flag means false, as with intents from startWithItem.
        boolean booleanExtra = getActivityIntent().getBooleanExtra("EXTRA_HIDE_ADDRESS", false);
        Fragment secureBrowserFragment = new SecureBrowserFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the same three keys the activity read, with the URL possibly
        // replaced by the data URI. A missing item or URL is stored as null.
        bundle.putParcelable("EXTRA_SECURE_ITEM_ID", secureItem);
        bundle.putString("EXTRA_URL", stringExtra);
        bundle.putBoolean("EXTRA_HIDE_ADDRESS", booleanExtra);
        secureBrowserFragment.setArguments(bundle);
        return secureBrowserFragment;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpNavigationEvent upNavigationEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FolderChooseEvent folderChooseEvent) {
        // Forwards the event's profile and selectable flag to the folder chooser. The null and
        // true arguments are fixed here.
        ChooseFolderActivity.launch(this, folderChooseEvent.profile, null, true, folderChooseEvent.selectable);
    }

    @Override
    public final void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Back press order: pop the back stack first, then let a BackPressListener fragment consume
        // it, and only then close.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
            return;
        }
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.ac_fr_fragment);
        // super.onBackPressed runs only when the content fragment is not a BackPressListener, or
        // when its handleBackPress returns false.
        if (!((findFragmentById instanceof BackPressListener) && ((BackPressListener) findFragmentById).handleBackPress())) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        App app = App.instance;
        PreferenceStore preferenceStore = (PreferenceStore) AppComponentHolder.getComponent().preferenceStore.get();
        super.onCreate(bundle);
    }
}
