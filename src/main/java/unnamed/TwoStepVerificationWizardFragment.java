/*
 * Hosts the two-step verification wizard as child fragments inside R.id.fr_fr_fragment and moves
 * between them on EventBus events. A next-step event picks the fragment for its step, replaces the
 * current child and pushes the change onto the child back stack. Back presses and previous-step
 * events pop that stack. The flags finished and smsVerification are set as steps go by, survive
 * recreation through saved state, and decide whether back ends the wizard and what the done screen
 * shows. The start fragment is added only on first creation.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.event.TwoStepVerificationWizardFinishEvent;
import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;
import com.dalmetix.android.event.TwoStepVerificationWizardPreviousStepEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationAuthenticationAppFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationBackupPhoneFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationDoneFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationMasterPasswordFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationSecurityCodeFragment;
import com.dalmetix.android.ui.twostepverification.fragment.TwoStepVerificationStartFragment;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class TwoStepVerificationWizardFragment extends ToolbarFragment implements BackPressListener {
    /**
     * Set true on the SMS step and false on the authentication-app step, then handed to the done
     * fragment.
     */
    public boolean smsVerification;
    public boolean finished;
    /**
     * Read from the arguments on every onCreate; when true, the toolbar shows no back icon.
     */
    public boolean backBlocked;

    /**
     * Once finished is set, back ends the whole wizard instead of returning to earlier steps.
     * Returning false leaves the press to the caller, as at the start step where the child stack
     * is empty.
     */
    @Override
    public final boolean handleBackPress() {
        if(this.finished) {
            EventBus.getDefault().post(new TwoStepVerificationWizardFinishEvent());
            return true;
        }
        if(this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        this.setTitleRes(R.string.TwoStepVerificationTitle);
        if(!this.backBlocked) {
            appToolbar.showBackIcon();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.backBlocked = this.getSafeArguments().getBoolean("BUNDLE_BACK_BLOCKED");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_fragment, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwoStepVerificationWizardNextStepEvent event) {
        // Cases follow the declaration order of the step enum through ordinal, so reordering that
        // enum changes which fragment each step opens.
        int step = event.step.ordinal();

        Fragment fragment;
        TwoStepVerificationWizardNextStepEvent.Data data = event.data;
        switch(step) {
            case 0: {
                this.smsVerification = false;
                fragment = new TwoStepVerificationAuthenticationAppFragment();
                break;
            }
            case 1: {
                fragment = new TwoStepVerificationBackupPhoneFragment();
                break;
            }
            case 2: {
                // The security code step needs data; a null here throws NullPointerException
                // before any fragment is built.
                Objects.requireNonNull(data);
                fragment = new SecurityCodeFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("keyData", data);
                fragment.setArguments(bundle);
                break;
            }
            case 3: {
                // Case 3 posts the finish event and falls through to default, so no fragment is
                // shown.
                EventBus.getDefault().post(new TwoStepVerificationWizardFinishEvent());
            }
            default: {
                fragment = null;
                break;
            }
            case 4: {
                // From here on, back presses end the wizard through handleBackPress.
                this.finished = true;
                boolean smsVerification = this.smsVerification;
                fragment = new TwoStepVerificationDoneFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("arg_sms_verification", smsVerification);
                fragment.setArguments(bundle1);
                break;
            }
            case 5: {
                fragment = new TwoStepVerificationMasterPasswordFragment();
                break;
            }
            case 6: {
                fragment = new TwoStepMethodFragment();
                break;
            }
            case 7: {
                fragment = new TwoStepVerificationSecurityCodeFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("keyData", data);
                fragment.setArguments(bundle2);
                break;
            }
            case 8: {
                this.smsVerification = true;
                // As the last case, it leaves the switch with this fragment set.
                fragment = new TwoStepVerificationSmsFragment();
            }
        }
        // A null fragment, from case 3 or any unlisted step, leaves the current child in place.
        if(fragment == null) {
            return;
        }
        // addToBackStack is what lets handleBackPress undo this step with popBackStack.
        this.getChildFragmentManager().beginTransaction().replace(R.id.fr_fr_fragment, fragment).addToBackStack(null).commit();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // finished and smsVerification are saved. backBlocked
        // is read again from arguments.
        outState.putBoolean("keyDone", this.finished);
        outState.putBoolean("keySmsVerification", this.smsVerification);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The start fragment is added without a back stack entry, so the stack count is 0 at the
        // first step. On restore the child manager brings its fragments back, and only the flags
        // are read here.
        if(savedInstanceState == null) {
            this.getChildFragmentManager().beginTransaction().add(R.id.fr_fr_fragment, new TwoStepVerificationStartFragment()).commit();
        }
        else {
            this.finished = savedInstanceState.getBoolean("keyDone", false);
            this.smsVerification = savedInstanceState.getBoolean("keySmsVerification", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwoStepVerificationWizardPreviousStepEvent event) {
        // At the first step there is nothing to go back to, so the event is ignored. Otherwise it
        // acts like back, which ends the wizard if finished is set.
        if(this.getChildFragmentManager().getBackStackEntryCount() == 0) {
            return;
        }
        this.handleBackPress();
    }
}
