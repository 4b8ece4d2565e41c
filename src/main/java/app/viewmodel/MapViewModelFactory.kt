/*
 * Creates ViewModels from a map of class to provider. It tries an exact key match first, then the
 * first key that is a subtype of the requested class, and fails if neither exists.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

open class MapViewModelFactory(val creators: Map<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    final override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                // If several keys are subclasses of the requested class, the map's iteration order
                // decides which one is used.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            // The cast is unchecked because T is erased, so only exceptions thrown by the provider
            // are wrapped here.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
