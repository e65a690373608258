package unnamed;

import android.webkit.JavascriptInterface;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.securebrowser.core.model.JsChangePassword;
import com.dalmetix.android.ui.securebrowser.core.model.JsChangePasswordResult;
import com.dalmetix.android.ui.securebrowser.core.model.JsFieldTypeForKnownPath;
import com.dalmetix.android.ui.securebrowser.core.model.JsFillDataExecute;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormRecord;
import com.dalmetix.android.ui.securebrowser.core.model.JsMessage;
import com.dalmetix.android.ui.securebrowser.core.model.JsResponse;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

/**
 * The page script's way back to the app ("AndroidJS" in the page): each message it posts (a
 * JsResponse) is logged with its secrets masked, kept as the bridge's last message and handled on
 * the web view's thread. A focused field of a form (its pageRecord: the field's type, the form's
 * type and record) offers the site's logins, or a new account where the site has none; the page's
 * fill confirmation lets it fill; a submitted form (its pageRecord: a JsChangePassword whose
 * result is a login or a password change) offers to save the login, or to update the saved login
 * of that user name.
 */
public final class AutoFillJsInterface {
    public final SecureBrowserJsBridge autoFillProvider;
    private final Gson gson = new Gson();

    public AutoFillJsInterface(SecureBrowserJsBridge autoFillProvider) {
        this.autoFillProvider = autoFillProvider;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Logger2.debug("message from js: " + SecureBrowserJsBridge.hidePasswords(message));
        autoFillProvider.lastMessage = message;
        autoFillProvider.webView.post(() -> onMessage(gson.fromJson(message, JsResponse.class)));
    }

    private void onMessage(JsResponse response) {
        SecureBrowserJsBridge bridge = autoFillProvider;
        SecureBrowserWebView webView = bridge.webView;
        JsMessage message = response.getMessage();
        if (message == null) {
            return;
        }
        switch (JsEnumSwitchMap.$SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsMessage[message.ordinal()]) {
            case 1:
            case 2:
                // A page opened for an item fills its login form at once.
                if (bridge.currentItem != null) {
                    bridge.loadSecureItems(new SecureItemIdentityKey(bridge.currentItem, null), true);
                }
                return;
            case 3:
                bridge.sendToJs(gson.toJson(new JsFillDataExecute()));
                return;
            case 4:
            case 5: {
                JsFieldTypeForKnownPath field = gson.fromJson(response.getPageRecord(), JsFieldTypeForKnownPath.class);
                bridge.formInfo = gson.toJson(field.getFormRecord());
                bridge.formType = field.getFormType();
                bridge.multiStepEnabled = gson.fromJson(bridge.formInfo, JsFormRecord.class).isMultiStep();
                webView.autoFillForm(field.getFormType(), field.getFieldType(), ItemType.toType(ItemType.Website));
                return;
            }
            default: {
                JsChangePasswordResult result = message != JsMessage.JS_FORM_SUBMIT ? null
                        : gson.fromJson(response.getPageRecord(), JsChangePassword.class).getResult();
                if (result == null || result.getType() == null || result.getUsername() == null) {
                    return;
                }
                // A changed password replaces the saved one; a login is saved or updated.
                String password;
                switch (JsEnumSwitchMap.$SwitchMap$com$dalmetix$android$ui$securebrowser$core$model$JsChangePasswordType[result.getType().ordinal()]) {
                    case 1:
                        password = result.getNewPassword();
                        break;
                    case 3:
                        password = result.getPassword();
                        break;
                    default:
                        return;
                }
                String url = result.getUrl() != null ? result.getUrl() : response.getUrl();
                Flowable.fromCallable(() -> Optional.fromNullable(savedLogin(url, result.getUsername())))
                        .subscribeOn(BackgroundSchedulers.io)
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new FormCallback(webView, webView.getContext(), result.getUsername(), password, url));
            }
        }
    }

    /** The site's saved login of that user name, or null. */
    private static SecureItem savedLogin(String url, String username) throws Exception {
        SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
        SecureItemDataDao data = new SecureItemDataDao(helper);
        List<SecureItem> items = new SecureItemLookup(helper).findByUrl(url);
        for (SecureItem item : items == null ? Collections.<SecureItem>emptyList() : items) {
            SecureItemData name = data.findByItemAndIdentifier(item.getId(), "username");
            if (name != null && username.equals(name.getValue())) {
                return item;
            }
        }
        return null;
    }
}
