package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(@JvmField val creators: kotlin.collections.Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first.
        var creator = creators[modelClass]
        if (creator == null) {
            // Otherwise the first key that is a subtype of modelClass wins; the map's iteration
            // order decides between several matches.
            for (entry in creators.entries) {
                val key = entry.key
                if (modelClass.isAssignableFrom(key)) {
                    creator = entry.value
                    break
                }
            }
        }
        if (creator == null) {
            throw java.lang.IllegalArgumentException("unknown model class ${modelClass}")
        }
        // Exceptions from the provider are wrapped in RuntimeException. The cast is unchecked.
        try {
            return creator.get() as T
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e)
        }
    }
}
