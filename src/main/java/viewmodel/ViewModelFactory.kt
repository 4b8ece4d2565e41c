package viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.MapViewModelFactory
import javax.inject.Provider

// Оба значения variant создают одну и ту же фабрику.
class ViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    variant: Int
) : MapViewModelFactory(creators)
