package unnamed;

import android.view.View;

import com.dalmetix.android.event.FolderClickEvent;
import com.dalmetix.android.ui.folder.item.FolderItem;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function4;

/**
 * Runs before a row of a folder tree handles its click (mode 0 in the folder chooser, 1 in the
 * folder manager): a folder row without sub folders picks that folder (its click event goes to
 * the host, which takes it as the chosen folder or opens it) and the click stops there; a folder
 * with sub folders opens or closes as usual, as do other rows.
 */
public class PreClickListener implements Function4<View, Object, Object, Integer, Boolean> {
    public final int mode;

    public PreClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public Boolean invoke(View view, Object adapter, Object item, Integer position) {
        if (!(item instanceof FolderItem) || !((FolderItem) item).getSubItems().isEmpty()) {
            return Boolean.FALSE;
        }
        EventBus.getDefault().postSticky(new FolderClickEvent(((FolderItem) item).folder));
        return Boolean.TRUE;
    }
}
