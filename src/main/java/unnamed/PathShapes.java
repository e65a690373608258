/*
 * Holds static helpers that append short runs of Compose PathBuilder commands. These include
 * relative and absolute horizontal and vertical lines, lineTo, moveTo and close. The startPath
 * helpers create a new builder, move it to a start point and return it for further chaining. The
 * other path helpers extend a builder passed in, and the closed helpers finish with close and
 * return getNodes. A path is therefore built in order: start, extend, then close. Unrelated to
 * paths are helpers that sum ints, hash a Date, append exception text to a StringBuilder, and
 * register algorithms with a Bouncy Castle ConfigurableProvider.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class PathShapes {

    /**
     * Mixes relative and absolute steps. From (0,0), the arguments (10, 5, 3, 2) go right to x=10,
     * down to y=5, back to absolute x=3, then down to y=7.
     */
    public static void zigZagPathF(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineToRelative(v3);
    }

    /**
     * Close comes first, so the old subpath is joined back to its start before a new subpath
     * begins at absolute (v, v1).
     */
    public static void closeMoveVerticalHorizontal(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.close();
        pathBuilder.moveTo(v, v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineTo(v3);
    }

    /**
     * From (2,2), the arguments (4, 8, -1, 3) visit (2,6), (8,6), (8,5) and (11,5).
     */
    public static void verticalHorizontalPath(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.verticalLineToRelative(v);
        pathBuilder.horizontalLineTo(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    /**
     * With (4, 4, -4, -4) this traces a 4x4 square back to its start, and close then ends the
     * subpath.
     */
    public static void closedVerticalHorizontalPath(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.verticalLineToRelative(v);
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
        pathBuilder.close();
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * A hashCode of 7, a prefix of 31 and a factor of 17 give (7+31)*17 = 646. Overflow wraps
     * silently, and a null date throws NullPointerException.
     */
    public static int hashDate(Date date, int prefix, int factor) {
        return (date.hashCode() + prefix) * factor;
    }

    /**
     * Returns a new builder whose pen sits one relative horizontal line past the start, ready for
     * the extending helpers.
     */
    public static PathBuilder startPathHorizontal(float startX, float startY, float horizontalDistance) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineToRelative(horizontalDistance);
        return pathBuilder;
    }

    /**
     * The second move is relative to (startX, startY), so (1, 1, 2, 3) leaves the pen at (3,4)
     * with no line drawn.
     */
    public static PathBuilder startPathMoveRelative(float startX, float startY, float relX, float relY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.moveToRelative(relX, relY);
        return pathBuilder;
    }

    /**
     * verticalEnd is an absolute y, while the last two arguments are offsets.
     */
    public static PathBuilder startPathVertical(float startX, float startY, float verticalEnd, float horizontalRelative, float verticalRelative) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(verticalEnd);
        pathBuilder.horizontalLineToRelative(horizontalRelative);
        pathBuilder.verticalLineToRelative(verticalRelative);
        return pathBuilder;
    }

    /**
     * If getMessage() returns null, StringBuilder appends the text "null". The result includes any
     * text already in the builder.
     */
    public static String appendIoMessage(IOException exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        return stringBuilder.toString();
    }

    /**
     * toString puts the exception class name before the message.
     */
    public static String appendExceptionText(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.toString());
        return stringBuilder.toString();
    }

    /**
     * Appends the fully qualified runtime class name of keyParameters to str.
     */
    public static String concatClassName(String str, CipherParameters keyParameters) {
        return str.concat(keyParameters.getClass().getName());
    }

    /**
     * Registers under str2 and l, using sb's text with str appended as the last argument. It then
     * returns an empty builder for the next entry; sb keeps its contents.
     */
    public static StringBuilder addAlgorithmAndReset(ASN1ObjectIdentifier l, String str, String str2, StringBuilder sb, ConfigurableProvider configurableProvider) {
        sb.append(str);
        configurableProvider.addAlgorithm(str2, l, sb.toString());
        return new StringBuilder();
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder buildString(String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    /**
     * Registers first, then starts a new builder seeded with str3.
     */
    public static StringBuilder addAlgorithmThenAppend(ConfigurableProvider configurableProvider, String str, String str2, String str3, ASN1ObjectIdentifier l) {
        configurableProvider.addAlgorithm(str, l, str2);
        return new StringBuilder().append(str3);
    }

    /**
     * The returned node list includes the close.
     */
    public static List closedHorizontalPath(PathBuilder pathBuilder, float v) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * After two relative edges, lineTo goes to an absolute point, and close adds the final edge
     * back to the subpath start.
     */
    public static List closedPolygonPath(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.verticalLineToRelative(v);
        pathBuilder.horizontalLineToRelative(v1);
        pathBuilder.lineTo(v2, v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The x steps are relative, while the middle step goes to an absolute y.
     */
    public static void horizontalVerticalPathA(PathBuilder pathBuilder, float v, float v1, float v2) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineToRelative(v2);
    }

    /**
     * Alternates absolute x, relative y, relative x and absolute y.
     */
    public static void horizontalVerticalPathB(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineTo(v3);
    }

    /**
     * The vertical line is relative to the start point.
     */
    public static PathBuilder startPathVerticalRelative(float startX, float startY, float verticalStart) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(verticalStart);
        return pathBuilder;
    }

    /**
     * After a vertical line to absolute y, the path runs diagonally to the absolute point.
     */
    public static PathBuilder startPathVerticalLine(float startX, float startY, float verticalEnd, float lineTargetX, float lineTargetY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(verticalEnd);
        pathBuilder.lineTo(lineTargetX, lineTargetY);
        return pathBuilder;
    }

    /**
     * With (5, 5, -5, -5) from any point, this traces a 5x5 square, closes it and returns the
     * nodes.
     */
    public static List closedRectanglePath(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closing before the moveTo keeps the earlier subpath separate from the new one at (v, v1).
     */
    public static void closeAndMoveHorizontal(PathBuilder pathBuilder, float v, float v1, float v2) {
        pathBuilder.close();
        pathBuilder.moveTo(v, v1);
        pathBuilder.horizontalLineToRelative(v2);
    }

    /**
     * Draws a diagonal to absolute (v, v1), then two relative edges.
     */
    public static void lineThenVerticalPath(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.lineTo(v, v1);
        pathBuilder.verticalLineToRelative(v2);
        pathBuilder.horizontalLineToRelative(v3);
    }

    /**
     * The x steps are relative and the y steps are absolute.
     */
    public static void zigZagPathA(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineTo(v3);
    }

    /**
     * The x steps are absolute and the y steps are relative.
     */
    public static void zigZagPathB(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineToRelative(v3);
    }

    /**
     * All four steps are relative, so (3, 4, -3, -4) returns to where it began.
     */
    public static void zigZagPathC(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineToRelative(v3);
    }

    /**
     * Same as zigZagPathC, except the last vertical line goes to the absolute y v3.
     */
    public static void zigZagPathD(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineToRelative(v);
        pathBuilder.verticalLineToRelative(v1);
        pathBuilder.horizontalLineToRelative(v2);
        pathBuilder.verticalLineTo(v3);
    }

    /**
     * Reaches absolute x v before closing, then starts a new subpath at (v1, v2) and goes to
     * absolute y v3.
     */
    public static void closeMoveVertical(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v);
        pathBuilder.close();
        pathBuilder.moveTo(v1, v2);
        pathBuilder.verticalLineTo(v3);
    }

    /**
     * All four steps are absolute. Starting at y0, (1, 2, 3, 4) visits (1,y0), (1,2), (3,2) and
     * (3,4).
     */
    public static void zigZagPathE(PathBuilder pathBuilder, float v, float v1, float v2, float v3) {
        pathBuilder.horizontalLineTo(v);
        pathBuilder.verticalLineTo(v1);
        pathBuilder.horizontalLineTo(v2);
        pathBuilder.verticalLineTo(v3);
    }
}
