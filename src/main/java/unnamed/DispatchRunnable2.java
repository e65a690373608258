/*
 * Packages a deferred UI action as a Runnable: the constructor fixes an integer code and two
 * untyped arguments, and run() switches on the code. One action opens the item-type sheet from
 * MainActivity, and one moves the ordering selector to match an UpdateOrderingUiEvent. One sends a
 * string to the page's JavaScript through a web view, and two post a chosen secure item or folder
 * on the default EventBus and then finish the chooser activity. Any code other than 3, 4, 20, 22
 * or 23 makes run() return without doing anything.
 */
package unnamed;

import android.app.Activity;

import com.dalmetix.android.activity.ChooseSecureItemActivity;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.event.ItemTypeAddEvent;
import com.dalmetix.android.event.SecureItemChooseResultEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.UpdateOrderingUiEvent;
import com.dalmetix.android.ui.folder.ChooseFolderActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ItemTypesFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions, selected by {@code type}, on its two arguments.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;

    /**
     * Nothing is checked here, so a wrong code or argument pair only shows up when run() executes.
     */
    public DispatchRunnable2(int type, Object t1, Object t2) {
        this.type = type;
        this.arg1 = t1;
        this.arg2 = t2;
    }

    @Override
    public final void run() {
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        // Each case casts arg1 and arg2 to fixed types, so a mismatched pair fails with
        // ClassCastException.
        switch (type) {
            case 23: {
                // The sheet gets the item type and folder carried by the event, and MainActivity's
                // fragment manager.
                ItemTypesFragment.show(((MainActivity) arg1).getSupportFragmentManager(), ((ItemTypeAddEvent) arg2).itemType, ((ItemTypeAddEvent) arg2).folder);
                return;
            }
            case 22: {
                MainBinding mainBinding = ((MainActivity) arg1).binding;
                // A null binding means the property was never set; it throws
                // UninitializedPropertyAccessException naming "binding".
                if (mainBinding != null) {
                    UpdateOrderingUiEvent event = (UpdateOrderingUiEvent) arg2;
                    // The selector position is the enum ordinal, so the selector's entries must
                    // follow the order of the ordering constants.
                    mainBinding.orderingSelector.setSelection(event.ordering.ordinal());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // This line is never reached, because the call above always throws.
                    throw null;
                }
            }
            case 20: {
                SecureBrowserJsBridge secureBrowserJsBridge = (SecureBrowserJsBridge) arg1;
                String data = (String) arg2;
                // Dereferences the bridge, so a null arg1 fails here with NullPointerException
                // before any script is built.
                secureBrowserJsBridge.getClass();
                // JSONObject.quote makes a quoted, escaped JavaScript string literal; for example,
                // data a"b yields sendToJs("a\"b");.
                String script = "sendToJs(" + JSONObject.quote(data) + ");";
                // The null callback discards whatever the script returns.
                secureBrowserJsBridge.webView.evaluateJavascript(script, null);
                return;
            }
            case 4: {
                Activity activity = (ChooseSecureItemActivity) arg1;
                activity.getClass();
                EventBus eventPoster = EventBus.getDefault();
                SecureItem secureItem = ((SecureItemViewEvent) arg2).secureItem;
                // A plain post reaches only subscribers registered at this moment. The activity
                // finishes only after posting.
                eventPoster.post(new SecureItemChooseResultEvent(secureItem));
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (ChooseFolderActivity) arg1;
                activity.getClass();
                EventBus eventPoster = EventBus.getDefault();
                Folder folder = (Folder) arg2;
                // Same order as the item chooser: post the folder result, then finish. Sticky, as the
                // other picks of ChooseFolderActivity: the editor that asked is paused and gets it on return.
                eventPoster.postSticky(new FolderChooseResultEvent(folder));
                activity.finish();
                return;
            }
        }
    }
}
