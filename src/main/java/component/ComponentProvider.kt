package component

import app.di2.ComponentRegistry

interface ComponentProvider<T> {

    val name: String

    /**
     * Gets its dependencies from the registry passed in on each call.
     */
    fun provide(componentStorage: ComponentRegistry): T

    fun isReady(): Boolean
}
