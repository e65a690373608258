/*
 * Provides the common base for the app's screens. It ties a bag of RxJava subscriptions to the
 * activity's life, and for most signed-in accounts it marks the window secure and closes the
 * screen on emulators. The screen is subscribed to the shared event bus only while it is resumed,
 * so sticky events posted elsewhere reach whichever screen is in front. Several handlers post
 * their event again as sticky so later screens also receive it. A per-instance identity set stops
 * one screen from reacting to the same event object twice. Subclasses change home, up-navigation
 * and context behaviour by overriding finishOnHome, onUpNavigation and asContext.
 */
package com.dalmetix.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalmetix.android.R;
import com.dalmetix.android.event.SetupProgressStepEvent;
import com.dalmetix.android.event.TerminateAppEvent;
import com.dalmetix.android.event.TerminateAppWithErrorDialogEvent;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.event.error.AccountExpiredEvent;
import com.dalmetix.android.sync.event.error.EnterMasterPasswordEvent;
import com.dalmetix.android.sync.event.error.UpdateAppEvent;
import com.dalmetix.android.ui.auth.activity.UpdateActivity;
import com.dalmetix.android.ui.billing.UpgradeActivity;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.utils.Utils;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import unnamed.AppLogger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.EventBusWrapper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.OrgSubscriptionDialog;
import unnamed.PersonalSubscriptionDialog;
import unnamed.TerminateErrorDialog;
import unnamed.TextHelper;
import unnamed.UpdateAnalytics;
import unnamed.UpdateDialog;
import unnamed.UpgradeRequestEvent;

