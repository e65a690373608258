/*
 * Dialog that asks the user to link a secure item's login URL with a detected app package. show()
 * stores the item and package name as fragment arguments. onCreate fetches the preferences
 * repository and the event bus. onCreateDialog reads both arguments back, resolves the package's
 * app label, and builds a message with the URL and app name in bold. It adds OK and Cancel buttons
 * whose DialogButtonListener instances carry codes 0 and 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentManager;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.dialog.ActivityDialogFragment;

@StabilityInferred(
   parameters = 0
)
public final class LoginUrlDialogFragment extends ActivityDialogFragment {

  /**
   * Set in onCreateDialog from the arguments and null before then, which the lateinit checks below
   * guard against.
   */
  public SecureItem secureItem;
  public String detectedPackage;
  public PrefsRepository userPrefsDataStore;
  public AppEventBus bus;

  public LoginUrlDialogFragment() {
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    App app = App.instance;
    AppServiceLocator component = AppComponentHolder.getComponent();
    this.userPrefsDataStore = (PrefsRepository) component.sharedPrefsLazy.get();
    this.bus = EventBus.getDefault();
  }

  @Override
  public final Dialog onCreateDialog(Bundle icicle) {
    Bundle safeArguments = getSafeArguments();
    // Both arguments are required, so a fragment created without the arguments that show() puts in
    // fails here.
    Parcelable parcelable = BundleCompat.getParcelable(safeArguments, "ARG_SECURE_ITEM", SecureItem.class);
    NullChecks.requireNonNull(parcelable);
    secureItem = (SecureItem) parcelable;
    String string = getSafeArguments().getString("ARG_PACKAGE_NAME");
    NullChecks.requireNonNull(string);
    detectedPackage = string;
    // Falls back to the package name when the app label cannot be resolved
    String str = string;
    CharSequence charSequence = null;
    try {
      Context context = getContext();
      PackageManager packageManager = context != null ? context.getPackageManager() : null;
      ApplicationInfo applicationInfo;
      if (packageManager != null) {
        // API 33 and later take an ApplicationInfoFlags object; older releases only have the
        // int-flags overload.
        if (Build.VERSION.SDK_INT >= 33) {
          applicationInfo = packageManager.getApplicationInfo(detectedPackage, IntentExtras.createApplicationInfoFlags());
        } else {
          applicationInfo = packageManager.getApplicationInfo(detectedPackage, 0);
        }
      } else {
        applicationInfo = null;
      }
      if (packageManager != null) {
        NullChecks.requireNonNull(applicationInfo);
        charSequence = packageManager.getApplicationLabel(applicationInfo);
      }
      str = String.valueOf(charSequence);
    } catch (Exception e) {
      Logger2.log(detectedPackage, e);
    }
    String appName = str;
    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(requireContext());

      SecureItem secureItem2 = secureItem;
      if (secureItem2 == null) {
        NullChecks.throwLateinit("secureItem");
        throw null;
      }

      // A null or zero-length login URL sets isEmpty and logs the whole item, serialized, so the
      // missing URL can be traced.
      boolean isEmpty = false;
      CharSequence loginUrl = secureItem2.getLoginUrl();
      if (loginUrl != null && loginUrl.length() != 0) {
        isEmpty = false;
      } else {
        JsonSerializer jsonSerializer = new JsonSerializer();
        SecureItem secureItem3 = secureItem;
        isEmpty = true;
        if (secureItem3 == null) {
          NullChecks.throwLateinit("secureItem");
          throw null;
        }
        Logger2.log("Empty secure_item.login_url: %s", jsonSerializer.serialize(secureItem3));
      }

      if (!isEmpty) {
        String message = getString(R.string.LinkApp, secureItem.getLoginUrl(), appName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        SecureItem secureItem4 = secureItem;
        if (secureItem4 == null) {
          NullChecks.throwLateinit("secureItem");
          throw null;
        }
        // The search looks for the URL with a space on each side, and +1 skips the leading space.
        // For example, in "Link a.io with Mail" the text " a.io " starts at 4, so bold covers 5 to
        // 9. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        int indexOf$default = StringUtils2.indexOf(spannableStringBuilder, MessageFormatter2.concat3(" ", secureItem4.getLoginUrl(), " "), 0, false, 6) + 1;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf$default, secureItem.getLoginUrl().length() + indexOf$default, 33);
        // The app name is found the same way, searching from index 0, so the first spaced
        // occurrence is the one made bold.
        int indexOf$default2 = StringUtils2.indexOf(spannableStringBuilder, MessageFormatter2.concat3(" ", appName, " "), 0, false, 6) + 1;
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf$default2, appName.length() + indexOf$default2, 33);
        NullChecks.requireNonNull(alertDialogBuilder.setMessage(spannableStringBuilder));
      } else {
          // The dialog is still built and returned below, with buttons but no message.
          dismissAllowingStateLoss();
        }
        // The buttons are set on both branches.
        alertDialogBuilder.setPositiveButton(R.string.OK, new DialogButtonListener(this, 0));
        alertDialogBuilder.setNegativeButton(R.string.Cancel, new DialogButtonListener(this, 1));
    return alertDialogBuilder.create();
  }


  /** Asks whether to link the app to the item's site (the item was picked for an app it isn't linked to). */
  public static void show(FragmentManager fragmentManager, SecureItem secureItem, String packageName) {
    LoginUrlDialogFragment fragment = new LoginUrlDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("ARG_SECURE_ITEM", secureItem);
    arguments.putString("ARG_PACKAGE_NAME", packageName);
    fragment.setArguments(arguments);
    fragment.show(fragmentManager, LoginUrlDialogFragment.class.getName());
  }
}
