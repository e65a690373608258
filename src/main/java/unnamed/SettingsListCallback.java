package unnamed;

import com.dalmetix.android.event.CardTypeSelectedEvent;
import com.dalmetix.android.event.StateSelectedEvent;
import com.dalmetix.android.ui.settings.event.LanguageSelectedEvent;

import java.util.List;

/**
 * Reports the picked row of the setting selector: kind 1 a card type name, kind 2 a state, any
 * other kind a language name. Sticky, so the screen below gets it when it returns.
 */
public final class SettingsListCallback implements FabListener {
    public final List<?> items;
    public final int kind;

    public SettingsListCallback(List<?> items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        Object item = items.get(position);
        switch (kind) {
            case 1:
                EventBus.getDefault().postSticky(new CardTypeSelectedEvent((String) item));
                break;
            case 2:
                EventBus.getDefault().postSticky(new StateSelectedEvent((State) item));
                break;
            default:
                EventBus.getDefault().postSticky(new LanguageSelectedEvent((String) item));
                break;
        }
    }
}
