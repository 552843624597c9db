/*
 * Declares a named, generic source of a component built from a ComponentRegistry, with a readiness
 * flag.
 */
package component

import app.di2.ComponentRegistry

interface ComponentProvider<T> {

    fun getName(): String

    fun provide(componentStorage: ComponentRegistry): T

    val isReady: Boolean
}
