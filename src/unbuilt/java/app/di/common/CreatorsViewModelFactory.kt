package app.di.common

import app.viewmodel.MapViewModelFactory
import provider.Provider

// Every variant hands the creators to the base factory unchanged.
class CreatorsViewModelFactory(creators: Map<Class<*>, Provider<*>>, variant: Int) : MapViewModelFactory(creators)
