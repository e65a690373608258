/*
 * Extends a Kotlin continuation with operations to check activity, resume with a handler or token,
 * cancel with a cause, and register cancellation callbacks.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation {

	public boolean isActive();

	public void completeResume(SingleArgFunction handler, Object token);

	public void resume(Object value, TriFunction handler);

	public void dispatchResume(Object token);

	public PlayCoreLogger tryResume(Object value, TriFunction handler);

	public boolean cancel(Throwable cause);

	public void invokeOnCancellation(SingleArgFunction handler);
}
