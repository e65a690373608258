package unnamed;

import android.content.res.TypedArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Device;
import com.dalmetix.android.fragment.MyDevicesFragment;
import com.dalmetix.android.widget.AppPinKeyboardView;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

/**
 * One listener class serves several click behaviours. The target is cast to the type the kind
 * expects, so a kind paired with another target type fails with ClassCastException on the first
 * click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        int i2 = 1;
        Object obj = this.target;
        // The kind selects which click behaviour this listener carries for its target.
        switch (this.kind) {
            case 0:
                AppPinKeyboardView appPinKeyboardView = (AppPinKeyboardView) obj;
                if (appPinKeyboardView.keypadListener != null) {
                    TextView textView = (TextView) view;
                    // An empty key label reports nothing. Otherwise only the first character of
                    // the pressed TextView is passed on.
                    if (textView.length() != 0) {
                        appPinKeyboardView.keypadListener.onKeyPressed(textView.getText().charAt(0));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                tp dialog = (tp) obj;
                if (dialog.f && dialog.isShowing()) {
                    // The windowCloseOnTouchOutside theme value is read on the first qualifying
                    // click and kept in g. Setting i makes later clicks skip the lookup.
                    if (!dialog.i) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.g = obtainStyledAttributes.getBoolean(0, true);
                        // A TypedArray from obtainStyledAttributes must be recycled once it has
                        // been read.
                        obtainStyledAttributes.recycle();
                        dialog.i = true;
                    }
                    if (dialog.g) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Only views tagged with a Device act. An untagged view does nothing.
                Device device = (Device) view.getTag();
                if (device != null) {
                    DeviceAdapter deviceAdapter = (DeviceAdapter) obj;
                    SwitchingCallback switchingCallback = deviceAdapter.listener;
                    if (switchingCallback != null) {
                        Fragment myDevicesFragment = (MyDevicesFragment) switchingCallback.payload;
                        // A detached fragment has no context, and requireContext would throw, so
                        // no dialog is shown.
                        if (myDevicesFragment.getContext() != null) {
                            new AlertDialogBuilder(myDevicesFragment.requireContext()).title(R.string.DeleteDevice).message(R.string.DeletingThisDevice).negativeButton(R.string.Cancel, new DialogClickListener(myDevicesFragment, 10)).positiveButton(R.string.Delete, new DeviceDialogAction(0, myDevicesFragment, device)).onCancel(new CancelListener(myDevicesFragment, 2)).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) view;
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) obj;
                MenuItem menuItem = navigationBarItemView.y;
                // The item is marked checked here only when performItemAction reports the action
                // was not handled.
                if (!navigationBarMenuView.k1.performItemAction(menuItem, navigationBarMenuView.k0, 0)) {
                    menuItem.setChecked(true);
                    return;
                }
                return;
            case 4:
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                DrawerMenuPresenter presenter = (DrawerMenuPresenter) obj;
                DrawerMenuAdapter adapter = presenter.adapter;
                // updateSuspended stays true while the item action runs and is reset before
                // updateMenuView.
                if (adapter != null) {
                    adapter.updateSuspended = true;
                }
                MenuItemImpl menuItemImpl = navigationMenuItemView.r;
                boolean performItemAction = presenter.menu.performItemAction(menuItemImpl, presenter, 0);
                // i2 now holds whether to refresh: only for a checkable item whose action
                // succeeded.
                if (menuItemImpl == null || !menuItemImpl.isCheckable() || !performItemAction) {
                    i2 = 0;
                } else {
                    presenter.adapter.setCheckedItem(menuItemImpl);
                }
                DrawerMenuAdapter adapter2 = presenter.adapter;
                if (adapter2 != null) {
                    adapter2.updateSuspended = false;
                }
                if (i2 != 0) {
                    presenter.updateMenuView(false);
                    return;
                }
                return;
            case 5:
                while (true) {
                    SlidingTabLayout slidingTabLayout = (SlidingTabLayout) obj;
                    // The tab index is the clicked view's position among the strip's children. A
                    // view not in the strip changes nothing.
                    if (i < slidingTabLayout.tabStrip.getChildCount()) {
                        if (view == slidingTabLayout.tabStrip.getChildAt(i)) {
                            slidingTabLayout.viewPager.setCurrentItem(i);
                            return;
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            default:
                        SwipeLayout swipeLayout = (SwipeLayout) obj;
                // Only a closed layout forwards the click as an item click of its AdapterView
                // parent.
                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    ViewParent parent = swipeLayout.getParent();
                    if (parent instanceof AdapterView) {
                        AdapterView adapterView = (AdapterView) parent;
                        int positionForView = adapterView.getPositionForView(swipeLayout);
                        // -1 means the adapter view has no position for this layout, so nothing is
                        // clicked.
                        if (positionForView != -1) {
                            // getChildAt takes an index relative to the first visible row:
                            // position 12 with first visible 10 gives child 2.
                            adapterView.performItemClick(adapterView.getChildAt(positionForView - adapterView.getFirstVisiblePosition()), positionForView, adapterView.getAdapter().getItemId(positionForView));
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
