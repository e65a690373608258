/*
 * Two-argument function whose behaviour depends on the mode given at construction. In mode 0 it is
 * a search predicate: it builds a match text for a recycle-bin item and returns whether that text
 * contains the query, using StringUtils2.contains. In every other mode it is one step of a fold
 * over coroutine context elements. It adds one to the running count for each element that matches
 * the collector's stored context and returns Integer.MIN_VALUE on a mismatch. For the job element
 * it walks up the parent chain and throws when the emission comes from another coroutine.
 */
package unnamed;

import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.v6.model.ItemTypeV6;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FilterOrCollectorFunction implements BinaryFunction {

    /**
     * 0 means the recycle-bin filter; any other value means the flow context check, and source is
     * cast to match.
     */
    public final int mode;
    public final Object source;

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0:
                RecycleBinItemModel item = (RecycleBinItemModel) a;
                CharSequence charSequence = (CharSequence) b;
                Intrinsics.checkNotNullParameter(item, "item");
                String name = null;
                // Legacy items match on their lowercased name, or on their lowercased type string
                // when the name is null.
                if (item instanceof RecycleBinItemModel2) {
                    RecoverSecureItem recoverSecureItem = ((RecycleBinItemModel2) item).item;
                    String name2 = recoverSecureItem.getName();
                    if (name2 != null) {
                        name = name2.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                    } else {
                        String secureItemType = recoverSecureItem.getSecureItemType();
                        Intrinsics.checkNotNullExpressionValue(secureItemType, "getSecureItemType(...)");
                        name = secureItemType.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                    }
                } else if (item instanceof RecycleBinItem) {
                    // V6 items match on the decrypted name, or "" if absent, joined to a type
                    // label; this text is not lowercased here.
                    SecureItemV6 item2 = ((RecycleBinItem) item).secureItem;
                    DecryptedContent decryptedContent = item2.decryptedContent;
                    String name2;
                    if (decryptedContent == null || (name2 = decryptedContent.getName()) == null) {
                        name2 = "";
                    }
                    ItemTypeV6 type = item2.type;
                    // Falls back to the raw type when no display name is available
                    Object typeLabel = type;
                    ItemType itemType = DomainRuleMapper.toItemType(type);
                    if (itemType != null) {
                        String string = ((RecycleBinFragment) source).requireContext().getString(itemType.getNameId());
                        if (string != null) {
                            typeLabel = string;
                        }
                    }
                    // For example, a name "Bank" with a localized label "Card" gives "BankCard";
                    // with no mapped item type the raw type's string form is appended instead.
                    name = name2 + typeLabel;
                } else {
                    // Any other item subtype is rejected rather than silently left unmatched.
                    throw new NoWhenBranchMatchedException();
                }
                return Boolean.valueOf(StringUtils2.contains(name, String.valueOf(charSequence), true));
            default:
                // a is the count accumulated so far and b is the next element of the emitting
                // coroutine's context.
                int intValue = (Integer) a;
                CoroutineContext.Element element = (CoroutineContext.Element) b;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectedElement = ((SafeCollector) source).collectContext.get(key);
                // The job is checked by ancestry rather than identity, because an emission may run
                // inside a scope coroutine nested under the collector's job.
                if (key == Job.Key) {
                    Job expectedJob = (Job) collectedElement;
                    Job currentJob = (Job) element;
                    // Walks up the parent chain until the collector's job or a job without a known parent
                    while (true) {
                        Job parentJob = null;
                        if (currentJob == null) {
                            currentJob = null;
                            break;
                        }
                        // The walk stops at the expected job, at a job that is not a
                        // ScopeCoroutine, or at a null parent link.
                        if (currentJob == expectedJob || !(currentJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        ScopeCoroutine childCoroutine = (ScopeCoroutine) currentJob;
                        ChildHandle parentLink = childCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentLink != null) {
                            // A scope coroutine without a parent handle yields null here, which
                            // ends the walk on the next pass.
                            parentJob = parentLink.getParent();
                        }
                        currentJob = parentJob;
                    }
                    // For example, a ScopeCoroutine whose parent handle points to the expected job
                    // moves one step, matches, and adds one; a plain job that differs never
                    // matches and throws.
                    if (currentJob == expectedJob) {
                        // If the expected job is null and the walk also ends at null, the count is
                        // returned unchanged below.
                        if (expectedJob != null) {
                            return Integer.valueOf(intValue + 1);
                        }
                    } else {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + currentJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                } else {
                    // For any other key, the element must be the very same instance stored in the
                    // collector's context, or the fold yields Integer.MIN_VALUE.
                    return element != collectedElement ? Integer.MIN_VALUE : Integer.valueOf(intValue + 1);
                }
                return Integer.valueOf(intValue);
        }
    }

    /**
     * The source object comes first and the mode second; the source must be a RecycleBinFragment
     * for mode 0 and a SafeCollector otherwise.
     */
    public FilterOrCollectorFunction(Object a, int i) {
        this.mode = i;
        this.source = a;
    }
}
