/*
 * One Rx subscriber serving three callers, chosen by which constructor set kind and interpreted by
 * casting target in each callback. Kind 0 serves a share-creation service: completion posts a
 * shares-refresh event and stops the service, and errors are logged and toasted. Kind 1 serves an
 * identities fragment: each emitted list is diffed into its adapter, and an error marks the
 * fragment as having no items. Kind 2 serves a form-fill request: each emitted list of item data
 * rows is grouped into script-side items and handed to the bridge's script engine to build fill
 * data for the page form. Errors for kinds 1 and 2 also pass to the superclass handler.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.sync.CreateShareService;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormType;
import com.dalmetix.android.ui.securebrowser.core.model.JsSecureItem;
import com.dalmetix.android.ui.share.event.SharesRefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeSubscriber extends ContextSubscriber {
    /**
     * Fixed by the constructor used (0, 1 or 2), and every callback casts target to the type that
     * matches this value.
     */
    public final int kind;
    public final Object target;

    /**
     * The service doubles as the Context given to the superclass, which kind 0 later uses to show
     * toasts.
     */
    public MultiTypeSubscriber(final CreateShareService target) {
        super(target);
        this.kind = 0;
        this.target = target;
    }

    public MultiTypeSubscriber(IdentitiesFragment target, Context context) {
        super(context);
        this.kind = 1;
        this.target = target;
    }

    public MultiTypeSubscriber(Context context, FormFillRequest target) {
        super(context);
        this.kind = 2;
        this.target = target;
    }

    @Override
    public void onComplete() {
        // Only kind 0 reacts to completion; the other kinds return without doing anything.
        switch (this.kind){
            case 0: CreateShareService target = (CreateShareService) this.target;
                AppEventBus bus = target.shareHandler;
                // With no bus, the method throws instead of posting, so stopSelf is never reached.
                if (bus == null) {
                    Intrinsics.e0("bus");
                    throw null;
                } else {
                    // The refresh event is posted before the service stops itself.
                    bus.post(new SharesRefreshEvent());
                    target.stopSelf();
                }
            default: return;
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        switch(this.kind){
            // Kind 0 does not call the superclass handler; it logs the error and shows the message
            // as a long toast (1 is Toast.LENGTH_LONG), and a null message shows no toast.
            case 0: Logger2.logError(throwable);
                if(throwable.getMessage() != null) {
                    final String message = throwable.getMessage();
                    Toast.makeText(this.context, message, 1).show();
                }
                return;
            case 1: super.onError(throwable);
                // After the superclass handles the error, the fragment is told it has no items.
                IdentitiesFragment.setHasItems((IdentitiesFragment)this.target, false);
                return;
            default: super.onError(throwable);
                return;
        }
    }

    @Override
    public final void onNext(final Object object) {
        Object target = this.target;
        switch (this.kind) {
            // Kind 0 ignores emitted values; only completion and errors matter to it.
            case 0: break;
            case 1: final List list = (List)object;
                final IdentitiesFragment identitiesFragment = (IdentitiesFragment)target;
                // The adapter state is reset before the new list replaces the old one.
                identitiesFragment.adapter.state.reset();
                final IdentitiesAdapter adapter = identitiesFragment.adapter;
                final List oldList = adapter.items;
                Intrinsics.o(oldList, "oldList");
                Intrinsics.o(list, "newList");
                // The diff is computed against the old items before they are replaced, and
                // dispatched only after adapter.items holds the new list, so the change
                // notifications match the contents the adapter now reports.
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceDiffCallback(oldList, list, 1));
                adapter.items = list;
                diffResult.dispatchUpdatesTo(adapter);
                // XOR with true negates, so this passes true exactly when the new list has
                // entries.
                IdentitiesFragment.setHasItems(identitiesFragment, list.isEmpty() ^ true);
                return;
            // Kind 2 expects a list of SecureItemData rows and skips rows whose secure item is
            // null.
            default: final List dataList = (List)object;
                final ArrayList jsItems = new ArrayList();
                // Groups the data rows by secure item, collecting identifier/value pairs.
                for (Object element : dataList) {
                    final SecureItemData secureItemData = (SecureItemData) element;
                    final SecureItem secureItem = secureItemData.getSecureItem();
                    if (secureItem == null) {
                        continue;
                    }
                    JsSecureItem existing = null;

                    // A linear search by secure item id, so several rows for one item merge into a
                    // single JsSecureItem.
                    for (Object next : jsItems) {
                        if (((JsSecureItem) next).secureItem.getId().equals(secureItem.getId())) {
                            existing = (JsSecureItem) next;
                            break;
                        }
                    }

                    HashMap<String, String> hashMap;
                    if (existing == null) {
                        hashMap = new HashMap<>();
                    } else {
                        // The existing item's map is reused and extended in place rather than
                        // replaced.
                        hashMap = existing.getData();
                    }
                    final String identifier = secureItemData.getIdentifier();
                    hashMap.put(identifier, secureItemData.getValue());
                    // An "email" row also sets "username". For example, rows (id 7, email, a@b)
                    // and (id 7, password, x) give one item with {email: a@b, username: a@b,
                    // password: x}. If a "username" row for the same item comes later, it
                    // overwrites this copy.
                    if (identifier.equals("email")) {
                        hashMap.put("username", hashMap.get("email"));
                    }
                    final JsSecureItem jsSecureItem = (existing == null ? new JsSecureItem(secureItem) : existing);

                    jsSecureItem.setData(hashMap);
                    // A merged item is already in jsItems, so only newly created items are
                    // appended.
                    if (existing != null) {
                        continue;
                    }
                    jsItems.add(jsSecureItem);
                }
                final FormFillRequest formFillRequest = (FormFillRequest) target;
                final SecureBrowserJsBridge bridge = (SecureBrowserJsBridge) formFillRequest.bridge;
                final ArrayList items = new ArrayList<>(jsItems);
                // With no items, no script is evaluated and the bridge's multiStepItem is left
                // untouched.
                if(!items.isEmpty()){
                    SecureItem siteItem = null;
                    SecureItem multiStepItem = null;
                    JsFormType jsFormType = JsFormType.LOGIN_FORM;

                    // Only login forms look for a website item; other form types keep siteItem
                    // null.
                    if (bridge.formType == jsFormType) {
                        for (Object next : items) {
                            JsSecureItem matchingEntity = (JsSecureItem) next;
                            if (matchingEntity == null) {
                                continue;
                            }
                            SecureItem candidate = matchingEntity.secureItem;
                            if (candidate == null || ItemType.from(candidate.getType()) != ItemType.Website
                                    || candidate.getSite() == null) {
                                continue;
                            }
                            // Only the first website item is considered; it is a multi-step login only for "PV" items.
                            siteItem = candidate;
                            if (bridge.multiStepEnabled && candidate.getSecureItemTypeName().equals("PV")) {
                                multiStepItem = candidate;
                            }
                            break;
                        }
                    }

                    // siteLogin needs a login form and a website item with a site. multiStepLogin
                    // additionally needs multi-step enabled and a "PV" type name on that same
                    // item.
                    boolean siteLogin = (bridge.formType == jsFormType && siteItem != null);
                    boolean multiStepLogin = siteLogin && multiStepItem != null;
                    Logger2.logMessage("siteLogin: " + siteLogin + ", multiStepLogin: " + multiStepLogin);
                    // Cleared whenever this request is not multi-step, so an item from an earlier
                    // fill does not stay set.
                    bridge.multiStepItem = multiStepLogin ? multiStepItem : null;
                    final String formInfo = bridge.formInfo;
                    final String json = bridge.userRepository.toJson(items);
                    String extra;
                    // Without includeExtra, an empty string is passed as the last script argument.
                    if (formFillRequest.includeExtra) {
                        extra = bridge.extraData;
                    } else {
                        extra = "";
                    }
                    // The callback receives siteLogin and the chosen site item so the script's
                    // result can be handled for that login.
                    final BrowserLoginCallback browserLoginCallback = new BrowserLoginCallback(bridge, siteLogin, siteItem);
                    final ScriptEngine runner = bridge.bridge;
                    // All four arguments go to the script as strings in this order: form info, the
                    // items as JSON, "true" or "false", and the extra data.
                    runner.evaluate(runner.view, browserLoginCallback, "TreeTypeDetector.generateFillDataMessageObject", new Object[] { formInfo, json, String.valueOf(siteLogin), extra });

                }
                break;
        }
    }
}
