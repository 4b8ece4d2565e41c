package app.di.cams2

import android.app.Application
import androidx.lifecycle.m_2
import factory.DelegateFactory
import factory.Factory
import provider.Provider
import net.calmelor.cams.data.database.CamsDatabase

/**
 * Builds the Room-style CamsDatabase named "CamsDatabase" from the application provider.
 */
class DatabaseProvider(provider: DelegateFactory) : Factory {
    val provider = provider as Provider<Application>

    override fun get(): CamsDatabase {
        val context = provider.get()
        // The application context is used rather than the given object itself.
        val builder = m_2.g(context.applicationContext, CamsDatabase::class.java, "CamsDatabase")
        // Each get call builds a fresh database instance; sharing depends on the caller's scoping.
        return builder.b()
    }
}
