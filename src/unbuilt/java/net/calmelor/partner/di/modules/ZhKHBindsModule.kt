/*
 * Dagger module whose companion object provides the application context as Context and a
 * StringProvider built on that context. Putting the providers in a companion lets an interface
 * module hold @Provides methods.
 */
package net.calmelor.partner.di.modules

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import app.resources.StringProvider

@Module
internal interface ZhKHBindsModule {

    companion object {

        @Provides
        fun provideResourceProvider(context: Context): StringProvider {
            return StringProvider.StringProviderImpl(context)
        }

        @Provides
        fun provideContext(application: Application): Context {
            return application.applicationContext
        }
    }
}
