/*
 * Bundles several unrelated background jobs into one Callable whose type field, fixed at
 * construction, chooses what call() does with the untyped target. The jobs trim and compact a disk
 * cache, run a shared delete statement inside a Room transaction, return a stored throwable, probe
 * the billing service for supported API levels, wrap a measurement value, reject a client-side
 * call, or open a shared-preferences file. The billing probe reads and writes the connection's
 * client state under the client's lock, logs the outcome, and hands the setup result to the
 * connection. apply ignores its argument and returns the target as a Throwable.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzlo;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.measurement.internal.zzbf;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BillingSupportTask implements Callable, ValueFunction {
    /**
     * Chooses the branch in call(); values 0 to 5 have their own case, and any other value opens
     * shared preferences from a Context target.
     */
    public final int type;
    /**
     * Interpreted per type: a DiskCache, RoomStatementDao, Throwable, BillingServiceConnection,
     * MeasurementState, ClientCallHandler or Context.
     */
    public Object target;

    public BillingSupportTask() {
        this.type = 4;
    }

    /**
     * Builds the type 5 task, whose call() checks the worker thread and then throws.
     */
    public BillingSupportTask(ClientCallHandler target, zzbf extra, String s) {
        this.type = 5;
        this.target = target;
    }

    public BillingSupportTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // The cast means a target that is not a Throwable fails with ClassCastException.
        return (Throwable) this.target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                final DiskCache target = (DiskCache) this.target;
                // Locks the cache object for the whole cleanup, so it excludes any other code
                // synchronized on the same cache.
                synchronized (target) {
                    DiskCache obj = (DiskCache) this.target;
                    // With no journal writer the cleanup is skipped and null returned.
                    if (obj.journalWriter != null) {
                        obj.trimToSize();
                        // After a rebuild the redundant-operation count goes back to zero, so the
                        // next rebuild check counts from the fresh journal.
                        if (obj.journalRebuildRequired()) {
                            ((DiskCache) this.target).rebuildJournal();
                            ((DiskCache) this.target).redundantOpCount = 0;
                        }
                    }
                    return null;
                }
            case 1:
                final RoomStatementDao dao = (RoomStatementDao) this.target;
                final SharedSQLiteStatement sharedStatement = dao.deleteStatement;
                final RoomDatabase database = dao.database;
                // The statement is acquired before the transaction starts and released in the
                // outer finally, so it returns to the shared statement even if the delete or the
                // transaction throws.
                final SupportSQLiteStatement acquire = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back.
                        database.setTransactionSuccessful();
                        return VoidResult.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
                finally {
                    sharedStatement.release(acquire);
                }
            case 2:
                // Hands back the stored throwable instead of throwing it.
                return (Throwable) this.target;
            case 3:
                return checkBillingSupport();
            case 4:
                return new zzr(((MeasurementState) this.target).value);
            case 5:
                final ClientCallHandler handler = (ClientCallHandler) this.target;
                // Checks the service is initialized and the worker is on its own thread before
                // rejecting the call; this case never returns normally.
                handler.service.checkInitialized();
                final WorkerComponent worker = handler.service.worker;
                com.google.android.gms.measurement.internal.c.v(worker);
                worker.checkOnThread();
                throw new IllegalStateException("Unexpected call on client side");
            default:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context)this.target).getSharedPreferences("google_sdk_flags", 0);
        }
    }

    // Finds the highest billing API levels the service supports and reports the setup result.
    private Object checkBillingSupport() {
        // State is read under the client lock; state 3 ends the probe at once with no result
        // delivered, otherwise its value is kept to choose the logging path later.
        final BillingServiceConnection connection = (BillingServiceConnection) this.target;
        Object lock = connection.client.lock;
        int previousState;
        synchronized (lock) {
            if (connection.client.state == 3) {
                return null;
            }
            previousState = connection.client.state;
        }
        int reason;
        int resultCode;
        String details;
        int logMode;
        Bundle bundle;
        if (!TextUtils.isEmpty(null)) {
            bundle = new Bundle();
            bundle.putString("accountName", null);
            BillingClientCore client = connection.client;
            zze.zzc(bundle, client.clientVersion, client.sessionId);
        } else {
            bundle = null;
        }
        try {
            zzan service;
            // The service reference is copied under the lock and used outside it, so the remote
            // calls run without holding the lock.
            synchronized (connection.client.lock) {
                service = connection.client.service;
            }
            // With no service, state becomes 0 and the shared unavailable result is logged and
            // delivered.
            if (service == null) {
                connection.client.setState(0);
                BillingClientCore client = connection.client;
                BillingResultInfo unavailable = BillingResults.serviceUnavailable;
                client.logFailure(119, 6, unavailable);
                connection.deliverResult(unavailable);
                return null;
            }
            String packageName = connection.client.context.getPackageName();
            // Probes subscription support from level 23 down to 3, stopping at the first level
            // that answers 0; e.g. if 23 to 18 fail and 17 answers 0, subsLevel is 17, and if
            // every level fails subsLevel is set to 0.
            int subsLevel = 23;
            resultCode = 3;
            while (true) {
                if (subsLevel < 3) {
                    subsLevel = 0;
                    break;
                }
                // Each probe uses the bundle form of the query when a bundle was built and the
                // plain form otherwise.
                if (bundle == null) {
                    resultCode = service.zzy(subsLevel, packageName, "subs");
                } else {
                    resultCode = service.zzc(subsLevel, packageName, "subs", bundle);
                }
                if (resultCode == 0) {
                    zze.zzk("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                    break;
                }
                subsLevel--;
            }
            // Reason 1 marks subscription support and 9 its absence; reason is only used in the
            // failure log.
            connection.client.subscriptionsSupported = subsLevel >= 3;
            if (subsLevel < 3) {
                zze.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                reason = 9;
            } else {
                reason = 1;
            }
            // This probe always runs at least once, so from here resultCode is the in-app answer:
            // 0 only if some level from 23 down to 3 succeeded.
            for (int inAppLevel = 23; inAppLevel >= 3; inAppLevel--) {
                if (bundle == null) {
                    resultCode = service.zzy(inAppLevel, packageName, "inapp");
                } else {
                    resultCode = service.zzc(inAppLevel, packageName, "inapp", bundle);
                }
                if (resultCode == 0) {
                    connection.client.highestInAppLevel = inAppLevel;
                    zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                    break;
                }
            }
            BillingClientCore client = connection.client;
            // Each flag is true when the in-app level reaches its threshold; e.g. level 19 sets
            // the 19, 17, 16, 15, 14, 9 and 6 flags and clears 20 and 21.
            int level = client.highestInAppLevel;
            client.supportsLevel21 = level >= 21;
            client.supportsLevel20 = level >= 20;
            client.supportsLevel19 = level >= 19;
            client.supportsLevel17 = level >= 17;
            client.supportsLevel16 = level >= 16;
            client.supportsLevel15 = level >= 15;
            client.supportsLevel14 = level >= 14;
            client.supportsLevel9 = level >= 9;
            client.supportsLevel6 = level >= 6;
            // Reason 36 replaces the subscription reason when the level is under 3.
            if (level < 3) {
                zze.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                reason = 36;
            }
            if (resultCode == 0) {
                BillingStateListener listener;
                // State is checked again under the lock because it may have become 3 while the
                // remote calls ran; in that case nothing is logged or delivered.
                synchronized (connection.client.lock) {
                    if (connection.client.state == 3) {
                        return null;
                    }
                    // Previous state 1 selects logging through the client's own methods; any other
                    // previous state builds the log entry directly.
                    if (previousState == 1) {
                        logMode = 0;
                    } else {
                        logMode = 1;
                    }
                    connection.client.setState(2);
                    if (connection.client.listener != null) {
                        listener = connection.client.listener;
                    } else {
                        listener = null;
                    }
                }
                // The listener was captured under the lock but is called after the lock is
                // released, with the level 21 flag.
                if (listener != null) {
                    listener.onSetupFinished(connection.client.supportsLevel21);
                }
            } else {
                // A nonzero in-app answer resets state to 0, and the failure is reported below.
                if (previousState == 1) {
                    logMode = 0;
                } else {
                    logMode = 1;
                }
                connection.client.setState(0);
            }
            details = null;
        } catch (Exception e) {
            logMode = previousState == 1 ? 0 : 1;
            zze.zzm("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            // DeadObjectException is tested before RemoteException because it is a subclass of it;
            // each kind maps to its own reason code, with 42 for anything else.
            if (e instanceof DeadObjectException) {
                reason = 101;
            } else if (e instanceof RemoteException) {
                reason = 100;
            } else if (e instanceof SecurityException) {
                reason = 102;
            } else {
                reason = 42;
            }
            // Only the catch-all reason 42 carries an exception description.
            details = reason == 42 ? BillingLogUtil.describeException(e) : null;
            connection.client.setState(0);
            // Forcing resultCode to 6 sends the flow to the failure branch.
            resultCode = 6;
        }
        // Logging errors are caught and logged, so the result is delivered even when logging
        // throws.
        if (resultCode == 0) {
            try {
                if (1 != logMode) {
                    BillingClientCore client = connection.client;
                    try {
                        client.logEvent(BillingLogUtil.createEvent(6));
                    } catch (Throwable t) {
                        zze.zzm("BillingClient", "Unable to log.", t);
                    }
                } else {
                    final BillingLogger logger = connection.client.logger;
                    final zzlo builder = zzlq.zzc();
                    final zzke entry = zzki.zzc();
                    entry.zzn(0);
                    builder.zza(entry);
                    logger.log((zzlq) builder.zzf());
                }
            } catch (Throwable t) {
                zze.zzm("BillingClient", "Unable to log.", t);
            }
            connection.deliverResult(BillingResults.ok);
        } else {
            final BillingResultInfo failure = BillingResults.setupFailed;
            try {
                if (1 != logMode) {
                    connection.client.logFailureWithDetails(reason, 6, failure, details);
                } else {
                    // The direct entry carries the failure's response code, debug message and
                    // reason, plus the exception description when one was made.
                    final zzke entry = zzki.zzc();
                    entry.zzn(failure.responseCode);
                    entry.zzm(failure.debugMessage);
                    entry.zzo(reason);
                    if (details != null) {
                        entry.zza(details);
                    }
                    final BillingLogger logger = connection.client.logger;
                    final zzlo builder = zzlq.zzc();
                    builder.zzm((zzki) entry.zzf());
                    logger.log((zzlq) builder.zzf());
                }
            } catch (Throwable t) {
                zze.zzm("BillingClient", "Unable to log.", t);
            }
            connection.deliverResult(BillingResults.setupFailed);
        }
        return null;
    }
}
