package app.di2

import component.ComponentProvider

class ComponentRegistry {

    /**
     * Holders are keyed by factory name, so factories sharing a name share one holder and
     * instance.
     */
    private val holders: MutableMap<String, RefCountedComponent<*>>

    @get:JvmName("factoriesMap")
    val factories: MutableMap<String, ComponentProvider<*>>

    fun getFactories(): MutableMap<String, ComponentProvider<*>> = factories

    init {
        holders = LinkedHashMap()
        factories = LinkedHashMap()
    }

    @Synchronized
    operator fun <T> get(componentFactory: ComponentProvider<T>): T {
        val name = componentFactory.getName()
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
            factories[f.getName()] = f
        }
    }

    @Synchronized
    fun <T> releaseComponent(componentFactory: ComponentProvider<T>) {
        releaseHolder(componentFactory.getName())
    }

    /**
     * Forgets the factory registered under [componentFactory]'s name unless a component built from
     * it is still in use (the auth host unregisters while its screens still use the auth component).
     */
    @Synchronized
    fun unregister(vararg componentFactory: ComponentProvider<*>) {
        for (f in componentFactory) {
            if (holders[f.getName()] == null) factories.remove(f.getName())
        }
    }

    // The same operations under the names the screens and features call them by.
    val providers: MutableMap<String, ComponentProvider<*>>
        get() = factories

    fun registerProviders(vararg componentFactory: ComponentProvider<*>) = register(*componentFactory)

    fun <T> getComponent(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> createComponent(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> getOrCreate(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> getOrCreateComponent(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> create(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> activate(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> obtain(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> obtainComponent(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> acquire(componentFactory: ComponentProvider<T>): T = get(componentFactory)

    fun <T> release(componentFactory: ComponentProvider<T>) = releaseComponent(componentFactory)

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

        @get:JvmName("sharedInstance")
        val instance: ComponentRegistry
            get() = lazyInstance.value

        // The shared registry under the names the app calls it by.
        @JvmStatic
        fun getInstance(): ComponentRegistry = instance

        @JvmStatic
        fun getLazyInstance(): ComponentRegistry = instance

        @JvmStatic
        fun instance(): ComponentRegistry = instance

        @JvmStatic
        fun componentManager(): ComponentRegistry = instance

        /** A new registry of its own, for a feature that keeps its components apart. */
        @JvmStatic
        fun create(): ComponentRegistry = ComponentRegistry()
    }
}
