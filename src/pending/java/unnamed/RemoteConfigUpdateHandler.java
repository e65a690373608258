/*
 * Reacts to remote-config listener callbacks in one of three ways, chosen by kind. Kinds 0 and 1
 * post a ConfigUpdateTask onto the owner's executor and cancel their target on error. Any other
 * kind logs the updated keys and, only if a watched key changed, reads both of the owner's stores
 * and chains follow-up work. Errors for that kind are passed to CoroutineBuilders.report.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class RemoteConfigUpdateHandler implements ConfigListener {
    /**
     * 0 and 1 require the target to be a MarkerInterface. Other values require a ConfigSubscriber.
     */
    public final int kind;
    public final ConfigOwner owner;
    public final Object target;

    public RemoteConfigUpdateHandler(ConfigOwner owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onUpdate(wj configUpdate) {
        switch (this.kind) {
            case 0:
                // The same kind value is passed to the task, so the task can tell which of the two
                // cases created it.
                this.owner.executor.execute(new ConfigUpdateTask((MarkerInterface)this.target, configUpdate, 0));
                break;
            case 1:
                this.owner.executor.execute(new ConfigUpdateTask((MarkerInterface)this.target, configUpdate, 1));
                break;
            default:
                HashSet updatedKeys = configUpdate.a;
                Logger2.log("Updated keys: " + updatedKeys);
                // The watched list holds a single key, android_v5_migration_disabled.
                List watchedKeys = DateParser.listOf("android_v5_migration_disabled");
                // An empty set of updated keys ends the callback with no further work.
                if (!updatedKeys.isEmpty()) {
                    Iterator iterator = updatedKeys.iterator();

                    // Only continue when one of the watched keys changed
                    while(true) {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        if (watchedKeys.contains((String)iterator.next())) {
                            break;
                        }
                    }

                    // Both store futures are read only after a watched key matched. They are then
                    // passed, with the owner and its executor, to MenuItemClickListener code 3 and
                    // ConfigSubscriptionHandler kind 1 for the target.
                    ConfigFuture first = this.owner.firstStore.get();
                    ConfigFuture second = this.owner.secondStore.get();
                    kk2.r0(first, second).d(this.owner.executor, new MenuItemClickListener(this.owner, 3, first, second)).i(new ConfigSubscriptionHandler((ConfigSubscriber)this.target, this.owner, 1));
                }
        }
    }

    @Override
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        switch (this.kind) {
            case 0: {
                // The config exception is kept as the cause of the CancellationException that
                // cancels the target.
                CancellationException cancellation = PasswordHash.newCancellation("Error listening for config updates.", firebaseRemoteConfigException);
                AbstractParamSpec.cancel((MarkerInterface)this.target, cancellation);
                break;
            }
            case 1: {
                CancellationException cancellation = PasswordHash.newCancellation("Error listening for config updates.", firebaseRemoteConfigException);
                AbstractParamSpec.cancel((MarkerInterface)this.target, cancellation);
                break;
            }
            default:
                CoroutineBuilders.report(firebaseRemoteConfigException);
        }
    }
}
