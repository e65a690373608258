/*
 * Wraps Outline.setConvexPath in a static method marked DoNotInline, so the platform call stays in
 * its own method and is not inlined into callers.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineCompat {
   @DoNotInline
   public static void applyConvexPath(@NonNull Outline outline, @NonNull Path path) {
      outline.setConvexPath(path);
   }
}
