package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.Color;

import java.util.HashMap;

/**
 * Outlined helpers moved out of StringUtils that nothing in the sources calls and that refer to
 * library internals not in the sources (AlgorithmOid, r0, IntCombiner, IntMixer, KeyParamsDecoder,
 * Compose internals); they stay out of the build.
 */
public abstract class OutlinedLeftovers {

	/**
	 * i and i1 are summed before the combine and i3 is added after it, so i3 never reaches
	 * IntCombiner. For example (1, 2, 3, 4) gives combine(3, 3) + 4. The int sums wrap silently on
	 * overflow.
	 */
	public static int combineOffsets(int i, int i1, int i2, int i3) {
		return IntCombiner.combine(i + i1, i2) + i3;
	}

	public static int combineOffsetsFive(int i, int i1, int i2, int i3, int i4) {
		return IntCombiner.combine(i + i1 + i2, i3) + i4;
	}

	/**
	 * Returns the result of intern(), not the freshly built instance.
	 */
	public static AlgorithmOid parseString(String str) {
		return new AlgorithmOid(str).intern();
	}

	/**
	 * Writes the canceller into the composer's current remembered slot, so this must run at the
	 * slot the caller reserved.
	 */
	public static CompositionScopedCoroutineScopeCanceller rememberCancellerScope(CoroutineScopeOwner coroutineScopeOwner, Composer composer) {
		CompositionScopedCoroutineScopeCanceller compositionScopedCoroutineScopeCanceller = new CompositionScopedCoroutineScopeCanceller(coroutineScopeOwner);
		composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller);
		return compositionScopedCoroutineScopeCanceller;
	}

	/**
	 * Appends to the caller's builder, which is changed, and returns all of its content.
	 */
	public static String appendSize(r0 sequence, StringBuilder stringBuilder) {
		stringBuilder.append(sequence.size());
		return stringBuilder.toString();
	}

	/**
	 * Appends Color's text form of the packed long, then str. Returns nothing; the passed builder
	 * holds the result.
	 */
	public static void appendColorString(long j, String str, StringBuilder stringBuilder) {
		stringBuilder.append(Color.toString_impl(j));
		stringBuilder.append(str);
	}

	/**
	 * HashMap.put replaces any decoder already stored for an equal oid.
	 */
	public static void putDefaultEntry17(HashMap hashMap, AlgorithmOid oid) {
		hashMap.put(oid, new KeyParamsDecoder(17));
	}

	/**
	 * Same shape as combineOffsets, but routed through IntMixer.
	 */
	public static int sumIndexOffsets(int i, int i1, int i2, int i3) {
		return IntMixer.mix(i + i1, i2) + i3;
	}

	public static int sumIndexOffsetsFive(int i, int i1, int i2, int i3, int i4) {
		return IntMixer.mix(i + i1 + i2, i3) + i4;
	}

	public static void putDefaultEntry20(HashMap hashMap, AlgorithmOid oid) {
		hashMap.put(oid, new KeyParamsDecoder(20));
	}
}