public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Turned on once, when the class is first loaded, so it is already in effect before any
        // subclass inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Everything passed to addDisposable is cleared in onDestroy. clear() disposes the members but
     * leaves the bag usable, unlike dispose().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True between onResume and onPause, so callers can check whether this screen is in the
     * foreground.
     */
    public boolean resumed;
    /**
     * The sync's sticky events this screen has shown: posting one again as sticky brings it back
     * here at once, and each resume brings it back again; a screen shows each once.
     */
    private final Set<Object> shownEvents = Collections.newSetFromMap(new IdentityHashMap<>());

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showHomeAsUp() {
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public Intent getActivityIntent() {
        // Falls back to an empty Intent, so callers never need a null check.
        return null != getIntent() ? getIntent() : new Intent();
    }

    public final boolean isEmulator() {
        // Heuristic over the platform's Build strings. A true result makes onCreate finish the
        // screen for accounts that are not exempt.
        return (
                Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.startsWith("unknown")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")
                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        || "google_sdk".equals(Build.PRODUCT)
        );
    }

    public boolean isPhone() {
        return !isTablet();
    }

    public boolean isTablet() {
        // Read from a boolean resource, so the answer follows whichever resource qualifier the
        // system picks for the current device configuration.
        return getResources().getBoolean(R.bool.tablet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info("onCreate: " + this);
        // Block screenshots, and emulators, for ordinary accounts
        String email = MemoryStore.INSTANCE.EMAIL;
        // When no email is held in MemoryStore, neither the secure flag nor the emulator check is
        // applied.
        if (!TextHelper.isEmpty(email)) {
            // Accounts matching the listed domain, or accepted by Utils.isStaffEmail, are
            // exempt from both rules.
            if (!email.contains("@mailinator.com") && !Utils.isStaffEmail()) {
                // FLAG_SECURE keeps the window's contents out of screenshots and non-secure
                // displays.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                if (isEmulator()) {
                    AppLogger.warn("Run release build on emulator");
                    // Finishing inside onCreate ends the screen before it is shown; onDestroy
                    // still runs afterwards and clears the disposables.
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("onDestroy: " + this);
        disposables.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SetupProgressStepEvent ignored) {
        // The event is not removed here, so while it stays sticky every screen finishes as soon as
        // it registers in onResume.
        finish();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        AppLogger.info("onNewIntent: " + intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Because && binds before ||, home is consumed only when finishOnHome returns true. In
        // every other case, and for every other item, super decides.
        return android.R.id.home == item.getItemId() && finishOnHome() || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        AppLogger.info("onPause: " + this);
        // While paused the screen receives no events. Sticky events posted in the meantime are
        // delivered on the next register.
        if (EventBusWrapper.getInstance().isRegistered(this)) {
            EventBusWrapper.getInstance().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info("onResume: " + this);
        resumed = true;
        if (!EventBusWrapper.getInstance().isRegistered(this)) {
            // Registering after super.onResume delivers any pending sticky events to the handlers
            // below at once, on the main thread.
            EventBusWrapper.getInstance().register(this);
        }
    }

    /**
     * By default this closes the screen and reports the item as handled. An override returning
     * false lets super handle home.
     */
    public boolean finishOnHome() {
        finish();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeRequestEvent ignored) {
        UpgradeActivity.start(asContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpNavigationEvent e) {
        onUpNavigation(e);
    }

    /**
     * Up navigation defaults to the back-button behaviour; subclasses override it to go elsewhere.
     */
    public void onUpNavigation(UpNavigationEvent e) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TerminateAppEvent stickyEvent) {
        // Every screen that receives this event finishes. The task root also posts it again, which
        // hands it to every subscriber registered at that moment and keeps it as the sticky event
        // of its type.
        if (isTaskRoot()) {
            EventBusWrapper.getInstance().postSticky(stickyEvent);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(TerminateAppWithErrorDialogEvent stickyEvent) {
        // add returns false when this same object was already handled by this instance. Matching
        // is by identity, so an equal but new event object is shown again.
        if (!shownEvents.add(stickyEvent)) {
            return;
        }
        // Posting again makes this object the latest sticky event of its type, so the next screen
        // to register receives it too.
        EventBusWrapper.getInstance().postSticky(stickyEvent);
        new TerminateErrorDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final UpdateAppEvent stickyEvent) {
        // An UpdateActivity neither shows the dialog nor posts the event again.
        if (this instanceof UpdateActivity || !shownEvents.add(stickyEvent)) {
            return;
        }
        EventBusWrapper.getInstance().postSticky(stickyEvent);
        // openPlayStore is passed as the dialog's click callback; its two ignored parameters match
        // DialogInterface.OnClickListener.
        new UpdateDialog(this).show(BaseActivity.this::openPlayStore);
    }

    private void openPlayStore(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int which) {
        // Tracking happens before either store intent is started.
        new UpdateAnalytics(this).track();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
            // NEW_TASK with CLEAR_TASK opens the store listing in a fresh task rather than on top
            // of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final AccountExpiredEvent stickyEvent) {
        if (this instanceof UpdateActivity || !shownEvents.add(stickyEvent)) {
            return;
        }
        EventBusWrapper.getInstance().postSticky(stickyEvent);
        // A non-null organization profile selects the organization dialog. Otherwise the personal
        // subscription dialog is shown.
        if (null != Profiles.INSTANCE.getOrganizationProfile()) {
            new OrgSubscriptionDialog(asContext()).show(getString(R.string.OrgSubscritpionExpired));
        } else {
            new PersonalSubscriptionDialog().show(asContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final EnterMasterPasswordEvent stickyEvent) {
        // The screen it starts does not start itself again; it drops the event once the password
        // is entered.
        if (this instanceof ChangeMasterPasswordActivity || !shownEvents.add(stickyEvent)) {
            return;
        }
        EventBusWrapper.getInstance().postSticky(stickyEvent);
        ChangeMasterPasswordActivity.start(this, ChangeMasterPasswordActivity.Flow.MASTER_PASSWORD_CHANGED);
    }

    /**
     * Returns this activity. An override changes the context used for the upgrade screen and the
     * subscription dialogs.
     */
    public Context asContext() {
        return this;
    }

}
