/*
 * Dagger factory that wraps the provided Application in a SessionModule whenever get is called.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.m_2
import dagger.internal.Factory
import javax.inject.Provider

class SessionModuleFactory(
  private val owner: m_2,
  private val contextProvider: Provider<Context>,
  private val appProvider: Provider<Application>
) : Factory<SessionModule> {
  override fun `get`(): SessionModule {
    val _context: Context = contextProvider.get()
    val _app: Application = appProvider.get()
    // SessionModule takes only the Application, and each call returns a new instance rather than a
    // cached one.
    return SessionModule(_app)
  }
}
