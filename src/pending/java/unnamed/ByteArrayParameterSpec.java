/*
 * Algorithm parameter spec holding one byte array, set once at construction through
 * ByteArrays.copyOf.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class ByteArrayParameterSpec implements AlgorithmParameterSpec {
	/**
	 * Shared instance for callers that have no parameter bytes.
	 */
	public static final ByteArrayParameterSpec EMPTY = new ByteArrayParameterSpec(new byte[0]);
	public final byte[] bytes;

	public ByteArrayParameterSpec(byte[] bytes) {
		this.bytes = ByteArrays.copyOf(bytes);
	}
}
