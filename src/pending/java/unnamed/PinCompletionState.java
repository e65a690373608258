/*
 * One callback with three behaviors chosen by variant: 0 flips a Boolean state, 1 checks for a
 * six-digit String, and any other value sets the state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class PinCompletionState implements ti1 {
	public final int variant;
	public final MutableState state;

	public PinCompletionState(MutableState mutableState, int i) {
		this.variant = i;
		this.state = mutableState;
	}

	@Override
	public final Object invoke() {
		boolean z = false;
		switch (this.variant) {
			case 0:
				MutableState mutableState = this.state;
				// Throws if the state holds null or a non-Boolean.
				mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
				return kp4.a;
			case 1:
				// true only for exactly six digits
				State state = this.state;
				// "123456" gives true; "12a456" stops at index 2 and gives false;
				// Character.isDigit also accepts non-ASCII digits.
				if (((String) state.getValue()).length() == 6) {
					String str = (String) state.getValue();
					int i = 0;
					while (true) {
						if (i >= str.length()) {
							z = true;
							break;
						}
						if (!Character.isDigit(str.charAt(i))) {
							break;
						}
						i++;
					}
				}
				return Boolean.valueOf(z);
			default:
				this.state.setValue(Boolean.FALSE);
				return kp4.a;
		}
	}
}
