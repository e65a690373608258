/*
 * Handles view clicks by an integer kind fixed at construction, casting the stored target to the
 * type that kind expects. Kind 0 forwards a keypad key, kind 2 opens a device deletion dialog, and
 * every other kind ignores the click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.widget.AppPinKeyboardView;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Only 0 and 2 have behaviour; the target must match that kind's expected type or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // The kind selects which click behaviour this listener carries for its target.
        switch (this.kind) {
            case 0:
                AppPinKeyboardView appPinKeyboardView = (AppPinKeyboardView) obj;
                // A missing listener or an empty key label drops the tap; otherwise only the
                // label's first character is sent, so a label "12" reports '1'.
                if (appPinKeyboardView.keypadListener != null) {
                    TextView textView = (TextView) view;
                    if (textView.length() != 0) {
                        appPinKeyboardView.keypadListener.onKeyPressed(textView.getText().charAt(0));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // The device comes from the clicked view's tag, not from the target; an untagged
                // view does nothing.
                Device device = (Device) view.getTag();
                if (device != null) {
                    DeviceAdapter deviceAdapter = (DeviceAdapter) obj;
                    SwitchingCallback switchingCallback = deviceAdapter.listener;
                    if (switchingCallback != null) {
                        Fragment myDevicesFragment = (MyDevicesFragment) switchingCallback.payload;
                        // The dialog is built only while the fragment has a context, which the
                        // requireContext call below relies on; the Delete button receives the
                        // device.
                        if (myDevicesFragment.getContext() != null) {
                            new AlertDialogBuilder(myDevicesFragment.requireContext()).title(R.string.DeleteDevice).message(R.string.DeletingThisDevice).negativeButton(R.string.Cancel, new DialogClickListener(myDevicesFragment, 10)).positiveButton(R.string.Delete, new DeviceDialogAction(0, myDevicesFragment, device)).onCancel(new CancelListener(myDevicesFragment, 2)).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
