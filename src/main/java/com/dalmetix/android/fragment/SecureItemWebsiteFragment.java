/*
 * Edits a website item. inflateView builds the binding, onViewCreated attaches listeners,
 * populateFields fills the inputs from a SecureItem and its properties, and applyToItem writes
 * them back. The binding exists only between inflateView and onDestroyView, and each method that
 * uses it checks that it is non-null. The linked Android app goes through populateAndroidApp,
 * which is fed either by stored properties or by an AppChooserDialog.AppChosenEvent from the
 * chooser that onClickAppEdit opens; for an item that has an id, it also writes the package row to
 * the database on an io thread. customFields is loaded from the decrypted v6 content, drawn by
 * rebuildCustomFields and serialized in applyToItem, and a scanned otpauth QR code fills the 2FA
 * field.
 */
package com.dalmetix.android.fragment;

import unnamed.ErrorLogger;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;
import unnamed.SiteRepository;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SecureItemData;
import java.util.Collections;
import io.reactivex.schedulers.Schedulers;
import androidx.fragment.app.DialogFragment;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.barcode.BarcodeDetectedEvent;
import com.dalmetix.android.ui.dialog.AppChooserDialog;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.model.CustomField;
import com.dalmetix.android.v6.model.CustomFieldType;
import com.dalmetix.android.v6.model.DecryptedContent;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.AppView;
import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView;
import com.dalmetix.android.widget.custom_field.EditCustomFieldView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbstractKeyPair;
import unnamed.ActivityResultHandler;
import unnamed.AppChooserContract;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.AuthV6Store;
import unnamed.AuthV6StoreImpl;
import kotlin.collections.CollectionsKt;
import unnamed.CompoundDrawableTouchListener;
import unnamed.CustomFieldChangeListener;
import unnamed.CustomFieldCheckedListener;
import unnamed.CustomFieldClickListener;
import unnamed.DigitChangeHandler;
import unnamed.EventBus;
import unnamed.Intrinsics;
import unnamed.JsonSerializer;
import unnamed.LabeledEditTextBinding;
import unnamed.LabeledFieldBinding;
import unnamed.ProgressDialogFragment;
import unnamed.SecureItemWebsiteBinding;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 0)
public final class SecureItemWebsiteFragment extends SecureItemBaseFragment {
    /**
     * Set by inflateView and set back to null in onDestroyView. Every access goes through
     * checkNotNull, so using it while no view exists throws instead of acting on stale views.
     */
    public SecureItemWebsiteBinding binding;
    /**
     * Package of the linked Android app. populateAndroidApp sets it before any lookup, so it keeps
     * the value even when the app's label cannot be found, and applyToItem stores it as
     * android_package_name.
     */
    public String packageName;
    /**
     * Working list of the item's custom fields: loadCustomFields replaces it, rebuildCustomFields
     * draws one view per entry, and applyToItem saves it as JSON.
     */
    public ArrayList<CustomField> customFields = new ArrayList<>();
    public final ActivityResultLauncher appChooserLauncher;

    public SecureItemWebsiteFragment() {
        // Registered in the constructor because androidx accepts registerForActivityResult only
        // before the fragment is created; registering later throws.
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new AppChooserContract(), new ActivityResultHandler(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.appChooserLauncher = registerForActivityResult2;
    }

    @Override
    public final boolean validate() {
        // Both errors are cleared first, so a message from an earlier failed attempt does not stay
        // once the field is filled.
        Intrinsics.checkNotNull(this.binding);
        this.binding.url.setError(null);
        Intrinsics.checkNotNull(this.binding);
        this.binding.nameSection.input.setError(null);
        // The URL is required only when v6 auth is off; with it on, an empty URL passes. The first
        // empty required field ends the check, so when both are empty only the URL shows an error.
        if (!((AuthV6StoreImpl) this.authV6Store).isAuthEnabled()) {
            Intrinsics.checkNotNull(this.binding);
            CharSequence status = this.binding.url.getText();
            Intrinsics.checkNotNullExpressionValue(status, "getText(...)");
            if (status.length() == 0) {
                Intrinsics.checkNotNull(this.binding);
                this.binding.url.setError(getString(R.string.RequiredField));
                return false;
            }
        }
        Intrinsics.checkNotNull(this.binding);
        CharSequence status2 = this.binding.nameSection.input.getText();
        Intrinsics.checkNotNullExpressionValue(status2, "getText(...)");
        // The name is always required, and the base class checks run only after both local checks
        // pass.
        if (status2.length() == 0) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.nameSection.input.setError(getString(R.string.RequiredField));
            return false;
        }
        return super.validate();
    }

