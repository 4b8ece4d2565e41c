/*
 * Backs ContextHolder with the Application, which is itself a ContextWrapper.
 */
package app.context

import android.app.Application

class ContextHolderImpl(override val context: Application) : ContextHolder
