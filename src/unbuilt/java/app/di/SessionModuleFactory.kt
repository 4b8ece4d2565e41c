package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.m_2
import fn.c_2
import gn.a_2

class SessionModuleFactory(
  private val owner: m_2,
  private val contextProvider: a_2<Context>,
  private val appProvider: a_2<Application>
) : c_2<SessionModule> {
  /**
   * Both providers are called on every get, though only the Application reaches SessionModule.
   */
  override fun `get`(): SessionModule {
    val _context: Context = contextProvider.get()
    val _app: Application = appProvider.get()
    return SessionModule(_app)
  }
}
