/*
 * Compose key listener that reports a Backspace key-up on empty text by calling onBackspace and
 * returning true. Every other event, key-down included, returns false so it is not consumed. text
 * is fixed at construction, so the check sees the text as it was when this handler was built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

public final class BackspaceKeyHandler implements SingleArgFunction {
    public final String text;
    public final ThrowingSupplier onBackspace;

    public BackspaceKeyHandler(String text, ThrowingSupplier onBackspace) {
        this.text = text;
        this.onBackspace = onBackspace;
    }

    @Override
    public final Object invoke(Object p0) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) p0).unbox_impl();
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        boolean z = false;
        if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            if (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), Key.Companion.getBackspace_EK5gGoQ()) && text.length() == 0) {
                onBackspace.invoke();
                z = true;
            }
        }
        return z;
    }
}
