/*
 * Wraps a LayoutInflater.Factory: view creation is delegated to the wrapped factory, and
 * ListUtils.applyViewAttributes then receives the context, the view and the attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class InflaterFactoryWrapper implements LayoutInflater.Factory
{
    public final LayoutInflater.Factory factory;
    
    public InflaterFactoryWrapper(final LayoutInflater.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
    }
    
    @Override
    public final View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // A factory may return null to let the inflater fall back; that result is still passed on
        // and returned as is.
        final View onCreateView = this.factory.onCreateView(name, context, attrs);
        ListUtils.applyViewAttributes(context, onCreateView, attrs);
        return onCreateView;
    }
}
