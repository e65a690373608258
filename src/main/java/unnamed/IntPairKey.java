/*
 * Holds two ints as a value key whose equality, hash and text all come from the boxed array that
 * values() returns.
 */
package unnamed;

import java.util.Arrays;

public final class IntPairKey extends AbstractKeyPair {
	public final int first;
	public final int second;

	public IntPairKey(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public final Object[] values() {
		return new Object[]{this.first, this.second};
	}
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		} else if (getClass() != other.getClass()) {
			return false;
		}
		return Arrays.equals(values(), (
				(IntPairKey) other
		).values());
	}

	@Override
	public int hashCode() {
		// Adding the class hash keeps keys of other classes with equal values apart; for (1,2)
		// this is 994*31 plus the class hash.
		return (
				Arrays.hashCode(values()) * 31
		) + getClass().hashCode();
	}

	@Override
	public String toString() {
		Object[] actualValues = values();
		String[] keys;
		// The literal is never empty, so keys is always [a, b] and the text reads IntPairKey[a=1,
		// b=2].
		if ("a;b".length() == 0) {
			keys = new String[0];
		} else {
			keys = "a;b".split(";");
		}
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append("[");
		for (int i = 0; i < keys.length; i++) {
			sb.append(keys[i]).append("=").append(actualValues[i]);
			if (i != keys.length - 1) {
				sb.append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}

}
