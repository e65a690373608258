/*
 * Carries a throwable together with two objects, the previous and current states, kept in the
 * fields first and second.
 */
package unnamed;

public final class ErrorTriple
{
	public final Throwable error;
	public final Object first;
	public final Object second;

	public ErrorTriple(Throwable error, Object previousState, Object currentState)
	{
		this.error = error;
		this.first = previousState;
		this.second = currentState;
	}
}
