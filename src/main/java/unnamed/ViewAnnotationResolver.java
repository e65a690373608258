/*
 * Maps an annotation, seen against a root view, to a resolved value.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;

public interface ViewAnnotationResolver {
    Object resolve(View rootView, Annotation annotation);
}