    /**
     * Shows a progress dialog only when none with the same tag is showing, so repeated taps do not
     * stack dialogs.
     */
    public final void onClickAppEdit() {
        FragmentActivity activity = requireActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        getContext();
        String loadingText = getString(R.string.Loading);
        if (supportFragmentManager.findFragmentByTag("tagDialogProgress") == null) {
            String message = loadingText.toString();
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("keyMessage", message);
            progressDialog.setArguments(arguments);
            progressDialog.showAllowingStateLoss(supportFragmentManager, "tagDialogProgress");
        }
        // The launchable apps are listed off the main thread; then the progress gives way to the
        // chooser. The activity is taken here, as the fragment may be detached by then (the screen
        // left), and then no chooser is shown.
        Context context = requireContext();
        addDisposable(Schedulers.io().scheduleDirect(() -> {
            PackageManager packageManager = context.getPackageManager();
            List<AppChooserDialog.AppInfo> apps = new ArrayList<>();
            // Lists every activity that answers a MAIN/LAUNCHER intent, so an app with several
            // launcher activities appears once for each of them.
            for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
                apps.add(new AppChooserDialog.AppInfo(info.loadLabel(packageManager).toString(), info.loadIcon(packageManager), info.activityInfo.packageName));
            }
            // Sorted by label ignoring case, so "alpha" comes before "Beta".
            Collections.sort(apps, (first, second) -> first.label.compareToIgnoreCase(second.label));
            activity.runOnUiThread(() -> {
                // Returns without a chooser if the fragment was removed while the list was being
                // built; the progress dialog is then left as it is.
                if (!isAdded()) {
                    return;
                }
                // The dialog is found again by tag rather than held, so one that is already gone
                // is skipped.
                DialogFragment progress = (DialogFragment) supportFragmentManager.findFragmentByTag("tagDialogProgress");
                if (progress != null) {
                    progress.dismissAllowingStateLoss();
                }
                new AppChooserDialog().showChooser(context, apps, AppChooserDialog.Type.ALL);
            });
        }));
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Website;
    }

    @Override
    public final Integer getSecondaryLabelRes() {
        return null;
    }

    @Override
    public final void disableFields() {
        // Only the URL, name, username and 2FA inputs are disabled here.
        Intrinsics.checkNotNull(this.binding);
        this.binding.url.setEnabled(false);
        Intrinsics.checkNotNull(this.binding);
        this.binding.nameSection.input.setEnabled(false);
        Intrinsics.checkNotNull(this.binding);
        ((UsernameAutocompleteView) this.binding.usernameSection.input).setEnabled(false);
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setEnabled(false);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // inflated is set first, so it is true even when a missing view throws below.
        inflated = true;
        View root = inflater.inflate(R.layout.fragment_secure_item_website, container, false);
        // missingId holds the top-level id looked up last, so the single throw at the end names
        // the first top-level view not found. For example, if fr_siwb_url is absent, missingId is
        // R.id.fr_siwb_url when the chain falls through.
        int missingId = R.id.fr_siwb_2fa;
        View twoFactorView = ViewBindings.findChildViewById(root, R.id.fr_siwb_2fa);
        if (twoFactorView != null) {
            // Views inside the 2FA, name and username includes are looked up in their include root
            // and throw at once with their own id, since missingId names only top-level views.
            EditText twoFactorInput = (EditText) ViewBindings.findChildViewById(twoFactorView, R.id.fr_si_2fa_text);
            if (twoFactorInput == null) {
                String message = "Missing required view with ID: "
                        .concat(twoFactorView.getResources().getResourceName(R.id.fr_si_2fa_text));
                throw new NullPointerException(message);
            }
            AppLabelInputLayout twoFactorLayout = (AppLabelInputLayout) twoFactorView;
            LabeledEditTextBinding twoFactorSection = new LabeledEditTextBinding(twoFactorLayout, twoFactorInput, 0);
            missingId = R.id.fr_siwb_app_logo;
            ImageView appLogo = (ImageView) ViewBindings.findChildViewById(root, R.id.fr_siwb_app_logo);
            if (appLogo != null) {
                missingId = R.id.fr_siwb_app_name;
                AppView appName = (AppView) ViewBindings.findChildViewById(root, R.id.fr_siwb_app_name);
                if (appName != null) {
                    missingId = R.id.fr_siwb_app_view;
                    AppLabelInputLayout appSection = (AppLabelInputLayout) ViewBindings.findChildViewById(root,
                            R.id.fr_siwb_app_view);
                    if (appSection != null) {
                        missingId = R.id.fr_siwb_bt_add_custom_field;
                        Button addCustomFieldButton = (Button) ViewBindings.findChildViewById(root, R.id.fr_siwb_bt_add_custom_field);
                        if (addCustomFieldButton != null) {
                            missingId = R.id.fr_siwb_custom_fields;
                            LinearLayout customFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(root,
                                    R.id.fr_siwb_custom_fields);
                            if (customFieldsContainer != null) {
                                missingId = R.id.fr_siwb_name;
                                View nameView = ViewBindings.findChildViewById(root, R.id.fr_siwb_name);
                                if (nameView != null) {
                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(nameView, R.id.fr_si_name);
                                    if (nameInput == null) {
                                        String message = "Missing required view with ID: "
                                                .concat(nameView.getResources().getResourceName(R.id.fr_si_name));
                                        throw new NullPointerException(message);
                                    }
                                    AppLabelInputLayout nameLayout = (AppLabelInputLayout) nameView;
                                    LabeledEditTextBinding nameSection = new LabeledEditTextBinding(nameLayout, nameInput, 1);
                                    missingId = R.id.fr_siwb_url;
                                    EditText url = (EditText) ViewBindings.findChildViewById(root, R.id.fr_siwb_url);
                                    if (url != null) {
                                        missingId = R.id.fr_siwb_username;
                                        View usernameView = ViewBindings.findChildViewById(root, R.id.fr_siwb_username);
                                        if (usernameView != null) {
                                            UsernameAutocompleteView usernameInput = (UsernameAutocompleteView) ViewBindings.findChildViewById(usernameView,
                                                    R.id.fr_si_username);
                                            if (usernameInput == null) {
                                                String message = "Missing required view with ID: "
                                                        .concat(usernameView.getResources()
                                                        .getResourceName(R.id.fr_si_username));
                                                throw new NullPointerException(message);
                                            }
                                            AppLabelInputLayout usernameLayout = (AppLabelInputLayout) usernameView;
                                            LabeledFieldBinding usernameSection = new LabeledFieldBinding(usernameLayout, usernameInput, 1);
                                            // The root must be a LinearLayout; the binding keeps
                                            // it together with every child found above.
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            this.binding = new SecureItemWebsiteBinding(rootLayout, twoFactorSection, appLogo, appName,
                                                    appSection, addCustomFieldButton, customFieldsContainer, nameSection, url, usernameSection);
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppServiceLocator component = AppComponentHolder.getComponent();
        // authV6Store must be set here, before onViewCreated and validate cast it to
        // AuthV6StoreImpl; any other implementation would make those casts throw
        // ClassCastException.
        authV6Store = (AuthV6Store) component.authV6StoreProvider.get();
        // The @Subscribe methods below receive events only while this fragment is registered on a
        // bus.
        eventBus = org.greenrobot.eventbus.EventBus.getDefault();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed stops the fragment from holding the old
        // view tree; no binding-using method may run after this.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Intrinsics.checkNotNull(this.binding);
        // Losing focus on the URL field starts a site lookup through UrlFocusListener.
        this.binding.url.setOnFocusChangeListener(new UrlFocusListener(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.appSection.setOnClickListener(new CustomFieldClickListener(this, 0));
        Intrinsics.checkNotNull(this.binding);
        this.binding.appName.setOnClickListener(new CustomFieldClickListener(this, 1));
        if (((AuthV6StoreImpl) this.authV6Store).isAuthEnabled()) {
            Intrinsics.checkNotNull(this.binding);
            // 0 is View.VISIBLE. The add-field button is shown, and given its click listener, only
            // when v6 auth is on; otherwise it keeps its layout visibility.
            this.binding.addCustomFieldButton.setVisibility(0);
            Intrinsics.checkNotNull(this.binding);
            this.binding.addCustomFieldButton.setOnClickListener(new CustomFieldClickListener(this, 2));
        }
    }

    @Override
    public final void rebuildCustomFields() {
        super.rebuildCustomFields();
        Intrinsics.checkNotNull(this.binding);
        // Rebuilds from scratch: all old views are removed, so this can run after any change to
        // customFields without duplicating rows.
        this.binding.customFieldsContainer.removeAllViews();
        if (this.customFields.isEmpty()) {
            Intrinsics.checkNotNull(this.binding);
            // 8 is View.GONE, which hides the empty container.
            this.binding.customFieldsContainer.setVisibility(8);
            return;
        }
        CollectionsKt.joinToString(this.customFields, ", ", "", "", -1, "...", null);
        Intrinsics.checkNotNull(this.binding);
        this.binding.customFieldsContainer.setVisibility(0);
        for (CustomField field : this.customFields) {
            CustomFieldType type = field.getType();
            // A field with no type stays in the list, and is still saved, but gets no view.
            if (type == null) {
                continue;
            }
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            EditCustomFieldView view = new EditCustomFieldView(requireContext);
            String name = field.getName();
            if (name == null) {
                name = "";
            }
            view.setName(name);
            // Each listener is built around the same CustomField object that customFields holds,
            // which ties the view to that entry.
            view.setNameChangedListener(new CustomFieldChangeListener(field, 1));
            view.setTextChangedListener(new CustomFieldChangeListener(field, 2));
            view.setOnPasswordChangedListener(new CustomFieldChangeListener(field, 3));
            view.setOnCheckedChangeListener(new CustomFieldCheckedListener(field, 1));
            view.setOnCloseClickListener(new DigitChangeHandler(2, this, field));
            // The options spinner's position is the type's position in the enum's entry order, so
            // reordering CustomFieldType changes which row is selected.
            int typeIndex = CustomFieldType.getEntries().indexOf(type);
            view.binding.optionsButton.setSelection(typeIndex);
            switch (type) {
                case TEXT:
                    String value = field.getValue();
                    if (value == null) {
                        value = "";
                    }
                    view.setText(value);
                    break;
                case PASSWORD:
                    String value2 = field.getValue();
                    if (value2 == null) {
                        value2 = "";
                    }
                    view.setPassword(value2);
                    break;
                case CHECKBOX:
                    String value3 = field.getValue();
                    // Unchecked when the value is null or anything other than "true" in any letter
                    // case: "TRUE" checks the box and "yes" does not.
                    view.setChecked(value3 != null && Boolean.parseBoolean(value3));
                    break;
                default:
                    // Cannot be reached for the three handled types; a new CustomFieldType value
                    // would throw here until it gets its own case.
                    throw new NoWhenBranchMatchedException();
            }
            // The type listener is attached only after the selection and value above are set.
            view.setOnTypeChangeListener(new CustomFieldChangeListener(field, 0));
            Intrinsics.checkNotNull(this.binding);
            this.binding.customFieldsContainer.addView(view);
        }
    }

    @Override
    public final void loadCustomFields() {
        SecureItemV6 secureItemV6 = this.secureItemV6;
        DecryptedContent decryptedContent;
        List<CustomField> customFields;
        // A null item, decrypted content or list yields an empty list. Otherwise the list is
        // copied, so adding or removing entries leaves the decrypted content's list unchanged,
        // though the CustomField objects are shared.
        if (secureItemV6 != null && (decryptedContent = secureItemV6.decryptedContent) != null && (customFields = decryptedContent.getCustomFields()) != null) {
            this.customFields = new ArrayList<>(customFields);
        } else {
            this.customFields = new ArrayList<>();
        }
        rebuildCustomFields();
    }

    @Override
    public final void populateFields(SecureItem secureItem, SecureItemProperties properties) {
        Intrinsics.checkNotNullParameter(secureItem, "item");
        super.populateFields(secureItem, properties);
        Intrinsics.checkNotNull(this.binding);
        this.binding.url.setText(secureItem.getLoginUrl());
        Intrinsics.checkNotNull(this.binding);
        this.binding.nameSection.input.setText(secureItem.getName());
        Intrinsics.checkNotNull(this.binding);
        ((UsernameAutocompleteView) this.binding.usernameSection.input).setText(properties.getString("username"));
        // setName true lets the stored app's label, when it is found, overwrite the name just set
        // from the item.
        populateAndroidApp(properties.getString("android_package_name"), true);
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setText(properties.getString("totp"));
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setText(properties.getString("totp"));
        Resources resources = requireActivity().getResources();
        Intrinsics.checkNotNull(this.binding);
        // A camera icon is placed as the right compound drawable of the 2FA field.
        VectorDrawableCompat drawableCompoundCamera = VectorDrawableCompat.create(resources, R.drawable.ic_photo_camera_accent_24dp, this.binding.twoFactorSection.input.getContext().getTheme());
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawableCompoundCamera, (Drawable) null);
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setOnTouchListener(new CompoundDrawableTouchListener(this, 3));
    }

    @Override
    public final void applyToItem(SecureItem secureItem, SecureItemProperties properties) {
        Intrinsics.checkNotNullParameter(secureItem, "item");
        super.applyToItem(secureItem, properties);
        Intrinsics.checkNotNull(this.binding);
        // The URL is saved lowercased with the default locale and trimmed of every character up to
        // ' ', which covers spaces, tabs and newlines.
        String text = this.binding.url.getText().toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Strip leading and trailing characters up to and including the space character
        int start = 0;
        // Worked case: "  Ex.COM\n" lowercases to "  ex.com\n"; start moves to 2, then end drops
        // from 8 to 7, giving "ex.com". An empty or all-blank string ends with start past end and
        // yields "".
        int end = lowerCase.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // Once a non-blank start is found, the same test moves to the end index.
            boolean isBlank = lowerCase.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
                continue;
            }
            if (!isBlank) {
                break;
            }
            end--;
        }
        secureItem.setLoginUrl(lowerCase.subSequence(start, end + 1).toString());
        Intrinsics.checkNotNull(this.binding);
        AbstractKeyPair.applyNameInput(this.binding.nameSection.input, secureItem);
        Intrinsics.checkNotNull(this.binding);
        properties.setString("username", ((UsernameAutocompleteView) this.binding.usernameSection.input).getText().toString());
        // packageName is passed as it is, including null when no app is linked.
        properties.setString("android_package_name", this.packageName);
        Intrinsics.checkNotNull(this.binding);
        String strX = this.binding.twoFactorSection.input.getText().toString();
        // An empty 2FA field writes no totp entry, so a totp value already in properties stays as
        // it was.
        if (strX.length() > 0) {
            properties.setString("totp", strX);
        }
        // All custom fields are serialized, including those with no type.
        properties.setString("custom_fields_v6", new JsonSerializer().toJson(this.customFields));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(AppChooserDialog.AppChosenEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // false keeps the name the user typed; only the app link changes.
        populateAndroidApp(event.app.packageName, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(BarcodeDetectedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The sticky event is removed first, so the same scan is not delivered again the next time
        // the fragment registers.
        EventBus.getDefault().removeStickyEvent(event);
        handleQrCode(event.barcode.rawValue);
    }

    public final void handleQrCode(String content) {
        Context context = requireContext();
        Uri uri = Uri.parse(content);
        String secret = null;
        String scheme = uri.getScheme();
        String lowerCase = scheme != null ? scheme.toLowerCase() : null;
        String authority = uri.getAuthority();
        if (!"otpauth".equals(lowerCase)) {
            Toast.makeText(context, R.string.InvalidQRCode, 0).show();
        } else if (!"totp".equals(authority)) {
            Toast.makeText(context, R.string.NotTotpCode, 0).show();
        } else {
            String secretFromQr = uri.getQueryParameter("secret");
            if (secretFromQr == null || secretFromQr.isEmpty()) {
                Toast.makeText(context, R.string.InvalidQRCodeSecret, 0).show();
            } else {
                secret = secretFromQr;
            }
        }
        // Each rejected code shows its toast and still reaches this line with secret null, which
        // empties the 2FA field.
        Intrinsics.checkNotNull(this.binding);
        this.binding.twoFactorSection.input.setText(secret);
    }

    public final void populateAndroidApp(String pkg, boolean setName) {
        Drawable appIcon;
        String appName2 = null;
        this.packageName = pkg;
        // A null or empty package hides the logo (8 is View.GONE) and clears the app name, and
        // nothing is written to the database.
        if (pkg == null || pkg.length() == 0) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.appLogo.setVisibility(8);
            Intrinsics.checkNotNull(this.binding);
            Editable text = this.binding.appName.getText();
            if (text != null) {
                text.clear();
                return;
            }
            return;
        }
        try {
            PackageManager packageManager = requireContext().getPackageManager();
            // Label and icon come from the installed app. If the app is not installed, the lookup
            // throws, appName2 stays null, and the method returns below with the views unchanged.
            appName2 = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, 128));
            appIcon = packageManager.getApplicationIcon(pkg);
        } catch (Exception e) {
            appIcon = null;
        }
        // An empty label also returns before any view or database change.
        if (appName2 == null || appName2.length() == 0) {
            return;
        }
        if (setName) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.nameSection.input.setText(appName2);
        }
        Intrinsics.checkNotNull(this.binding);
        this.binding.appName.setText(appName2);
        Intrinsics.checkNotNull(this.binding);
        this.binding.appName.setOnRemoveAppListener(new ActivityResultHandler(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.appLogo.setImageDrawable(appIcon);
        Intrinsics.checkNotNull(this.binding);
        this.binding.appLogo.setVisibility(0);
        SecureItem secureItem = this.secureItem;
        String id = secureItem != null ? secureItem.getId() : null;
        // Only an item that already has an id gets its row written here.
        if (id != null) {
            // The item's app is stored at once as its android_package_name data row.
            SecureItem item = secureItem;
            addDisposable(Schedulers.io().scheduleDirect(() -> {
                try {
                    SecureItemDataDao dao = new SecureItemDataDao(SecureDatabaseHelper.getInstance());
                    // An existing row for this item and identifier is updated in place; otherwise
                    // a new active row with a creation date is built.
                    SecureItemData data = dao.findByItemAndIdentifier(id, "android_package_name");
                    if (data == null) {
                        data = new SecureItemData();
                        data.setIdentifier("android_package_name");
                        data.setSecureItem(item);
                        data.setCreatedDateNow();
                        data.setActive(true);
                    }
                    data.setValue(pkg);
                    data.setLastModifiedDateNow();
                    dao.save(data);
                } catch (Exception e) {
                    // Failures are logged and not shown to the user; the app shown on screen stays
                    // as picked.
                    ErrorLogger.log(e);
                }
            }));
        }
    }

    /**
     * Looks the new URL's site up off the main thread (the server's matches first, as
     * SiteRepository.findSite does) and shows its image on the item's icon.
     */
    public final void onUrlChanged(SecureItem item, String url) {
        addDisposable(Schedulers.io().scheduleDirect(() -> {
            try {
                Site site = new SiteRepository(SecureDatabaseHelper.getInstance()).findSite(url);
                android.app.Activity activity = getActivity();
                // Nothing happens when no site matches or the fragment is no longer in an
                // activity.
                if (site == null || activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    // The item and icon are changed only on the UI thread, and the icon is bound
                    // only when iconView is set.
                    item.setSite(site);
                    if (iconView != null) {
                        iconView.bindSecureItem(item, item.showSharedIcon(), null);
                    }
                });
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }));
    }
}
