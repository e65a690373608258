/*
 * Adapts a function into an object filter by casting the function's result to Boolean.
 */
package unnamed;

public final class FilterPredicate implements ObjectFilter {
	public final int kind;
	public final SingleArgFunction delegate;

	public FilterPredicate(SingleArgFunction delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public boolean apply(Object input) {
		// Every kind takes the same cast-and-invoke path, so kind does not change the outcome.
		switch (this.kind) {
			case 0: {
				return (Boolean) (
						(FunctionSwitch) this.delegate
				).invoke(input)
						;
			}
			default: {
				return (Boolean) (
						(FunctionSwitch) this.delegate
				).invoke(input)
						;
			}
		}
	}
}
