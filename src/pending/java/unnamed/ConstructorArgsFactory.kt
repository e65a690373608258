/*
 * Wraps another inflater factory and, when it returns no view for a fully qualified class name,
 * creates the view itself with the given context. Every result, including null, is then passed to
 * ViewCreatedHandler.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class ConstructorArgsFactory(
    factory: LayoutInflater.Factory2,
    val inflater: LayoutInflaterDelegate
) : BaseInflaterFactory(factory) {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        var view = factory.onCreateView(parent, name, context, attrs)
        val result: View?
        if (view == null && name.contains('.')) {
            // Look up LayoutInflater.mConstructorArgs once and cache it on the inflater
            if (inflater.constructorArgsField == null) {
                // The lookup runs only while the cached field is null; a failed lookup leaves it
                // null, so later calls retry and this path yields no view.
                inflater.constructorArgsField = runCatching {
                    LayoutInflater::class.java.getDeclaredField("mConstructorArgs")
                }.getOrNull()?.apply { isAccessible = true }
            }
            val field = inflater.constructorArgsField
            result = if (field != null) {
                @Suppress("UNCHECKED_CAST")
                val args = runCatching { field.get(inflater) }.getOrNull() as Array<Any>
                val previous = args[0]
                // Temporarily swap in the given context so the created view receives it
                args[0] = context
                runCatching { field.set(inflater, args) }
                runCatching { view = inflater.createView(name, null, attrs) }
                // Restores the previous context so later inflations through this inflater do not
                // keep the one passed here; if createView threw, view stays null.
                args[0] = previous
                runCatching { field.set(inflater, args) }
                view
            } else {
                null
            }
        } else {
            result = view
        }
        ViewCreatedHandler.onViewCreated(context, result, attrs)
        return result
    }
}
