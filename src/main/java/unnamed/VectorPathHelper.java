/*
 * Static helpers that append fixed sequences of commands to a Compose PathBuilder, plus a few
 * small arithmetic, hashing, string and tracing helpers. Methods ending in "Relative" move by an
 * offset from the current point, while the others move to absolute coordinates. The create methods
 * start a new builder at a moveTo point and leave the path open so the caller can keep appending.
 * The closeAndGet methods finish with close and return the builder's node list. Because close
 * draws back to the start of the current subpath, the outcome of the add methods depends on the
 * last moveTo on the builder passed in.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import com.google.firebase.perf.metrics.Trace;

import java.util.List;

public abstract class VectorPathHelper {
   /**
    * Draws an absolute line to the start point, then relative vertical and horizontal steps, then
    * closes back to the subpath start.
    */
   public static void addLineVertHorzClose(PathBuilder b, float startX, float startY, float vertY, float horzX) {
      b.lineTo(startX, startY);
      b.verticalLineToRelative(vertY);
      b.horizontalLineToRelative(horzX);
      b.close();
   }

   /**
    * Closes the first subpath before moveTo, so the second vertical segment starts a separate
    * subpath and is not joined to the first.
    */
   public static void addVertCloseMoveVert(PathBuilder b, float vertY1, float moveX, float moveY, float vertY2) {
      b.verticalLineToRelative(vertY1);
      b.close();
      b.moveTo(moveX, moveY);
      b.verticalLineToRelative(vertY2);
   }

   public static void addHorzCloseMoveHorz(PathBuilder b, float horzX1, float moveX, float moveY, float horzX2) {
      b.horizontalLineToRelative(horzX1);
      b.close();
      b.moveTo(moveX, moveY);
      b.horizontalLineToRelative(horzX2);
   }

   /**
    * Same order as addHorzCloseMoveHorz, but both horizontal arguments are absolute x coordinates
    * rather than offsets.
    */
   public static void addHorzAbsCloseMoveHorzAbs(PathBuilder b, float horzX1, float moveX, float moveY, float horzX2) {
      b.horizontalLineTo(horzX1);
      b.close();
      b.moveTo(moveX, moveY);
      b.horizontalLineTo(horzX2);
   }

   /**
    * Computes (raw * offset + scale) * multiplier; for example, raw 2, offset 3, scale 1 and
    * multiplier 4 give (6 + 1) * 4 = 28.
    */
   public static float scaleAndOffset(float raw, float offset, float scale, float multiplier) {
      return (raw * offset + scale) * multiplier;
   }

   /**
    * Folds the style's hash into a running seed, in the form used for chained hash codes; each
    * step adds the hash and then multiplies.
    */
   public static int hashStyle(int seed, int multiplier, TextStyle style) {
      return (seed + style.hashCode()) * multiplier;
   }

   public static int hashString(int seed, int multiplier, String value) {
      // Same fold as hashStyle; a null value throws NullPointerException from hashCode.
      return (seed + value.hashCode()) * multiplier;
   }

   public static int compareUnsignedLong(long value, long base) {
      // XOR with Long.MIN_VALUE flips the sign bit, mapping unsigned order onto signed order. For
      // example, -1 becomes Long.MAX_VALUE and 1 becomes MIN_VALUE + 1, so -1 compares greater
      // than 1, as its unsigned value does.
      return Long.compare(value ^ Long.MIN_VALUE, base ^ Long.MIN_VALUE);
   }

   public static PathBuilder createRelLineVertPath(float startX, float startY, float relativeX, float relativeY, float extraVert) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.lineToRelative(relativeX, relativeY);
      b.verticalLineToRelative(extraVert);
      return b;
   }

   public static Object stopTraceAndWrap(Throwable throwable, Trace trace) {
      // The failure result is built before the trace stops, and that wrapper is what the caller
      // receives as its Kotlin Result value.
      Object failureResult = kotlin.ResultKt.createFailure(throwable);
      trace.stop();
      return failureResult;
   }

   public static String concatStrings(String first, String second, String third, String fourth) {
      return first + second + third + fourth;
   }

   /**
    * Returns the builder rather than a String so the caller can keep appending.
    */
   public static StringBuilder buildStringWithLong(long value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   /**
    * The first step is relative; the horizontal and vertical steps go to absolute coordinates
    * before the shape is closed.
    */
   public static List closeAndGetNodesVertHorz(PathBuilder b, float vertLength, float horzEndX, float vertEndY) {
      b.verticalLineToRelative(vertLength);
      b.horizontalLineTo(horzEndX);
      b.verticalLineTo(vertEndY);
      b.close();
      return b.getNodes();
   }

   public static List closeAndGetNodesHorzVert(PathBuilder b, float horzLength, float vertLength, float horzEndX, float vertEndY) {
      b.horizontalLineToRelative(horzLength);
      b.verticalLineToRelative(vertLength);
      b.lineTo(horzEndX, vertEndY);
      b.close();
      return b.getNodes();
   }

   public static void addVertHorzVert(PathBuilder b, float vertLength1, float horzLength, float vertLength2) {
      b.verticalLineToRelative(vertLength1);
      b.horizontalLineToRelative(horzLength);
      b.verticalLineToRelative(vertLength2);
   }

   public static void addHorzVertAbsRel(PathBuilder b, float horzEndX, float vertEndY, float horzLength, float vertLength) {
      b.horizontalLineTo(horzEndX);
      b.verticalLineTo(vertEndY);
      b.horizontalLineToRelative(horzLength);
      b.verticalLineToRelative(vertLength);
   }

   public static PathBuilder createVertLinePath(float startX, float startY, float vertLength, float relativeX, float relativeY) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.verticalLineToRelative(vertLength);
      b.lineToRelative(relativeX, relativeY);
      return b;
   }

   public static List closeRelLineNodes(PathBuilder b, float horzLength, float relativeX, float relativeY) {
      b.horizontalLineToRelative(horzLength);
      b.lineToRelative(relativeX, relativeY);
      b.close();
      return b.getNodes();
   }

   /**
    * The fourth argument goes to verticalLineTo, so it is used as an absolute y coordinate, not as
    * an offset.
    */
   public static List closeHorzVertNodes(PathBuilder b, float horzEndX, float vertEndY, float horzLength, float vertLength) {
      b.horizontalLineTo(horzEndX);
      b.verticalLineTo(vertEndY);
      b.horizontalLineToRelative(horzLength);
      b.verticalLineTo(vertLength);
      b.close();
      return b.getNodes();
   }

   public static void addHorzVertHorzClose(PathBuilder b, float horzLength, float vertLength, float horzEndX) {
      b.horizontalLineToRelative(horzLength);
      b.verticalLineToRelative(vertLength);
      b.horizontalLineTo(horzEndX);
      b.close();
   }

   public static void addLineVertHorzCloseAbs(PathBuilder b, float relativeX, float relativeY, float vertEndY, float horzEndX) {
      b.lineToRelative(relativeX, relativeY);
      b.verticalLineTo(vertEndY);
      b.horizontalLineTo(horzEndX);
      b.close();
   }

   public static PathBuilder createVertHorzVertPath(float startX, float startY, float vertLength1, float horzLength, float vertLength2) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.verticalLineToRelative(vertLength1);
      b.horizontalLineToRelative(horzLength);
      b.verticalLineToRelative(vertLength2);
      return b;
   }

   public static void addHorzLineVert(PathBuilder b, float horzLength, float relativeX, float relativeY, float vertEndY) {
      b.horizontalLineToRelative(horzLength);
      b.lineToRelative(relativeX, relativeY);
      b.verticalLineTo(vertEndY);
   }

   /**
    * Both the line end and the final vertical step are absolute coordinates.
    */
   public static PathBuilder createLineVertAbsPath(float startX, float startY, float lineEndX, float lineEndY, float vertEndY) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.lineTo(lineEndX, lineEndY);
      b.verticalLineTo(vertEndY);
      return b;
   }

   public static void addMoveVertHorz(PathBuilder b, float moveX, float moveY, float vertEndY, float horzLength) {
      b.moveTo(moveX, moveY);
      b.verticalLineTo(vertEndY);
      b.horizontalLineToRelative(horzLength);
   }

   public static PathBuilder createVertHorzVertAbsPath(float startX, float startY, float vertLength1, float horzLength, float vertEndY) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.verticalLineToRelative(vertLength1);
      b.horizontalLineToRelative(horzLength);
      b.verticalLineTo(vertEndY);
      return b;
   }

   public static void addLineHorzVertAbs(PathBuilder b, float relativeX, float relativeY, float horzEndX, float vertEndY) {
      b.lineToRelative(relativeX, relativeY);
      b.horizontalLineTo(horzEndX);
      b.verticalLineTo(vertEndY);
   }

   /**
    * Only the first vertical step is relative; the horizontal and final vertical steps end at
    * absolute coordinates.
    */
   public static PathBuilder createVertHorzAbsVertPath(float startX, float startY, float vertLength1, float horzEndX, float vertEndY) {
      PathBuilder b = new PathBuilder();
      b.moveTo(startX, startY);
      b.verticalLineToRelative(vertLength1);
      b.horizontalLineTo(horzEndX);
      b.verticalLineTo(vertEndY);
      return b;
   }
}
