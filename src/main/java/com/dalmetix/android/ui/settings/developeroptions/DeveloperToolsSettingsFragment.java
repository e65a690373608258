/*
 * Fragment for the Developer Tools screen, where each @OnClick method runs one test-data or
 * diagnostic action. Those actions are: a delayed background action, database dumps to the log,
 * dialogs that create items, share folders or delete everything, and a V6 sync. The buttons reach
 * these methods through the listeners that DeveloperToolsSettingsFragment_ViewBinding attaches
 * when ButterKnife.bind runs in onViewCreated. onCreate fetches syncController, which
 * onClickV6Sync needs, so that method must not run before onCreate. The create and share dialogs
 * are shown first and then pre-filled from MemoryStore.INSTANCE.EMAIL;
 * DeveloperDialogClickListener reads those views on OK.
 */
package com.dalmetix.android.ui.settings.developeroptions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.RequiresApi;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.database.beans.RecoverSecureItemData;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.exception.EmptyDbPasswordException;
import com.dalmetix.android.exception.WrongDbPasswordException;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.toolbar.AppToolbar;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import unnamed.ActionRunnable;
import unnamed.AlertDialogBuilder;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.DebugFlags;
import unnamed.DeleteAllHelper;
import unnamed.DeleteFoldersClickListener;
import unnamed.IndexedLogConsumer;
import unnamed.ItemSharer;
import unnamed.Logger2;
import unnamed.MultiModeArrayAdapter;
import unnamed.PlayCoreLogger;
import unnamed.SecureDatabaseHelper;
import unnamed.DatabaseConfig;
import unnamed.SyncScheduler;
import unnamed.ToolbarFragment;

public class DeveloperToolsSettingsFragment extends ToolbarFragment {
    /**
     * Null until onCreate takes it from the service locator's tokenLazy.
     */
    public SyncScheduler syncController;

    public DeveloperToolsSettingsFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentHolder.getServiceLocator();
        syncController = (SyncScheduler) serviceLocator.tokenLazy.get();
        serviceLocator.getDatabase();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_settings_developer_tools, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ButterKnife.bind locates the generated _ViewBinding class for this fragment; without
        // this call no button on the screen responds.
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onClickBackgroundSync() {
        // new Handler() uses the calling thread's Looper, so the action runs on the UI thread five
        // seconds (5000 ms) after the click.
        ActionRunnable r = new ActionRunnable(this, 20);
        new Handler().postDelayed(r, 5000);
    }

    @OnClick
    public void onClickCheckRecursiveTriggers() {
        SQLiteDatabase database;
        DataException dataException;
        try {
            if (false) {
                throw (EmptyDbPasswordException) null;
            }
            if (false) {
                throw (WrongDbPasswordException) null;
            }
            database = SecureDatabaseHelper.getInstance().database;

            // Each row becomes active||parent_id||depth||child_id with '##' for any NULL, so
            // active 1, parent 5, NULL depth and child 7 gives "1||5||##||7". Sorting on this text
            // lets two dumps be compared as whole strings; the sort is textual, so "10" comes
            // before "9".
            String query = "SELECT (coalesce(active, '##') || '||' || coalesce(parent_id, '##') || '||' || coalesce(depth, '##') || '||' || coalesce(child_id, '##')) as `line` FROM folder_closure_view ORDER BY `line`";

            Cursor c = database.rawQuery(query, new String[]{});
            StringBuilder str = new StringBuilder();
            // With zero rows the builder stays empty, and an empty dump still takes part in the
            // comparison below.
            if (c.getCount() != 0) {
                while (c.moveToNext()) {
                    str.append(c.getString(0)).append("\n");
                }
            }
            c.close();

            Logger2.logInfo(str.toString());

            // Same row format and ordering as the first query, so equal contents produce identical
            // strings.
            String query2 = "SELECT (coalesce(active, '##') || '||' || coalesce(parent_id, '##') || '||' || coalesce(depth, '##') || '||' || coalesce(child_id, '##')) as `line` FROM folder_closure_view_watchdog ORDER BY `line`";

            Cursor c2 = database.rawQuery(query2, new String[]{});
            StringBuilder str2 = new StringBuilder();
            if (c2.getCount() != 0) {
                while (c2.moveToNext()) {
                    str2.append(c2.getString(0)).append("\n");
                }
            }
            c2.close();
            Logger2.logInfo(str2.toString());
            // True only when both views return the same rows; two empty views also compare equal.
            Logger2.logInfo("query 1 == query2 ? %s", str.toString().equals(str2.toString()));
        } catch (EmptyDbPasswordException exception) {
            // Password failures are only logged; the user sees nothing on screen.
            dataException = exception;
            Logger2.logException(dataException);
        } catch (WrongDbPasswordException exception) {
            dataException = exception;
            Logger2.logException(dataException);
        }
    }

