package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {

    public static void addShortcuts(ShortcutManager manager, List list) {
        manager.addDynamicShortcuts(list);
    }
}
