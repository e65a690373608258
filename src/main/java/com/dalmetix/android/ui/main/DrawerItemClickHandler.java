/*
 * Drawer item click callback in the shape of a Kotlin Function3, which uses only its second
 * argument, the clicked IDrawerItem. The item's identifier is turned into a
 * MainActivity.DrawerIdentifier, and SwitchMapHolder turns that constant into a case number. The
 * case then posts an ActionEvent on the EventDispatcher singleton or calls the activity directly.
 * After any case that does not throw, the result of activity.closeDrawer() is returned.
 */
package com.dalmetix.android.ui.main;

import kotlin.NoWhenBranchMatchedException;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import unnamed.EventDispatcher;
import kotlin.jvm.functions.Function3;

public final class DrawerItemClickHandler implements Function3<Object, Object, Object, Object> {
    public final MainActivity activity;

    public DrawerItemClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        final IDrawerItem<?> iDrawerItem = (IDrawerItem<?>) o2;
        final MainActivity activity = this.activity;
        // The drawer item's identifier is the ordinal of its DrawerIdentifier
        final int index = (int) iDrawerItem.getIdentifier();
        final MainActivity.DrawerIdentifier identifier;
        // A negative or too-large identifier gives null, which becomes case -1. For example, an
        // identifier of -1 fails the first test, so nothing is posted, but the drawer still
        // closes.
        if (index >= 0 && index < MainActivity.DrawerIdentifier.getEntries().size()) {
            identifier = (MainActivity.DrawerIdentifier) MainActivity.DrawerIdentifier.getEntries().get(index);
        } else {
            identifier = null;
        }
        // A constant whose SwitchMapHolder slot was left at 0 matches no case and reaches the
        // default, which throws NoWhenBranchMatchedException before the drawer closes.
        switch (identifier == null ? -1 : SwitchMapHolder.$SwitchMap$com$dalmetix$android$ui$main$MainActivity$DrawerIdentifier[identifier.ordinal()]) {
            case -1:
                break;
            case 1:
                EventDispatcher.getInstance().post(new ActionEvent(Action.FAVORITES));
                break;
            case 2:
                EventDispatcher.getInstance().post(new ActionEvent(Action.PASSWORDS));
                break;
            case 3:
                EventDispatcher.getInstance().post(new ActionEvent(Action.DIGITAL_WALLET));
                break;
            case 4:
                EventDispatcher.getInstance().post(new ActionEvent(Action.PERSONAL_INFO));
                break;
            case 5:
                EventDispatcher.getInstance().post(new ActionEvent(Action.SECURE_NOTES));
                break;
            case 6:
                EventDispatcher.getInstance().post(new ActionEvent(Action.IDENTITIES));
                break;
            case 7:
                EventDispatcher.getInstance().post(new ActionEvent(Action.SHARE_CENTER));
                break;
            case 8:
                EventDispatcher.getInstance().post(new ActionEvent(Action.EMERGENCY));
                break;
            case 9:
                // The drawer's BROWSER entry, number 9, maps to the SECURE_BROWSER action.
                EventDispatcher.getInstance().post(new ActionEvent(Action.SECURE_BROWSER));
                break;
            case 10:
                EventDispatcher.getInstance().post(new ActionEvent(Action.SECURITY_SCORE));
                break;
            case 11:
                EventDispatcher.getInstance().post(new ActionEvent(Action.MESSAGES));
                break;
            // Backup and Log out call the activity directly. Every other entry posts an ActionEvent.
            case 12:
                activity.backupNow();
                break;
            case 13:
                EventDispatcher.getInstance().post(new ActionEvent(Action.SETTINGS));
                break;
            case 14:
                EventDispatcher.getInstance().post(new ActionEvent(Action.LOCK));
                break;
            case 15:
                activity.confirmLogout();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The return value of closeDrawer becomes the callback's result, which goes back to the
        // drawer library.
        return activity.closeDrawer();
    }
}
