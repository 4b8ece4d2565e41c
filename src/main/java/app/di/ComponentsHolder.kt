/*
 * Keeps one component per Application; get throws IllegalStateException when nothing was put for
 * that application.
 */
package app.di

import android.app.Application
import java.util.WeakHashMap

/**
 * The application's component graph, found by the application object.
 */
object ComponentsHolder {
    /**
     * Weak keys let an unreachable Application's entry drop out; WeakHashMap is unsynchronised,
     * hence the lock in both put and get.
     */
    private val components = WeakHashMap<Application, Any>()

    fun put(application: Application, component: Any) {
        synchronized(components) { components[application] = component }
    }

    fun get(application: Application): Any =
        synchronized(components) { components[application] } ?: error("No component for $application")
}
