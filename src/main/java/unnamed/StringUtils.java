/*
 * Static helpers in four groups: Compose PathBuilder command chains, string concatenation,
 * BouncyCastle ConfigurableProvider registration, and checks and conversions for text. A builder
 * from startPath or startPathHorizontal can go through the appending helpers and be finished by
 * one that closes it and returns getNodes(). The text helpers treat null like empty text, check an
 * EditText for an e-mail address and report the result to a form validation callback, and turn ISO
 * text into a Joda DateTime.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.dalmetix.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.iface.IValidationCallback;

public abstract class StringUtils {
	/**
	 * Ends the current subpath and starts the next at (f2, f3); f is a relative vertical step, f1
	 * an absolute x.
	 */
	public static void closeAndMove(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineTo(f1);
		pathBuilder.close();
		pathBuilder.moveTo(f2, f3);
	}

	/**
	 * Only the vertical step f is relative; the point (f1, f2) and the x f3 are absolute.
	 */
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

	/**
	 * f and f3 are relative steps; f1 is an absolute x and f2 an absolute y.
	 */
	public static void addVerticalHorizontalVertical(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineToRelative(f);
		pathBuilder.horizontalLineTo(f1);
		pathBuilder.verticalLineTo(f2);
		pathBuilder.horizontalLineToRelative(f3);
	}





	/**
	 * Starts at (f, f1), steps f2 to the right, then goes to the absolute y f3; the path stays
	 * open for further helpers.
	 */
	public static PathBuilder startPath(float f, float f1, float f2, float f3) {
		PathBuilder pathBuilder = new PathBuilder();
		pathBuilder.moveTo(f, f1);
		pathBuilder.horizontalLineToRelative(f2);
		pathBuilder.verticalLineTo(f3);
		return pathBuilder;
	}

	/**
	 * The int goes between the strings even though it comes first: concatWithInt(3, "a", "b")
	 * gives "a3b".
	 */
	public static String concatWithInt(int i, String str, String str2) {
		return new StringBuilder(str).append(i).append(str2).toString();
	}


	/**
	 * concatFive("w", 1, "x", 2, "y") gives "w1x2y".
	 */
	public static String concatFive(String str, int i, String str2, int i1, String str3) {
		return new StringBuilder(str).append(i).append(str2).append(i1).append(str3).toString();
	}

	public static String concatStrings(String str, String str2) {
		return str + str2;
	}

	/**
	 * Changes the caller's builder and returns all of its content, not just the two appended
	 * parts.
	 */
	public static String appendObjectAndString(StringBuilder stringBuilder, Object obj, String str) {
		stringBuilder.append(obj);
		stringBuilder.append(str);
		return stringBuilder.toString();
	}

	/**
	 * Same order as concatFive, but returns the builder so more can be appended.
	 */
	public static StringBuilder buildStringBuilder(String str, int i, String str2, int i1, String str3) {
		return new StringBuilder(str).append(i).append(str2).append(i1).append(str3);
	}

	/**
	 * Registers str + str2 under key str3; the returned builder starts from str4 and has no link
	 * to that registration.
	 */
	public static StringBuilder registerAlgorithm(String str, String str2, String str3, String str4, ConfigurableProvider configurableProvider) {
		configurableProvider.addAlgorithm(str3, str + str2);
		return new StringBuilder(str4);
	}

	/**
	 * createRectanglePath(2, 3, 10, 5, -10) goes from (2,3) to x 12, down to y 8, back to x 2,
	 * then closes: a 10 by 5 rectangle.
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

	/**
	 * Returns the nodes of everything the caller's builder holds, not just this closing part.
	 */
	public static List closeWithLine(PathBuilder pathBuilder, float f, float f1, float f2) {
		pathBuilder.lineTo(f, f1);
		pathBuilder.verticalLineTo(f2);
		pathBuilder.close();
		return pathBuilder.getNodes();
	}


	public static void addZigzagPath(PathBuilder pathBuilder, float f, float f1, float f2, float f3) {
		pathBuilder.verticalLineTo(f);
		pathBuilder.horizontalLineToRelative(f1);
		pathBuilder.verticalLineToRelative(f2);
		pathBuilder.horizontalLineTo(f3);
		pathBuilder.close();
	}

	/**
	 * The builder keeps the appended text, and key str2 maps to its full content: "org." plus "X"
	 * registers "org.X".
	 */
	public static void appendAndRegister(StringBuilder stringBuilder, String str, ConfigurableProvider configurableProvider, String str2) {
		stringBuilder.append(str);
		configurableProvider.addAlgorithm(str2, stringBuilder.toString());
	}




	/**
	 * Like startPath, but here the horizontal move is absolute and the vertical step is relative.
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

	/** Whether the text is null or has no characters. */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean L(CharSequence text) {
		return isEmpty(text);
	}

	public static boolean isNullOrEmpty(String text) {
		return isEmpty(text);
	}

	/** Whether the text is null or holds only whitespace. */
	public static boolean isBlank(CharSequence text) {
		// String.trim removes only characters up to U+0020, so text made only of U+00A0 does not
		// count as blank.
		return text == null || text.toString().trim().isEmpty();
	}

	public static boolean isTrimmedEmpty(String text) {
		return isBlank(text);
	}

	/**
	 * Whether the field holds an e-mail address. The callback is told either way; a failure carries
	 * the "valid email address" message for the field.
	 */
	public static boolean validateEmailField(Context context, EditText field, IValidationCallback callback) {
		// matches() needs the whole text to fit, so leading or trailing spaces make it fail.
		boolean valid = Patterns.EMAIL_ADDRESS.matcher(field.getText().toString()).matches();
		List<FormValidator.ValidationFail> fails = new ArrayList<>();
		List<View> passed = new ArrayList<>();
		if (valid) {
			passed.add(field);
		} else {
			fails.add(new FormValidator.ValidationFail(field, context.getString(R.string.ValidEmailAddress), 0));
		}
		// Exactly one of the two lists holds the field when the callback runs.
		callback.validationComplete(valid, fails, passed);
		return valid;
	}

	/** The ISO-8601 date the text holds, or null for empty text. */
	public static org.joda.time.DateTime parseDateTime(String text) {
		// Null also gives null; whitespace-only text reaches Joda's parser, which throws
		// IllegalArgumentException on text it cannot parse.
		return isEmpty(text) ? null : new org.joda.time.DateTime(text);
	}

	public static org.joda.time.DateTime toDateTime(String text) {
		return parseDateTime(text);
	}

	public static org.joda.time.DateTime i(String text) {
		return parseDateTime(text);
	}

	/** a + b + c */
	public static String parseString(String a, String b, String c) {
		// A null part appears as the text "null" in the result.
		return a + b + c;
	}
}
