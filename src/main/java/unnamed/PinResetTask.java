package unnamed;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.settings.event.PinChangeResultEvent;

public final class PinResetTask extends BaseTask {
    public final ChangePinFragments fragment;
    public final int kind;

    public PinResetTask(ChangePinFragments changePinFragments, Context context, int i) {
        super(context);
        this.kind = i;
        this.fragment = changePinFragments;
    }

    @Override // unnamed.BaseTask
    public final void onDone() {
        switch (this.kind) {
            case 0:
                this.fragment.finishFlow(null);
                return;
            case 1:
                this.fragment.showStep(3);
                return;
            default:
                ChangePinFragments changePinFragments = this.fragment;
                PrefsRepository prefsRepository = changePinFragments.prefsRepository;
                String str = changePinFragments.pin;
                prefsRepository.storeString("PINv2", str);
                (changePinFragments.dialog = new DialogBuilder(changePinFragments.requireContext()).setTitle(R.string.DalmeTix).setMessage(R.string.NewPinSet).setPositiveButton(R.string.OK, new DialogClickHandler(0)).setOnCancelListener(dialog -> EventBus.getDefault().postSticky(new PinChangeResultEvent(true))).create()).show();
                return;
        }
    }
}
