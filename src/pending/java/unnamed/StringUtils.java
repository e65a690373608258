package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.HashMap;
import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Static helpers that replay fixed call sequences on a PathBuilder, string builders or a provider.
 * PathBuilder nodes are kept in call order, so swapping two calls changes the shape.
 */
public abstract class StringUtils {
	/**
	 * The relative vertical line and the horizontal line to x = f1 finish the current outline.
	 * Close comes before moveTo so the next subpath starts at (f2, f3) and is not joined to this
	 * one.
	 */
	public static void closeAndMove(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineTo(f1);
		pathBuilder.close();
		pathBuilder.moveTo(f2, f3);
	}

	public static void addVerticalLineLineHorizontal(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.lineTo(f1, f2);
		pathBuilder.horizontalLineTo(f3);
	}

	public static void addLineVerticalHorizontal(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.lineTo(f, f1);
		pathBuilder.verticalLineToRelative(f2);
		pathBuilder.horizontalLineTo(f3);
	}

	public static void addVerticalHorizontalVertical(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineTo(f1);
		pathBuilder.verticalLineTo(f2);
		pathBuilder.horizontalLineToRelative(f3);
	}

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
	 * Relative horizontal line, then absolute vertical line. The builder is returned open for the
	 * caller to continue.
	 */
	public static PathBuilder startPath(float f, float f1, float f2, float f3) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f1);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.verticalLineTo(f3);
		return pathBuilder;
	}

	/**
	 * The number goes between the two strings: (3, "a", "b") gives "a3b".
	 */
	public static String concatWithInt(int i, String str, String str2) {
		return new StringBuilder(str).append(i).append(str2).toString();
	}

	/**
	 * Appends to the caller's builder, which is changed, and returns all of its content.
	 */
	public static String appendSize(r0 sequence, StringBuilder stringBuilder) {
		stringBuilder.append(sequence.size());
		return stringBuilder.toString();
	}

	public static String concatFive(String str, int i, String str2, int i1, String str3) {
		return new StringBuilder(str).append(i).append(str2).append(i1).append(str3).toString();
	}

	public static String concatStrings(String str, String str2) {
		return str + str2;
	}

	public static String appendObjectAndString(StringBuilder stringBuilder, Object obj, String str) {
		stringBuilder.append(obj);
		stringBuilder.append(str);
		return stringBuilder.toString();
	}

	public static StringBuilder buildStringBuilder(String str, int i, String str2, int i1, String str3) {
		return new StringBuilder(str).append(i).append(str2).append(i1).append(str3);
	}

	/**
	 * Registers key str3 with the value str + str2. The returned builder is new, seeded with str4.
	 */
	public static StringBuilder registerAlgorithm(String str, String str2, String str3, String str4, ConfigurableProvider configurableProvider) {
		configurableProvider.addAlgorithm(str3, str + str2);
		return new StringBuilder(str4);
	}

	/**
	 * All three lines are relative to the start (f, f1). It closes as a rectangle only when f4
	 * equals -f2; for example h 10, v 5, h -10 gives a 10 by 5 box.
	 */
	public static List createRectanglePath(float f, float f1, float f2, float f3, float f4) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f1);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.verticalLineToRelative(f3);
		pathBuilder.horizontalLineToRelative(f4);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static List closeWithLine(PathBuilder pathBuilder, float f, float f1, float f2) {
		pathBuilder.lineTo(f, f1);
		pathBuilder.verticalLineTo(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	/**
	 * Appends Color's text form of the packed long, then str. Returns nothing; the passed builder
	 * holds the result.
	 */
	public static void appendColorString(long j, String str, StringBuilder stringBuilder) {
		stringBuilder.append(Color.toString_impl(j));
		stringBuilder.append(str);
	}

	public static void addZigzagPath(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineTo(f);
		pathBuilder.horizontalLineToRelative(f1);
		pathBuilder.verticalLineToRelative(f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.close();
	}

	/**
	 * The registered value is the builder's whole accumulated content, not only str.
	 */
	public static void appendAndRegister(StringBuilder stringBuilder, String str, ConfigurableProvider configurableProvider, String str2) {
		stringBuilder.append(str);
		configurableProvider.addAlgorithm(str2, stringBuilder.toString());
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

	/**
	 * Absolute horizontal line, then relative vertical line, the reverse of startPath.
	 */
	public static PathBuilder startPathHorizontal(float f, float f1, float f2, float f3) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f1);
		pathBuilder.horizontalLineTo(f2);
		pathBuilder.verticalLineToRelative(f3);
		return pathBuilder;
	}

	public static List closeAndGetNodes(PathBuilder pathBuilder, float f, float f1, float f2) {
		pathBuilder.verticalLineTo(f);
		pathBuilder.horizontalLineToRelative(f1);
		pathBuilder.verticalLineTo(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void addStepPath(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.verticalLineTo(f1);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.verticalLineTo(f3);
		pathBuilder.close();
	}

	public static void putDefaultEntry20(HashMap hashMap, AlgorithmOid oid) {
		hashMap.put(oid, new KeyParamsDecoder(20));
	}

	public static List closeRelativeNodes(PathBuilder pathBuilder, float f, float f1, float f2) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.verticalLineToRelative(f1);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}

	public static void addCloseSteps(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.horizontalLineToRelative(f);
		pathBuilder.verticalLineTo(f1);
		pathBuilder.horizontalLineTo(f2);
		pathBuilder.verticalLineTo(f3);
		pathBuilder.close();
	}
}
