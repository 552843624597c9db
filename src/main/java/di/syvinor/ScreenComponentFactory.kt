/*
 * Builds the RefillBySbpInjector as a child of the dependencies component. provide finds the
 * factory stored under the RefillBySbpDependencies class name and asks the registry for its
 * component, which becomes the parent. It then attaches a bank storage module built from the
 * context. That dependencies factory must be registered before provide runs.
 */
package di.syvinor

import android.content.Context
import app.di2.ComponentRegistry
import app.di2.HolderKeyProvider
import app.quavaria.FavouriteBankStorageModule
import app.quavaria.RefillBySbpDependencies
import app.quavaria.RefillBySbpInjector
import app.quavaria.QuavaRiaComponentFactory
import component.ComponentProvider

internal class ScreenComponentFactory(
    private val context: Context
) : ComponentProvider<RefillBySbpInjector>,
    HolderKeyProvider {

    override val isReady: Boolean get() {
        return true
    }

    /**
     * The holder key is the parent dependencies' class name, not the injector name that getName
     * returns.
     */
    override val holderKey: String get() = RefillBySbpDependencies::class.java.name

    override fun provide(componentStorage: ComponentRegistry): RefillBySbpInjector {
        // error throws IllegalStateException when no factory is stored under that name.
        val dependenciesFactory = componentStorage
            .factories.get(RefillBySbpDependencies::class.java.name)
            ?: error("Factory for ${RefillBySbpDependencies::class.java.name} not registered")

        return QuavaRiaComponentFactory.builder()
            .setParent(componentStorage.get(dependenciesFactory) as RefillBySbpDependencies)
            .setPresenterModule(FavouriteBankStorageModule(context))
            .build()
    }

    override fun getName(): String {
        return RefillBySbpInjector::class.java.name
    }

}
