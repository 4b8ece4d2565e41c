/*
 * Dagger factory that obtains a ViewModel by passing the injected ViewModelFactory to a
 * ViewModelProvider set up with the default initializers.
 */
package di

import dagger.internal.Preconditions
import dagger.internal.Factory
import initializers.ViewModelInitializers
import model.ViewModel
import javax.inject.Provider
import viewmodel.ViewModelFactory
import viewmodel.ViewModelProvider

class ViewModelFactoryProvider(
    private val factoryProvider: Provider<ViewModelFactory>
) : Factory<ViewModel> {

    override fun get(): ViewModel {
        val factory = factoryProvider.get()
        // A new ViewModelProvider is built on every get(), so this factory keeps nothing between
        // calls.
        val provider = ViewModelProvider(factory)
        provider.addInitializers(ViewModelInitializers.DEFAULT)
        val viewModel = provider.create(ViewModel::class.java)
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
