package app.di.common

import app.viewmodel.MapViewModelFactory
import androidx.lifecycle.ViewModel
import javax.inject.Provider

// Every variant hands the creators to the base factory unchanged.
class CreatorsViewModelFactory(creators: Map<Class<out ViewModel>, Provider<ViewModel>>, variant: Int) : MapViewModelFactory(creators)
