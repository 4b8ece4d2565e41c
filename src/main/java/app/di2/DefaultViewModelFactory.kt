package app.di2

import androidx.lifecycle.ViewModel
import app.viewmodel.MapViewModelFactory
import gn.a_2

/**
 * The kind argument is ignored; both constructors produce an identical factory over the same
 * creators.
 */
class DefaultViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>
) : MapViewModelFactory(creators) {

    // Every kind builds the same factory
    constructor(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards a_2<ViewModel>>,
        kind: Int,
    ) : this(creators)
}
