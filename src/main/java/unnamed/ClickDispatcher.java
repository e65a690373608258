/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer kind, and onClick switches on that kind, casts the target to the type
 * that branch expects and runs that screen's action. Depending on the branch, the action invokes a
 * callback, posts an event on AppEventBus, copies text to the clipboard, opens a dialog or date
 * picker, or starts an activity. The only state is the two final fields, and each click reads the
 * target's current fields at that moment. A kind not listed in the switch falls to the default
 * branch, which treats the target as a two-step method fragment.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.event.AddDifferentItemEvent;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.event.UpNavigationEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.fragment.PasswordGeneratorFragment;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.accessibility.SetupAccessibilityActivity;
import com.dalmetix.android.ui.auth.activity.SignInTwoStepVerificationActivity;
import com.dalmetix.android.ui.autofill.SearchPopup;
import com.dalmetix.android.ui.base.icon.CopyActionIcon;
import com.dalmetix.android.ui.base.icon.UpdateIconView;
import com.dalmetix.android.ui.emergency.EmergencyEditFragment;
import com.dalmetix.android.ui.main.CloseDrawerEvent;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.secure_item.ItemTypesAdapter;
import com.dalmetix.android.ui.secure_item.ItemTypesFragment;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;
import com.dalmetix.android.ui.securebrowser.view.AppPasswordGeneratorEditText;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditItemsFragmentV6;
import com.dalmetix.android.ui.tag.select.SelectTagsActivity;
import com.dalmetix.android.ui.tag.view.TagLayout;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationAuthenticationAppFragment;
import com.dalmetix.android.v6.ui.emergency.edit.EmergencyEditFragmentV6;
import com.dalmetix.android.v6.ui.emergency.edit.SendInvitationClickListener;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV5;
import com.dalmetix.android.v6.ui.settings.domain.edit.EditDomainDialogFragmentV6;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment;
import com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsViewModel;
import com.dalmetix.android.widget.AppHowLongView;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.dalmetix.android.widget.custom_field.EditCustomFieldView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick; the handled values are 0, 1, 2, 5, 8 to 15, 17, 18 and 21 to
     * 28, and any other value, such as 3 or 16, runs the default branch.
     */
    public final int kind;
    /**
     * Cast on every click to the type the kind's branch needs, so a target of the wrong type for
     * its kind throws ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 1:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 2: {
                View toolbar = (AppToolbar) target;
                AppEventBus bus = AppEventBus.getDefault();
                // The event carries only the toolbar's view id, which is the one piece of data
                // subscribers receive.
                bus.post(new UpNavigationEvent(toolbar.getId()));
                break;
            }
            case 5: {
                // The folder list's New button (its view binding) shares this kind.
                if (target instanceof com.dalmetix.android.ui.folder.ManageFoldersFragment) {
                    ((com.dalmetix.android.ui.folder.ManageFoldersFragment) target).onClickButtonNew();
                    break;
                }
                // Any kind 5 target that is not the folder fragment must be a CopyActionIcon.
                CopyActionIcon icon = (CopyActionIcon) target;
                // Without a target view nothing is copied and no toast appears.
                if (icon.targetView != null) {
                    String value = icon.targetView.getText().toString();
                    new ClipboardHelper(icon.getContext()).copy(value, false);
                    // Newer Android versions show their own clipboard confirmation
                    if (Build.VERSION.SDK_INT <= 32) {
                        Toast.makeText(icon.getContext(), R.string.CopiedToClipboard, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 8:
                ((EditCustomFieldView) target).binding.optionsButton.performClick();
                break;
            case 9:
                ((ThrowingSupplier) target).invoke();
                break;
            case 10:
                // The v5 editor asks to resend through its own dialog; kind 11 is the v6 one.
                ((EmergencyEditFragment) target).onClickButtonResend();
                break;
            case 11: {
                // Cancel only closes the dialog.
                EmergencyEditFragmentV6 fragment = (EmergencyEditFragmentV6) target;
                // The positive button hands the fragment to SendInvitationClickListener, which
                // runs only when Send is pressed.
                new AlertDialogBuilder(fragment.requireContext()).title(R.string.ResendInvitationHeadline)
                        .message(R.string.ResendInvitationBody)
                        .positiveButton(R.string.Send, new SendInvitationClickListener(fragment))
                        .negativeButton(R.string.Cancel, null).show();
                break;
            }
            case 12:
                ((IdentitiesFragment) target).onClickButtonAdd();
                break;
            case 13: {
                ItemTypesAdapter adapter = (ItemTypesAdapter) target;
                // The item type comes from the clicked view's tag; a view with no tag does
                // nothing, and a tag that is not an ItemType throws ClassCastException.
                ItemType type = (ItemType) view.getTag();
                if (type != null) {
                    AppEventBus bus = AppEventBus.getDefault();
                    ItemType parentType = adapter.parentType;
                    BaseEvent event;
                    // One of three events is posted: AddDifferentItem gives AddDifferentItemEvent,
                    // a type with at least one child gives ShowItemTypesEvent, and any other type
                    // gives AddItemEvent.
                    if (type == ItemType.AddDifferentItem) {
                        event = new AddDifferentItemEvent(parentType);
                    } else {
                        ItemType[] children = type.getChildren();
                        if (children != null && children.length > 0) {
                            // Types with children open a nested type list instead of adding an item
                            event = new ItemTypesFragment.ShowItemTypesEvent(type);
                        } else {
                            Folder folder = adapter.folder;
                            // The add event carries the adapter's parent type and its current
                            // folder as well as the chosen type.
                            event = new AddItemEvent(parentType, type, folder);
                        }
                    }
                    bus.post(event);
                }
                break;
            }
            case 14: {
                // Toggles the drawer. Once drawerLayout exists, slider must be initialised, or
                // throwUninitialized is called.
                MainActivity activity = (MainActivity) target;
                DrawerLayout drawerLayout = activity.drawerLayout;
                // Before drawerLayout is set the click is ignored.
                if (drawerLayout != null) {
                    MaterialDrawerSliderView slider = activity.slider;
                    if (slider == null) {
                        NullChecks.throwUninitialized("slider");
                        throw null;
                    }
                    // An open drawer is closed and a closed one is opened, so each click flips the
                    // state.
                    if (drawerLayout.isDrawerOpen(slider)) {
                        // Both fields are read again from the activity instead of reusing the
                        // locals above.
                        DrawerLayout layout = activity.drawerLayout;
                        NullChecks.checkNotNull(layout);
                        MaterialDrawerSliderView currentSlider = activity.slider;
                        if (currentSlider == null) {
                            NullChecks.throwUninitialized("slider");
                            throw null;
                        }
                        layout.closeDrawer(currentSlider);
                    } else {
                        DrawerLayout layout = activity.drawerLayout;
                        NullChecks.checkNotNull(layout);
                        MaterialDrawerSliderView currentSlider = activity.slider;
                        if (currentSlider == null) {
                            NullChecks.throwUninitialized("slider");
                            throw null;
                        }
                        layout.openDrawer(currentSlider);
                    }
                }
                break;
            }
            case 15: {
                ManageDomainsFragment fragment = (ManageDomainsFragment) target;
                ManageDomainsViewModel viewModel = fragment.viewModel;
                // The view model must be set before the button can be used.
                if (viewModel == null) {
                    NullChecks.throwUninitialized("viewModel");
                    throw null;
                }
                // The flag only picks the dialog class; both branches build and show the dialog
                // the same way.
                if (viewModel.isV6) {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    NullChecks.checkNotNullExpression(parentFragmentManager, "getParentFragmentManager(...)");
                    EditDomainDialogFragmentV6 dialog = new EditDomainDialogFragmentV6();
                    Bundle bundle = new Bundle();
                    // A null value is stored under ARG_DOMAIN, so the dialog is given no domain.
                    bundle.putParcelable("ARG_DOMAIN", null);
                    dialog.setArguments(bundle);
                    // The dialog's class name serves as its fragment tag.
                    dialog.show(parentFragmentManager, EditDomainDialogFragmentV6.class.getName());
                } else {
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    NullChecks.checkNotNullExpression(parentFragmentManager, "getParentFragmentManager(...)");
                    EditDomainDialogFragmentV5 dialog = new EditDomainDialogFragmentV5();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_DOMAIN", null);
                    dialog.setArguments(bundle);
                    dialog.show(parentFragmentManager, EditDomainDialogFragmentV5.class.getName());
                }
                break;
            }
            case 17: {
                PasswordGeneratorFragment fragment = (PasswordGeneratorFragment) target;
                // The text is trimmed, so a field holding only spaces counts as empty and the
                // click does nothing.
                String password = ((EditText) fragment.views.editText).getText().toString().trim();
                if (!password.isEmpty()) {
                    // In the request-result mode the hosting activity is finished and nothing is
                    // copied.
                    if (fragment.type == PasswordGeneratorFragment.TYPE.REQUEST_RESULT) {
                        fragment.requireActivity().finish();
                    } else {
                        // Unlike the copy icon in kind 5, this copy passes true and shows a short
                        // toast on API 32 and below.
                        new ClipboardHelper(fragment.requireContext()).copy(password, true);
                        if (Build.VERSION.SDK_INT <= 32) {
                            Toast.makeText(fragment.getActivity(), R.string.PasswordHasBeenCopied, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 18: {
                PasswordGeneratorView generatorView = (PasswordGeneratorView) target;
                ((MaterialButton) generatorView.getBinding().button).setVisibility(View.GONE);
                PasswordGeneratorViewBinding binding = generatorView.getBinding();
                ((LinearLayout) binding.passwordGenerator).setVisibility(View.VISIBLE);
                // The password row's update icon (RowBinding keeps it in indicator).
                ((UpdateIconView) ((AppPasswordGeneratorEditText) binding.password).binding.indicator)
                        .setVisibility(View.VISIBLE);
                ((AppCompatSeekBar) binding.passwordLength).setProgress(20);
                break;
            }
            case 21:
                ((ProfileSelectorView) target).showProfilePicker();
                break;
            case 22:
                ((SearchPopup) target).dismiss();
                break;
            case 23: {
                ShareEditItemsFragmentV6 fragment = (ShareEditItemsFragmentV6) target;
                ArrayList list = new ArrayList<>();
                // Each top-level adapter item is passed with the same list to collectSelected,
                // which adds the selected entries it finds.
                for (ViewHolderBase2 item : (List<ViewHolderBase2>) (List) fragment.selectedRoot.getAdapterItems()) {
                    ShareEditItemsFragmentV6.collectSelected(item, list);
                }
                // With nothing selected a toast asks for a selection and no dialog appears.
                if (list.isEmpty()) {
                    Toast.makeText(fragment.getContext(), R.string.ShareSelectItem, Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialogBuilder(fragment.requireContext()).title(R.string.Information)
                            .message(R.string.EditorShareEditConfirmationBody).setCancelable(true)
                            .positiveButton(R.string.OK, (dialog, which) -> new com.dalmetix.android.v6.ui.sharing.fragment.SaveShareClickListener(fragment, 1).onClick(null))
                            .negativeButton(R.string.Cancel, null).show();
                }
                break;
            }
            case 24: {
                ShareSummaryFragment fragment = (ShareSummaryFragment) target;
                ShareSummaryBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                // The picker starts at the date already shown by the how-long view, or at now when
                // it has none.
                AbstractDateTime date = ((AppHowLongView) binding.howLong).dateTime;
                if (date == null) {
                    date = DateTime.now();
                }
                // Kind 2 of DatePickerListener receives the date the user sets.
                DatePickerListener listener = new DatePickerListener(fragment, 2);
                Context context = fragment.getContext();
                // Without a context, as when the fragment is detached, no picker is shown.
                if (context != null) {
                    NullChecks.checkNotNull(date);
                    int year = date.getYear();
                    // DatePickerDialog months are zero-based
                    int month = date.getMonthOfYear() - 1;
                    int dayOfMonth = date.getDayOfMonth();
                    DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, dayOfMonth);
                    // The lower bound is now minus 1000 ms, so days before today cannot be picked.
                    dialog.getDatePicker().setMinDate(DateTime.now().toDate().getTime() - 1000);
                    dialog.setTitle("");
                    dialog.show();
                }
                break;
            }
            case 25: {
                SignInTwoStepVerificationActivity activity = (SignInTwoStepVerificationActivity) target;
                // The trusted-device tooltip text is shown through DialogHelper2 kind 4's error
                // dialog, with null as its second argument.
                new DialogHelper2(activity, 4)
                        .showErrorDialog(activity.getText(R.string.AccountSettingTrustedDeviceTooltipText), null);
                break;
            }
            case 26: {
                TagLayout tagLayout = (TagLayout) target;
                Context context = tagLayout.getContext();
                ArrayList tags = tagLayout.tags;
                Intent intent = new Intent(context, SelectTagsActivity.class);
                // The tag layout's current tags go in EXTRA_TAGS; startActivity is used, so no
                // result comes back through this call.
                intent.putParcelableArrayListExtra("EXTRA_TAGS", tags);
                context.startActivity(intent);
                break;
            }
            case 27:
                // Opens a fixed help article address, with campaign query parameters, in the app's
                // secure browser.
                SecureBrowserActivity.startWithUrl(((TwoStepVerificationAuthenticationAppFragment) target).getContext(),
                        "https://support.vault.example/hc/en-us/articles/115001401768?utm_source=Android&utm_medium=Wizard&utm_campaign=2StepSetup");
                break;
            case 28: {
                SecurityCodeFragment fragment = (SecurityCodeFragment) target;
                Context context = fragment.requireContext();
                NullChecks.checkNotNullExpression(context, "requireContext(...)");
                ClipboardHelper clipboard = new ClipboardHelper(context);
                OptionsBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                // The text copied is whatever the primary view shows at the moment of the click.
                clipboard.copy(((AppCompatTextView) binding.primaryView).getText().toString(), false);
                if (Build.VERSION.SDK_INT <= 32) {
                    Context toastContext = fragment.requireContext();
                    NullChecks.checkNotNullExpression(toastContext, "requireContext(...)");
                    String message = toastContext.getString(R.string.SecurityCodeCopied);
                    if (message != null) {
                        // The toast uses the application context, so it is not bound to the
                        // fragment's activity.
                        Toast.makeText(toastContext.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            default: {
                // Every kind not matched above ends here, so the target must then be a
                // TwoStepMethodFragment.
                TwoStepMethodFragment fragment = (TwoStepMethodFragment) target;
                OptionsBinding binding = fragment.binding;
                NullChecks.checkNotNull(binding);
                // The secondary button is checked first: if both are checked the authentication
                // app step wins, and if neither is checked nothing is posted.
                if (((RadioButton) binding.secondaryView).isChecked()) {
                    AppEventBus bus = AppEventBus.getDefault();
                    TwoStepVerificationWizardNextStepEvent.Step step = TwoStepVerificationWizardNextStepEvent.Step.AuthenticationApp;
                    bus.post(new TwoStepVerificationWizardNextStepEvent(step, null));
                } else {
                    OptionsBinding current = fragment.binding;
                    NullChecks.checkNotNull(current);
                    if (((RadioButton) current.primaryView).isChecked()) {
                        AppEventBus bus = AppEventBus.getDefault();
                        TwoStepVerificationWizardNextStepEvent.Step step = TwoStepVerificationWizardNextStepEvent.Step.Sms;
                        bus.post(new TwoStepVerificationWizardNextStepEvent(step, null));
                    }
                }
                break;
            }
        }
    }
}
