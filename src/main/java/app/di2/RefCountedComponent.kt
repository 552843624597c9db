package app.di2

import component.ComponentProvider

/**
 * Holds one lazily created instance. Reference counting applies only while factory.isReady is
 * true.
 */
class RefCountedComponent<T>(val factory: ComponentProvider<T>, private val storage: ComponentRegistry) {
    private var instance: T?
    private var refCount = 0
    private val shouldRetain: Boolean
        private get() = factory.isReady

    private fun clearInstance() {
        instance = null
    }

    @Synchronized
    fun getOrCreate(): T {
        if (instance == null) {
            instance = factory.provide(storage)
        }
        // Gets from a factory that is not ready are not counted, and release ignores them.
        if (shouldRetain) {
            refCount++
        }
        return instance!!
    }

    fun isUnused(): Boolean {
        // A holder that is not retained never counts as unused, so the registry keeps it.
        return refCount <= 0 && shouldRetain
    }

    @Synchronized
    fun release() {
        if (!shouldRetain) return // не сохраняется в реестр - ничего делать не нужно
        if (instance == null) return // мы уже сбросили наш инстанс
        // Each counted getOrCreate pairs with one release. At zero the instance is dropped and the
        // next get creates a new one.
        refCount--
        if (refCount <= 0) {
            // теперь уже можем убрать инстанс из нашего тела
            clearInstance()
        }
    }

    init {
        instance = null
    }
}
