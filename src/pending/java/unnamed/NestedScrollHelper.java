/*
 * Default NestedScrollConnection behavior that consumes nothing: scroll callbacks return a zero
 * Offset and fling callbacks a zero Velocity, ignoring the connection and every other argument.
 * Each short-named entry point forwards one level, preScroll to onPreScroll and preFling through
 * onPreFling to onPreFlingImpl, and the post variants follow the same chain.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

public abstract class NestedScrollHelper {
    public static Object onPostFling(NestedScrollConnection nestedScrollConnection, long consumed, long available, CoroutineContinuation continuation) {
        return onPostFlingImpl(nestedScrollConnection, consumed, available, continuation);
    }

    /**
     * Offset is packed into a long, so zero here means none of available is taken by this
     * connection.
     */
    public static long onPostScroll(NestedScrollConnection nestedScrollConnection, long consumed, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    /**
     * Velocity is boxed because the result is returned as Object beside a continuation; the
     * continuation is ignored and the value returns at once.
     */
    public static Object onPostFlingImpl(NestedScrollConnection nestedScrollConnection, long consumed, long available, CoroutineContinuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static Object onPreFling(NestedScrollConnection nestedScrollConnection, long available, CoroutineContinuation continuation) {
        return onPreFlingImpl(nestedScrollConnection, available, continuation);
    }

    public static Object onPreFlingImpl(NestedScrollConnection nestedScrollConnection, long available, CoroutineContinuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static long onPreScroll(NestedScrollConnection nestedScrollConnection, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    /**
     * The short names only forward, so any change to the on methods reaches every caller.
     */
    public static long postScroll(NestedScrollConnection nestedScrollConnection, long consumed, long available, int source) {
        return onPostScroll(nestedScrollConnection, consumed, available, source);
    }

    public static Object postFling(NestedScrollConnection nestedScrollConnection, long consumed, long available, CoroutineContinuation continuation) {
        return onPostFling(nestedScrollConnection, consumed, available, continuation);
    }

    public static long preScroll(NestedScrollConnection nestedScrollConnection, long available, int source) {
        return onPreScroll(nestedScrollConnection, available, source);
    }

    public static Object preFling(NestedScrollConnection nestedScrollConnection, long available, CoroutineContinuation continuation) {
        return onPreFling(nestedScrollConnection, available, continuation);
    }
}
