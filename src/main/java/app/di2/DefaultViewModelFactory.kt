/*
 * Subclasses the map-backed factory without adding behaviour; the secondary constructor takes an
 * Int kind and ignores it.
 */
package app.di2

import androidx.lifecycle.ViewModel
import app.viewmodel.MapViewModelFactory
import javax.inject.Provider

class DefaultViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : MapViewModelFactory(creators) {

    // Every kind builds the same factory
    constructor(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
        kind: Int,
    ) : this(creators)
}