    @OnClick
    public void onClickCreateItems() {
        PlayCoreLogger logger = new PlayCoreLogger();
        Context context = getContext();
        // getContext is null when the fragment is detached, and then no dialog is shown.
        if (context != null) {
            CreateItems.ViewHolder viewHolder = new CreateItems.ViewHolder(context);
            // The dialog is shown before its fields are filled; the values set below are what the
            // user sees on opening.
            new AlertDialogBuilder(context)
                    .setTitle("Create Items").setView(viewHolder.rootView).setPositiveButton(android.R.string.ok, new DeveloperDialogClickListener(logger, viewHolder, this, context, 0)).setNegativeButton(R.string.Cancel, null).show();
            // Part of the e-mail address before '@', or empty
            String email = MemoryStore.INSTANCE.EMAIL;
            int atIndex = email.indexOf('@');
            // If '@' is missing (-1) or is the first character (0), the prefix is empty; if '@' is
            // at index 3, the first three characters are used.
            viewHolder.prefixView.setText(atIndex > 0 ? email.substring(0, atIndex) : "");
            // Defaults to one for the count and ten per folder; the listener passes this count as
            // itemsCount.
            viewHolder.foldersCount.setText("1");
            viewHolder.itemsPerFolder.setText("10");
        }
    }

    @OnClick
    public void onClickDeleteFolders() {
        DeleteAllHelper deleteAllHelper = new DeleteAllHelper(24);
        Context context = getContext();
        if (context != null) {
            new AlertDialogBuilder(context)
                    .setTitle("Delete Everything").setPositiveButton(android.R.string.ok, new DeleteFoldersClickListener(deleteAllHelper, 0, this, context)).setNegativeButton(R.string.Cancel, null).show();
        }
    }

    @OnClick
    public void onClickLogDbInfo() {
        // requireContext throws IllegalStateException when the fragment is detached, unlike the
        // null checks in the dialog handlers.
        File secureDatabaseFile = SecureDatabaseHelper.getDatabaseFile(requireContext());
        // The v5 and v6 file names come from SecureDatabaseHelper and DatabaseConfig, so they can
        // be compared in the log.
        Logger2.logInfo("v5 dbFileName: %s", secureDatabaseFile.getName());
        boolean debugFlag = DebugFlags.enabled;
        Logger2.logInfo("v6 dbFileName: %s", DatabaseConfig.databaseName());
        // Logs only whether a key is present, never the key itself.
        Logger2.logInfo("dbKey set: %s", MemoryStore.INSTANCE.DATABASE_KEY != null);
    }

