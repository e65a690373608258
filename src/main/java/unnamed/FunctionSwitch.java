/*
 * Holds several unrelated single-argument functions in one class, and the constructor's type picks
 * which one invoke runs. Each branch casts obj to the class it expects, so a mismatched argument
 * throws ClassCastException. Some branches fetch repository data and wrap it in Result2. Others
 * read or convert a field of a folder, item, share recipient or container object. The rest
 * serialise a recipient to JSON or turn autofill data into a readable summary.
 */
package unnamed;

import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.http.beans.ShareBatchJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.autofill.model.AutofillDataCollection;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.v6.model.ContainerItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class FunctionSwitch implements SingleArgFunction {
    public final int type;

    public FunctionSwitch(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {

            case 0: {
                ConfigurationRepository bll = (ConfigurationRepository) obj;
                Intrinsics.checkNotNullParameter(bll, "configurationBll");

                // Looks up the show_upgrade_button setting stored under the email currently held
                // in MemoryStore.
                Configuration findConfiguration = bll.findConfiguration(MemoryStore.INSTANCE.EMAIL, "show_upgrade_button");
                if (findConfiguration != null) {
                    return Result2.success(findConfiguration);
                }
                int stable = Result2.bufferSize;
                // A missing configuration is not reported as a failure: the caller gets
                // EmptyFlowable.INSTANCE instead of a Result2.
                return EmptyFlowable.INSTANCE;
            }

            case 1: {
                KeyValueStore store = (KeyValueStore) obj;
                Intrinsics.checkNotNullParameter(store, "keyValueBll");
                try {
                    // makes catching the checked DataException legal
                    if (false) {
                        throw (DataException) null;
                    }
                    // A DataException from the setup progress is returned as a failure result
                    // instead of propagating.
                    return Result2.success(store.getSetupProgress());
                }
                catch (DataException e) {
                    return Result2.failure(e);
                }
            }

            case 2: {
                // Cases 2 and 3 both return the folder's owner flag, boxed.
                return Boolean.valueOf(((Folder) obj).isOwner());
            }

            case 3: {
                return Boolean.valueOf(((Folder) obj).isOwner());
            }

            case 4: {
                Folder folder = (Folder) obj;
                Intrinsics.checkNotNullParameter(folder, "obj");
                return folder.getName();
            }

            case 5: {
                SecureItem secureItem = (SecureItem) obj;
                Intrinsics.checkNotNullParameter(secureItem, "obj");
                return secureItem.getName();
            }

            case 6: {
                return ((ShareRecipient) obj).email;
            }

            case 7: {
                ShareBatchJson.Account account = (ShareBatchJson.Account) obj;
                return new ShareBatch.Account(account);
            }

            case 8: {
                ShareBatchJson.Group group = (ShareBatchJson.Group) obj;
                return new ShareBatch.Group(group);
            }

            case 9: {
                ContainerItem item = (ContainerItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // areEqual against Boolean.TRUE makes a null flag count as false.
                return Intrinsics.areEqual(item.getSharedAsAWhole(), Boolean.TRUE);
            }

            case 10: {
                ContainerItem item = (ContainerItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // A null blocked flag counts as not blocked, so the result is true.
                return !Intrinsics.areEqual(item.getBlockedInContainer(), Boolean.TRUE);
            }

            case 11: {
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Only the null check on the string has any effect, and the result is always Unit.
                return Unit.INSTANCE;
            }

            case 12: {
                ContainerGroup item = (ContainerGroup) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.group;
            }

            case 13: {
                ContainerAccount item = (ContainerAccount) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                return item.accountName;
            }

            case 15: {
                ShareRecipient item = (ShareRecipient) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Serialises the whole recipient with JsonSerializer into a JSON string.
                String serialized = new JsonSerializer().toJson(item);
                Intrinsics.checkNotNullExpressionValue(serialized, "toJson(...)");
                return serialized;
            }

            // Any type other than 0–13 and 15 lands here. Field lines are "key: value", in the map's
            // insertion order.
            default: {
                AutofillDataCollection collection = (AutofillDataCollection) obj;
                Intrinsics.checkNotNullParameter(collection, "autofillDataCollection");
                Map fields = collection.getHintDataMap();
                ArrayList arrayList = new ArrayList(fields.size());
                for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                    Object key = entry.getKey();
                    String str = ((SaveEntry) entry.getValue()).value();
                    // For example, key "username" with value "ann" becomes "username: ann". The
                    // entries are then joined with ", ".
                    arrayList.add(key + ": " + str);
                }
                return LogFormatter.build(new StringBuilder("\n"), collection.getTitle(), ": ", String.join(", ", arrayList));
            }
        }
    }
}
