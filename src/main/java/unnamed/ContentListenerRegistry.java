/*
 * Offers four static methods that take a ReceiveContentListener to attach or detach, but every
 * body is empty, so each call has no effect.
 */
package unnamed;

import androidx.compose.foundation.content.ReceiveContentListener;

public abstract class ContentListenerRegistry {
    public static void attachListener(ReceiveContentListener listener) {
    }

    public static void detachListener(ReceiveContentListener listener) {
    }

    public static void attachDropListener(ReceiveContentListener listener) {
    }

    public static void detachDropListener(ReceiveContentListener listener) {
    }
}
