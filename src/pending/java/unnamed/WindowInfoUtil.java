/*
 * Returns the current global keyboard modifiers from WindowInfoImpl as a raw int.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerKeyboardModifiers;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

public abstract class WindowInfoUtil {
    public static int getKeyboardModifiers(WindowInfo prop) {
        // getValue yields the boxed PointerKeyboardModifiers value, and unbox_impl returns its
        // underlying int.
        return ((PointerKeyboardModifiers) WindowInfoImpl.Companion.getGlobalKeyboardModifiers$ui_release().getValue())
                .unbox_impl();
    }

    public static void noOp() {}
}
