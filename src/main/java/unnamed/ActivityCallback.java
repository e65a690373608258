package unnamed;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.v6.ui.emergency.edit.DeleteContainerListener;
import com.dalmetix.android.v6.ui.emergency.edit.EmergencyEditFragmentV6;

import com.dalmetix.android.ui.securebrowser.adapter.BrowserSecureItemsAdapter;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.common.base.Function;

/**
 * Small callbacks of several screens, the kind picking the body: 5 fills the secure browser's page
 * with the tapped row of its item list, 8 leaves a screen whose changes
 * the user chose to discard, 20 maps each element through the given function (Guava's view of
 * it), 19 hides the emergency screen's floating button while its empty view shows, 23 is the
 * history password field's listener, holding the entry whose reveals are tracked, 18 is the v6
 * emergency contact screen's menu (Delete asks, then deletes the contact's container), 10 loads
 * the secure browser's page-script definitions into its configuration (Controller database in, configuration out).
 */
public final class ActivityCallback implements DialogCallback, Function<Object, Object>, io.reactivex.functions.Function<Object, Object>, PasswordViewListener, EmptyViewChangeListener,
        Toolbar.OnMenuItemClickListener {
    public final Object item;
    public final int kind;

    public ActivityCallback(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // kind 8: the changes are dropped, so the screen closes without saving
        ((Activity) item).finish();
    }

    @Override
    public Object apply(Object input) {
        if (kind == 5) {
            // kind 5: a row of the secure browser's item list was tapped (input: its position)
            BrowserSecureItemsAdapter adapter = (BrowserSecureItemsAdapter) item;
            adapter.listener.loadSecureItem((SecureItemIdentityKey) adapter.items.get((Integer) input));
            return null;
        }
        if (kind == 10) {
            // kind 10: the definitions the last sync stored for every account of this install
            Callback config = (Callback) item;
            ConfigurationRepository repository;
            try {
                repository = new ConfigurationRepository((DatabaseHelperNonSecure) input);
            } catch (java.sql.SQLException e) {
                // reaches the configuration load's error handler (ErrorAwareTask mode 0)
                throw new IllegalStateException(e);
            }
            Configuration behavior = repository.findConfiguration(Configuration.NO_EMAIL, Configuration.VALUE_JS_BEHAVIOR_DEFINITIONS);
            Configuration types = repository.findConfiguration(Configuration.NO_EMAIL, Configuration.VALUE_JS_FIELD_TYPE_DEFINITIONS);
            config.configuration = behavior == null ? null : behavior.getValue();
            config.typeDefinition = types == null ? null : types.getValue();
            return config;
        }
        // kind 20
        return ((SingleArgFunction) item).invoke(input);
    }

    @Override
    public void onFabVisibilityChanged(boolean emptyViewShown) {
        // kind 19: the button keeps its place (INVISIBLE) so the layout does not jump
        FloatingActionButton fab = ((EmergencyFragment) item).getFab();
        if (fab != null) {
            fab.setVisibility(emptyViewShown ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // kind 18
        if (menuItem.getItemId() != R.id.menu_delete) {
            return false;
        }
        EmergencyEditFragmentV6 fragment = (EmergencyEditFragmentV6) item;
        new DialogHelper2(fragment.requireContext(), 0).showDeleteDialog(new DeleteContainerListener(fragment), null);
        return true;
    }
}
