package unnamed;

/** An action without arguments or result. */
public interface VoidAction {
	
	/* Runs the action. */
	void call();
}
