/*
 * Reacts to the result of an AsyncLoader lookup started from a form in the secure browser, and
 * shows the matching popup on the SecureBrowserFragment reached through
 * webView.browserStatusListener. The constructor used fixes mode: the one taking a String formType
 * sets 1, the one taking a JsFormType sets 0, and onSuccess and onError branch on it. In mode 1
 * the result is an Optional<SecureItem>: a stored item leads to the update-existing-account popup,
 * and none leads to a new SaveLoginView. In mode 0 the result is an Optional<List<SecureItem>>,
 * and the JsFormType picks between the items picker, the add-account popup, a credential fetch,
 * the update-password popup or a keyboard toggle.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormType;
import com.dalmetix.android.ui.securebrowser.view.SaveLoginView;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;
import com.dalmetix.android.ui.securebrowser.view.UpdatePasswordView;

import java.util.Collections;
import java.util.List;

public final class FormCallback extends AsyncLoader {

    public final String fieldName;
    /**
     * Holds a String in mode 1 and a JsFormType in mode 0, and onSuccess casts it to match.
     */
    public final Object formType;
    /**
     * Set only by the constructor, 0 or 1; it chooses the branch in onError and onSuccess.
     */
    public final int mode;
    public final String url;
    public final SecureBrowserWebView webView;


    /**
     * Mode 1: onSuccess must then receive an Optional<SecureItem>. In the save-login branch these
     * strings become the view's username (url), password (fieldName) and url (formType).
     */
    public FormCallback(final SecureBrowserWebView webView, Context context, final String url, final String fieldName, final String formType) {
        super(context, 0);
        mode = 1;
        this.webView = webView;
        this.url = url;
        this.fieldName = fieldName;
        this.formType = formType;
    }

    /**
     * Mode 0: onSuccess must then receive an Optional<List<SecureItem>>, and the switch on
     * formType decides what is shown.
     */
    public FormCallback(final SecureBrowserWebView webView, Context context, String url, final JsFormType formType, final String fieldName) {
        super(context, 0);
        mode = 0;
        this.webView = webView;
        this.url = url;
        this.formType = formType;
        this.fieldName = fieldName;
    }

    @Override
    public void onError(final Throwable t) {
        // Both modes run the base error handling, and mode 0 then also toggles the keyboard on the
        // fragment.
        switch (mode) {
            case 0:
                super.onError(t);
                ((SecureBrowserFragment) webView.browserStatusListener).toggleKeyboard();
                break;
            case 1:
                super.onError(t);
                break;
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // Mode 0 breaks out to the form-type handling below, while every path of mode 1 returns
        // inside this switch.
        switch (mode) {
            case 0:
                break;
            case 1:

                final Optional<SecureItem> optional = (Optional<SecureItem>) o;
                // Once the loader has no context, mode 1 shows nothing.
                if (this.context != null) {
                    // A stored match means the login already exists, so the update popup is
                    // offered for that single item.
                    if (optional.isPresent()) {
                        ((SecureBrowserFragment) webView.browserStatusListener).showUpdateExistingAccountPopup(url, fieldName, Collections.singletonList(optional.get()));
                        return;
                    }

                    final SecureBrowserFragment secureBrowserFragment = (SecureBrowserFragment) webView.browserStatusListener;
                    Logger2.debug("showSaveLoginPopup");
                    // Skips when a save-login popup is already showing, so repeated form events
                    // don't stack popups, and when the fragment has no context.
                    if (!secureBrowserFragment.isSaveLoginPopupShowing() && secureBrowserFragment.getContext() != null) {
                        final Context context = secureBrowserFragment.getContext();
                        final String title = secureBrowserFragment.getDecryptedUrl();
                        secureBrowserFragment.saveLoginView = new SaveLoginView(context, 0);
                        // The suggested name is the fragment's decrypted URL.
                        secureBrowserFragment.saveLoginView.initialName = title;
                        secureBrowserFragment.saveLoginView.url = (String) formType;
                        secureBrowserFragment.saveLoginView.username = url;
                        secureBrowserFragment.saveLoginView.password = fieldName;
                        secureBrowserFragment.saveLoginView.initViews();
                        // The No button gets a PopupClickListener with code 3 before the view is
                        // shown.
                        secureBrowserFragment.saveLoginView.findViewById(R.id.vw_sl_btn_no).setOnClickListener(new PopupClickListener(secureBrowserFragment, 3));

                        secureBrowserFragment.showPopupView(secureBrowserFragment.saveLoginView);
                        return;
                    }
                }
                return;
        }

        final Optional<List<SecureItem>> items = (Optional<List<SecureItem>>) o;
        // A null window token means the web view is not attached to a window, so no popup is
        // attempted.
        if (webView.getWindowToken() == null) {
            return;
        }
        // True only when url equals the type string of Website items.
        final boolean isWebsite = url != null && url.equals(ItemType.toType(ItemType.Website));
        switch ((JsFormType) formType) {
            case LOGIN_FORM:
                // Matches are offered in the items picker, each wrapped in a SecureItemIdentityKey
                // with a null second argument.
                if (items.isPresent() && !items.get().isEmpty()) {
                    ((SecureBrowserFragment) webView.browserStatusListener).showSecureItemsPopup(Lists.transform(items.get(), item -> new SecureItemIdentityKey(item, null)), true, false);
                    return;
                }

                // With no matches, a Website-type url opens the add-account popup; otherwise
                // credentials are fetched, but only when url and fieldName are both set.
                if (isWebsite) {
                    ((SecureBrowserFragment) webView.browserStatusListener).showAddAccountPopup();
                    return;
                }

                if (url == null || fieldName == null) {
                    return;
                }

                SecureBrowserWebView.fetchAndLoadCredentials(webView, fieldName, url);
                return;

            case SIGN_UP_FORM:
                // Sign-up forms ignore the found items and follow the same path as a login form
                // with no matches.
                if (isWebsite) {
                    ((SecureBrowserFragment) webView.browserStatusListener).showAddAccountPopup();
                    return;
                }

                if (url == null || fieldName == null) {
                    return;
                }

                SecureBrowserWebView.fetchAndLoadCredentials(webView, fieldName, url);
                return;

            case UNKNOWN_FORM:
                // Unknown forms skip the add-account check and go straight to the credential
                // fetch.
                if (url == null || fieldName == null) {
                    return;
                }

                SecureBrowserWebView.fetchAndLoadCredentials(webView, fieldName, url);
                return;

            case PASSWORD_CHANGED_FORM:
                // A password change needs a field name and at least one matching item.
                if (fieldName == null || !items.isPresent() || items.get().isEmpty()) {
                    return;
                }

                int fieldIndex;
                // Maps the field name to an index; any other name gives -1, which falls to the
                // default and shows nothing.
                switch (fieldName) {
                    case "newPassword":
                        fieldIndex = 0;
                        break;
                    case "oldPassword":
                        fieldIndex = 1;
                        break;
                    case "reEnterPassword":
                        fieldIndex = 2;
                        break;
                    case "password":
                        fieldIndex = 3;
                        break;
                    default:
                        fieldIndex = -1;
                        break;
                }
                switch (fieldIndex) {
                    // New, repeated and plain password fields open the update-password popup for
                    // all matches, e.g. "reEnterPassword" gives index 2 and lands here.
                    case 0:
                    case 2:
                    case 3:
                        final SecureBrowserFragment fragment = (SecureBrowserFragment) webView.browserStatusListener;
                        final List<SecureItem> list = items.get();
                        Logger2.debug("showUpdatePasswordPopup");
                        // No update-password popup is built while the update-existing-account
                        // popup is showing.
                        if (fragment.isUpdateExistingAccountPopupShowing()) {
                            return;
                        }
                        fragment.updatePasswordView = new UpdatePasswordView(fragment.getContext(), list);
                        // The No button gets a PopupClickListener with code 1.
                        fragment.updatePasswordView.findViewById(R.id.vw_up_btn_no).setOnClickListener(new PopupClickListener(fragment, 1));
                        fragment.showPopupView(fragment.updatePasswordView);
                        return;
                    // The old-password field opens the items picker instead, with the third flag
                    // true where a login form passes false.
                    case 1:
                        ((SecureBrowserFragment) webView.browserStatusListener).showSecureItemsPopup(Lists.transform(items.get(), item -> new SecureItemIdentityKey(item, null)), true, true);
                        return;
                    default:
                        return;
                }

            // Any other form type only toggles the keyboard.
            default:
                ((SecureBrowserFragment) webView.browserStatusListener).toggleKeyboard();
                return;
        }
    }
}
