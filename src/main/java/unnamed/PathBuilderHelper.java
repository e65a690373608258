/*
 * Stateless static helpers of several unrelated kinds. Most chain Compose PathBuilder commands in
 * a fixed order; relative commands move from the current point, absolute ones go to given
 * coordinates, and some close a subpath and start another. Others concatenate strings, register
 * BouncyCastle provider algorithms from string parts, compute small float formulas, or wire focus
 * listeners onto text fields. Several methods mutate the builder they receive and return its whole
 * contents, so anything already in that builder ends up in the result.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.perf.metrics.Trace;

import java.util.HashMap;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class PathBuilderHelper {
    public static void verticalHorizontalLineAndLine(PathBuilder pathBuilder, float relY, float relX, float x, float y) {
        pathBuilder.verticalLineToRelative(relY);
        pathBuilder.horizontalLineToRelative(relX);
        pathBuilder.lineTo(x, y);
    }

    /**
     * Closes the current subpath and starts a new one at an absolute point before drawing two
     * relative segments.
     */
    public static void closeAndMoveTo(PathBuilder pathBuilder, float moveX, float moveY, float relY1, float relX2) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.verticalLineToRelative(relY1);
        pathBuilder.horizontalLineToRelative(relX2);
    }

    public static void verticalHorizontalLineAndClose(PathBuilder pathBuilder, float relY1, float relX2, float x3, float y3) {
        pathBuilder.verticalLineToRelative(relY1);
        pathBuilder.horizontalLineToRelative(relX2);
        pathBuilder.lineTo(x3, y3);
        pathBuilder.close();
    }

    /**
     * An empty array returns at once, since textFields[0] would otherwise throw. Every field
     * shares one listener instance. Only the first field gets the runnable, posted 100 ms later.
     */
    public static void attachFocusListeners(EditText... textFields) {
        if (textFields.length == 0) return;
        FocusChangeHandler listener = new FocusChangeHandler(textFields, 1);
        for (EditText field : textFields) {
            field.setOnFocusChangeListener(listener);
        }
        View firstField = textFields[0];
        firstField.postDelayed(new ActionRunnable(firstField, 19), 100L);
    }

    /**
     * Solves y = x*scale + divisor*r for r: x=2, scale=3, y=10, divisor=2 gives (10-6)/2 = 2. A
     * zero divisor yields Infinity or NaN rather than an exception.
     */
    public static float solveLinear(float x, float scale, float y, float divisor) {
        return (y - x * scale) / divisor;
    }

    /**
     * Traces a step shape: start (0,0), x1=10, relY=5, x2=0 visits (0,0), (10,0), (10,5) and
     * (0,5), then returns the unclosed builder.
     */
    public static PathBuilder createHorizontalPath(float startX, float startY, float x1, float relY, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(relY);
        builder.horizontalLineTo(x2);
        return builder;
    }

    /**
     * Stops the trace and returns the exception without throwing it, so the caller has to throw
     * it.
     */
    public static IllegalStateException stopTraceWithException(String message, Trace trace) {
        IllegalStateException exception = new IllegalStateException(message);
        trace.stop();
        return exception;
    }

    /**
     * Appends lowercase hex without padding, so 255 adds "ff" and -1 adds "ffffffff". Returns
     * everything in the builder, not only the hex.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends the float before the string, in the opposite order to the parameters.
     */
    public static String appendFloatAndString(StringBuilder builder, String str, float value) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The algorithm's value is the builder's existing contents plus prefix and mac. The passed
     * builder keeps that text, and a fresh empty builder is returned for the next entry.
     */
    public static StringBuilder addAlgorithmAndReset(String prefix, String mac, String algoName, StringBuilder builder, ConfigurableProvider provider) {
        builder.append(prefix);
        builder.append(mac);
        provider.addAlgorithm(algoName, builder.toString());
        return new StringBuilder();
    }

    /**
     * Returns the node list after closing, which includes the nodes added before this call.
     */
    public static List reflectiveCurveAndClose(PathBuilder builder, float relX1, float relY1, float relX2, float relY2) {
        builder.reflectiveCurveToRelative(relX1, relY1, relX2, relY2);
        builder.close();
        return builder.getNodes();
    }

    public static void horizontalVerticalHorizontal(PathBuilder builder, float relX1, float y, float x) {
        builder.horizontalLineToRelative(relX1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    public static void horizontalLineAndRelativeLine(PathBuilder builder, float x, float relX1, float relY1, float relX2) {
        builder.horizontalLineTo(x);
        builder.lineToRelative(relX1, relY1);
        builder.horizontalLineToRelative(relX2);
    }

    /**
     * Same registration as addAlgorithmAndReset, except no new builder is returned, so the
     * caller's builder keeps growing.
     */
    public static void addAlgorithmFromParts(String key, String mac, String enc, StringBuilder builder, ConfigurableProvider provider) {
        builder.append(key);
        builder.append(mac);
        provider.addAlgorithm(enc, builder.toString());
    }

    /**
     * Here the builder text plus the OID forms the algorithm key and str2 is the value, which
     * reverses the roles used in the methods above.
     */
    public static void appendAndAddAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String str2) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), str2);
    }

    /**
     * Uses the OID-taking addAlgorithm overload, with enc as the type and prefix+mac as the class
     * name.
     */
    public static void addAlgorithmWithName(ConfigurableProvider provider, String prefix, String mac, String enc, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(enc, oid, prefix + mac);
    }

    /**
     * Maps base linearly: base=5, start=1, scale=2, offset=3 gives (5-1)*2+3 = 11.
     */
    public static float scaleAndOffset(float base, float start, float scale, float offset) {
        return (base - start) * scale + offset;
    }

    /**
     * Returns an open builder: for example, moveTo(0,0), then relX1=4 reaches (4,0), then relX2=1,
     * relY2=2 reaches (5,2).
     */
    public static PathBuilder createRelativePath(float x, float y, float relX1, float relX2, float relY2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(relX1);
        pathBuilder.lineToRelative(relX2, relY2);
        return pathBuilder;
    }

    public static void verticalHorizontalVertical(PathBuilder builder, float y1, float x, float y2) {
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y2);
    }

    public static void verticalLineAndLineHorizontal(PathBuilder builder, float relY1, float x, float y, float relX2) {
        builder.verticalLineToRelative(relY1);
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(relX2);
    }

    public static void verticalRelativeLineAndClose(PathBuilder builder, float relY1, float relX2, float relY2) {
        builder.verticalLineToRelative(relY1);
        builder.lineToRelative(relX2, relY2);
        builder.close();
    }

    public static void verticalHorizontalRelativeLine(PathBuilder builder, float y1, float relX1, float relX2, float relY2) {
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(relX1);
        builder.lineToRelative(relX2, relY2);
    }

    public static void relativeLineVerticalHorizontal(PathBuilder builder, float relX1, float relY1, float y, float x) {
        builder.lineToRelative(relX1, relY1);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
    }

    /**
     * Ends the current subpath at absolute y1, then starts a new one at (x, y2) and draws a
     * vertical segment to y3.
     */
    public static void verticalCloseMoveVertical(PathBuilder builder, float y1, float x, float y2, float y3) {
        builder.verticalLineTo(y1);
        builder.close();
        builder.moveTo(x, y2);
        builder.verticalLineTo(y3);
    }

    public static void verticalRelativeLineVerticalClose(PathBuilder builder, float relY1, float relX2, float relY2, float y) {
        builder.verticalLineToRelative(relY1);
        builder.lineToRelative(relX2, relY2);
        builder.verticalLineTo(y);
        builder.close();
    }

    public static void closeMoveVerticalHorizontal(PathBuilder builder, float moveX, float moveY, float y1, float x1) {
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x1);
    }
}
