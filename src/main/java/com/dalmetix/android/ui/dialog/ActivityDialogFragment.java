package com.dalmetix.android.ui.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;
import unnamed.BaseDialogFragment;
import unnamed.EventBus;

@StabilityInferred(parameters = 0)
public abstract class ActivityDialogFragment extends BaseDialogFragment {

    public boolean dismissed;

    @Override
    public final void dismiss() {
        // The flag is set after the event is handed to EventBus.getDefault().post, so onDetach does not hand over a
        // second one for the same dialog.
        EventBus.getDefault().post(new DismissDialogActivityEvent());
        this.dismissed = true;
        super.dismiss();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Covers detaching without dismiss(), so every path hands over exactly one
        // DismissDialogActivityEvent.
        if (!this.dismissed) {
            EventBus.getDefault().post(new DismissDialogActivityEvent());
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DismissDialogActivityEvent extends BaseEvent {
        public DismissDialogActivityEvent() {
            super((Object) null);
        }
    }
}
