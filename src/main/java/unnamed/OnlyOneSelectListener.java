package unnamed;

import android.view.View;

import com.dalmetix.android.adapter.item.SecureItemRowItem;
import com.dalmetix.android.event.SecureItemViewEvent;

import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps on the rows of a share's item list (v5 share list 2, v6 share viewer 3): an item row
 * opens the item read-only (posted sticky, as the v5 viewer does); other rows (the header) take
 * no tap.
 */
public final class OnlyOneSelectListener implements Function4<View, Object, Object, Integer, Boolean> {
    public final int variant;

    public OnlyOneSelectListener(int variant) {
        this.variant = variant;
    }

    @Override
    public Boolean invoke(View view, Object adapter, Object item, Integer position) {
        if (!(item instanceof SecureItemRowItem)) {
            return false;
        }
        EventBus.getDefault().postSticky(new SecureItemViewEvent(((SecureItemRowItem) item).item));
        return true;
    }
}
