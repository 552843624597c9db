package app.di2

import component.ComponentProvider

class ComponentRegistry {

    /**
     * Holders are keyed by factory name, so factories sharing a name share one holder and
     * instance.
     */
    private val holders: MutableMap<String, RefCountedComponent<*>>

    val factories: MutableMap<String, ComponentProvider<*>>

    init {
        holders = LinkedHashMap()
        factories = LinkedHashMap()
    }

    @Synchronized
    operator fun <T> get(componentFactory: ComponentProvider<T>): T {
        val name = componentFactory.name
        var component = holders[name]
        if (component == null) {
            component = RefCountedComponent(componentFactory, this)
            holders[name] = component
        }
        @Suppress("UNCHECKED_CAST")
        return (component as RefCountedComponent<T>).getOrCreate()
    }

    fun register(vararg componentFactory: ComponentProvider<*>) {
        for (f in componentFactory) {
            factories[f.name] = f
        }
    }

    @Synchronized
    fun releaseComponent(componentFactory: ComponentProvider<*>) {
        releaseHolder(componentFactory.name)
    }

    @Synchronized
    fun releaseHolder(holderKey: String) {
        // Unknown keys are ignored, so releasing a holder that was already removed does nothing.
        val holder = holders[holderKey]
        if (holder != null) {
            holder.release()
            if (holder.isUnused()) {
                val factory = holder.factory
                // The dependent holder is released first, so a chain of holderKeys unwinds before
                // this holder goes.
                if (factory is HolderKeyProvider) {
                    // зависимые холдеры тоже нужно разрегистрировать, если нет больше у кого-то
                    val factoryHolderKey = (holder.factory as HolderKeyProvider).holderKey
                    releaseHolder(factoryHolderKey)
                }
                // After removal, the next get builds a new holder and a new instance.
                holders.remove(holderKey)
            }
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first access creates only one
         * registry.
         */
        private val lazyInstance = lazy { ComponentRegistry() }

        val instance: ComponentRegistry
            get() = lazyInstance.value
    }
}