    @OnClick
    @RequiresApi(api = 24)
    public void onClickLogRbData() {
        try {
            OrmLiteSqliteOpenHelper databaseHelperSecure = SecureDatabaseHelper.getInstance();
            Dao<RecoverSecureItem, Long> recoverSecureItemDao = databaseHelperSecure.getDao(RecoverSecureItem.class);
            List<RecoverSecureItem> recoverSecureItemList;

            // A failed query is logged and replaced by an empty list, so the count of 0 is logged
            // and the second table is still read.
            try {
                recoverSecureItemList = recoverSecureItemDao.queryForAll();
            } catch (SQLException | SQLiteException e) {
                Logger2.logError(e);
                recoverSecureItemList = Collections.emptyList();
            }

            Logger2.logInfo("RecoverSecureItem count: %s", recoverSecureItemList.size());

            recoverSecureItemList.forEach(new IndexedLogConsumer(1));

            Dao<RecoverSecureItemData, Long> recoverSecureItemDataDao = databaseHelperSecure.getDao(RecoverSecureItemData.class);
            List<RecoverSecureItemData> recoverSecureItemDataList;

            try {
                recoverSecureItemDataList = recoverSecureItemDataDao.queryForAll();
            } catch (SQLException | SQLiteException e) {
                Logger2.logError(e);
                recoverSecureItemDataList = Collections.emptyList();
            }

            Logger2.logInfo("RecoverSecureItemData count: %s", recoverSecureItemDataList.size());

            recoverSecureItemDataList.forEach(new IndexedLogConsumer(2));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    @OnClick
    @RequiresApi(api = 24)
    public void onClickLogSiIds() {
        try {
            OrmLiteSqliteOpenHelper databaseHelperSecure = SecureDatabaseHelper.getInstance();

            Dao<SecureItem, Long> secureItemDao = databaseHelperSecure.getDao(SecureItem.class);
            databaseHelperSecure.getDao(SecureItemData.class);
            databaseHelperSecure.getDao(History.class);
            databaseHelperSecure.getDao(SecureItemShare.class);

            // Unlike onClickLogRbData, a failed query here skips to the outer catch and logs
            // nothing else.
            List<SecureItem> secureItemList = secureItemDao.queryForAll();
            secureItemList.forEach(new IndexedLogConsumer(3));
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    @OnClick
    public void onClickShareFolders() {
        ItemSharer itemSharer = new ItemSharer();
        Context context = getContext();
        if (context != null) {
            ShareFolders.ViewHolder viewHolder = new ShareFolders.ViewHolder(context);
            new AlertDialogBuilder(context)
                    .setTitle("Share Folders").setView(viewHolder.root).setPositiveButton(android.R.string.ok, new DeveloperDialogClickListener(itemSharer, viewHolder, this, context, 1)).setNegativeButton(R.string.Cancel, null).show();
            String email = MemoryStore.INSTANCE.EMAIL;
            int atIndex = email.indexOf('@');
            // The local part plus ":", so an address without '@' yields just ":".
            viewHolder.nameView.setText(new StringBuilder().append(atIndex > 0 ? email.substring(0, atIndex) : "").append(":").toString());
            // The spinner offers only the values in Permission.VALUES_MAX_EDITOR, which the dialog
            // listener casts back to Permission.
            ArrayAdapter adapter = new MultiModeArrayAdapter(context, R.layout.simple_spinner_item, Permission.VALUES_MAX_EDITOR, 3);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.permissionView.setAdapter(adapter);
            // The position passed is READONLY_VISIBLE's ordinal, so it selects that value only
            // when the ordinal matches its index in VALUES_MAX_EDITOR; false means no selection
            // animation.
            viewHolder.permissionView.setSelection(Permission.READONLY_VISIBLE.ordinal(), false);
            // Domain part of the e-mail address, starting with '@', or empty
            String email1 = MemoryStore.INSTANCE.EMAIL;
            int atIndex1 = email1.indexOf('@');
            // The domain part including '@', for example "@" plus host; empty when '@' is missing
            // or first. The listener validates this field on OK.
            viewHolder.emailView.setText(atIndex1 > 0 ? email1.substring(atIndex1) : "");
        }
    }

    @OnClick
    public void onClickV6Sync() {
        // Depends on onCreate having set syncController, or this throws NullPointerException.
        syncController.startSync(SyncFlow.V6_SYNC);
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        // Reset first so that icons left from a previous screen are cleared before the back or
        // close icon is chosen.
        toolbar.reset();
        if (!isModal()) {
            toolbar.showBackIcon();
        } else {
            toolbar.showCloseIcon();
        }
        setTitleText("Developer Tools");
    }
}
