package viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.MapViewModelFactory
import gn.a_2

// Оба значения variant создают одну и ту же фабрику.
class ViewModelFactory(
    creators: Map<Class<out Any>, @JvmSuppressWildcards a_2<ViewModel>>,
    variant: Int
) : MapViewModelFactory(creators)
