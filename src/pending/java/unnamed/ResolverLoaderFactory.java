/*
 * Creates loaders that read through a ContentResolver. Every kind value gives a new LoaderImpl
 * handed this factory, and through it the loader reaches resolver and kind.
 */
package unnamed;

import android.content.ContentResolver;

public final class ResolverLoaderFactory implements ResolverLoader {
    public final int kind;
    public final ContentResolver resolver;

    public ResolverLoaderFactory(ContentResolver contentResolver, int i) {
        this.kind = i;
        this.resolver = contentResolver;
    }

    @Override
    public final LoaderHolder createLoader(ObjectLoadRequest loaderRequest) {
        // All three branches build the same LoaderImpl, so kind only matters to code that reads it
        // from this factory.
        switch (this.kind) {
            case 0:
                return new LoaderImpl(this);
            case 1:
                return new LoaderImpl(this);
            default:
                return new LoaderImpl(this);
        }
    }
}
