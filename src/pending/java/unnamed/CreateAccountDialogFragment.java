/*
 * Dialog that prepares account creation for the app package or URL passed in its arguments.
 * onCreate fetches the preference store and autofill repository from the app component and picks a
 * dispatcher. onCreateView reads the package name, URL and assist structure from the arguments and
 * builds the view binding. onViewCreated then prefills the name field, sets the logo and wires
 * both buttons. The binding exists only between onCreateView and onDestroyView, so code that uses
 * it must run while the view is alive.
 */
package unnamed;

import android.app.assist.AssistStructure;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.ui.autofill.CreateAccountClickListener;
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository;
import com.dalmetix.android.ui.dialog.ActivityDialogFragment;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.dalmetix.android.widget.autocompletetextview.UsernameAutocompleteView;

@StabilityInferred(parameters = 0)
public final class CreateAccountDialogFragment extends ActivityDialogFragment {
    /**
     * url and packageName decide how the name field is prefilled; a non-empty url takes precedence
     * over the package name.
     */
    public String url;
    public String packageName;
    public AssistStructure assistStructure;
    public PrefStore repositoryProvider;
    public AutofillDataRepository autofillRepository;
    public CoroutineDispatcher scheduler;
    public FragmentEmergencyEditBinding binding;

    // Returns true when the field is empty and an error was shown
    public final boolean validateRequiredField(EditText editText) {
        // Only the length is checked, so whitespace-only text counts as filled. On empty input,
        // the error text is set on the field and focus moves to it.
        if (editText.getText().toString().length() == 0) {
            editText.setError(getResources().getString(R.string.RequiredField));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are fetched once per fragment creation, before any view is built.
        AppServiceLocator component = AppComponentHolder.component();
        this.repositoryProvider = (PrefStore) component.prefStoreProvider.get();
        this.autofillRepository = (AutofillDataRepository) component.autofillRepositoryProvider.get();
        this.scheduler = Dispatchers.a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.o(inflater, "inflater");
        // Arguments are read again on every view creation, so these fields are refreshed whenever
        // the view is rebuilt; a missing key leaves a string null.
        this.packageName = getSafeArguments().getString("ARG_PACKAGE_NAME");
        this.url = getSafeArguments().getString("ARG_URL");
        Bundle args = getSafeArguments();
        Intrinsics.n(args, "getSafeArguments(...)");
        // The class-taking BundleCompat.getParcelable returns the assist structure typed on every
        // platform version, and null when the argument is absent.
        this.assistStructure = (AssistStructure) (Parcelable) BundleCompat.getParcelable(args, "ARG_ASSIST_STRUCTURE",
                AssistStructure.class);
        View inflate = inflater.inflate(R.layout.dialog_create_account, container, false);
        // i always holds the ID of the view currently being looked up, so when a lookup fails, the
        // exception at the end names exactly that view.
        int i = R.id.dg_ca_ail_name;
        // The two input layouts are only checked for presence; neither is kept in the binding.
        if (((AppLabelInputLayout) ViewBindings.findChildViewById(inflate, R.id.dg_ca_ail_name)) != null) {
            i = R.id.dg_ca_ail_username;
            if (((AppLabelInputLayout) ViewBindings.findChildViewById(inflate, R.id.dg_ca_ail_username)) != null) {
                i = R.id.dg_ca_bt_no;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.dg_ca_bt_no);
                if (materialButton != null) {
                    i = R.id.dg_ca_bt_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.dg_ca_bt_progress);
                    if (progressBar != null) {
                        i = R.id.dg_ca_bt_yes;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.dg_ca_bt_yes);
                        if (materialButton2 != null) {
                            i = R.id.dg_ca_et_name;
                            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.dg_ca_et_name);
                            if (appCompatEditText != null) {
                                i = R.id.dg_ca_et_username;
                                UsernameAutocompleteView usernameAutocompleteView = (UsernameAutocompleteView) ViewBindings.findChildViewById(inflate, R.id.dg_ca_et_username);
                                if (usernameAutocompleteView != null) {
                                    i = R.id.dg_ca_logo;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dg_ca_logo);
                                    if (appCompatImageView != null) {
                                        i = R.id.dg_ca_password;
                                        PasswordGeneratorView passwordGeneratorView = (PasswordGeneratorView) ViewBindings.findChildViewById(inflate, R.id.dg_ca_password);
                                        if (passwordGeneratorView != null) {
                                            // The root is cast to ConstraintLayout, and the
                                            // binding receives eight values: the root and the
                                            // seven views found after the input layouts.
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            this.binding = new FragmentEmergencyEditBinding(root, materialButton, progressBar, materialButton2, appCompatEditText, usernameAutocompleteView, appCompatImageView, passwordGeneratorView);
                                            Intrinsics.n(root, "getRoot(...)");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing. For example, if the name layout is found but
        // the username layout is not, i still holds dg_ca_ail_username, and that resource name
        // ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this fragment's reference to the destroyed views; any read of binding after
        // this point sees null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.o(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentEmergencyEditBinding fragmentEmergencyEditBinding = this.binding;
        Intrinsics.l(fragmentEmergencyEditBinding);
        String str = this.url;
        Drawable loadIcon = null;
        String str2;
        // A non-empty URL wins. The name comes from the host resolved through the DAO, or from the
        // URL itself when no host can be extracted. Any failure is logged with the URL and leaves
        // the name null.
        if (str != null && str.length() != 0) {
            try {
                DalmeTixDao dalmeTixDao = new DalmeTixDao(DatabaseHelperNonSecure.getInstance(requireContext()), 8);
                String host = AppUtils.extractHost(this.url);
                str2 = host != null ? dalmeTixDao.resolveDomain(host) : this.url;
            } catch (Exception e2) {
                String str5 = this.url;
                Intrinsics.l(str5);
                Logger2.logException(e2, str5);
                str2 = null;
            }
        } else {
            // Without a URL, the name is the installed app's label. API 33 and later use the
            // flags-object overload of getApplicationInfo, and older versions use the int-flags
            // one. If the lookup fails, the raw package name is used instead.
            try {
                PackageManager packageManager = requireContext().getPackageManager();
                ApplicationInfo applicationInfo;
                if (Build.VERSION.SDK_INT >= 33) {
                    String str3 = this.packageName;
                    Intrinsics.l(str3);
                    applicationInfo = packageManager.getApplicationInfo(str3, IntentExtras.createApplicationInfoFlags());
                } else {
                    String str3 = this.packageName;
                    Intrinsics.l(str3);
                    applicationInfo = packageManager.getApplicationInfo(str3, 0);
                }
                Intrinsics.l(applicationInfo);
                str2 = requireContext().getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (Exception e) {
                String str4 = this.packageName;
                Intrinsics.l(str4);
                Logger2.logException(e, str4);
                str2 = this.packageName;
            }
        }
        ((AppCompatEditText) fragmentEmergencyEditBinding.f).setText(str2);
        // The icon lookup is independent of the URL branch above: it runs whenever a package name
        // is present, and the logo changes only if an icon was actually loaded.
        String str6 = this.packageName;
        if (str6 != null && str6.length() != 0) {
            try {
                PackageManager packageManager2 = requireContext().getPackageManager();
                String str7 = this.packageName;
                Intrinsics.l(str7);
                loadIcon = packageManager2.getApplicationIcon(str7);
            } catch (Exception unused) {
                // Keep the default logo when the app icon is unavailable
            }
        }
        if (loadIcon != null) {
            FragmentEmergencyEditBinding fragmentEmergencyEditBinding2 = this.binding;
            Intrinsics.l(fragmentEmergencyEditBinding2);
            ((AppCompatImageView) fragmentEmergencyEditBinding2.h).setImageDrawable(loadIcon);
        }
        // The binding is fetched again for each step. Button d gets a ClickDispatcher built with
        // this fragment and the argument 6, and button e, below, gets a CreateAccountClickListener
        // that also receives this fragment.
        FragmentEmergencyEditBinding fragmentEmergencyEditBinding3 = this.binding;
        Intrinsics.l(fragmentEmergencyEditBinding3);
        ((MaterialButton) fragmentEmergencyEditBinding3.d).setOnClickListener(new ClickDispatcher(this, 6));
        FragmentEmergencyEditBinding fragmentEmergencyEditBinding4 = this.binding;
        Intrinsics.l(fragmentEmergencyEditBinding4);
        ((MaterialButton) fragmentEmergencyEditBinding4.e).setOnClickListener(new CreateAccountClickListener(this));
    }
}
