package app.twofactor.di

import app.di2.ComponentRegistry
import component.ComponentProvider
import navigation.NavigationHolder
import navigation.NavigationManager

/**
 * Builds the injector of the two-factor screens (settings, OTP token, token phone change). It
 * sits on the TwoFactorComponent held in the same registry and adds the app's navigation, so it
 * is registered beside TwoFactorComponentFactory and looked up by the injector's class name.
 */
class NavigationComponentProvider(
    private val navigator: NavigationManager,
    private val navigationHolder: NavigationHolder
) : ComponentProvider<TwoFactorFragmentInjector> {

    override fun getName(): String =
        TwoFactorFragmentInjector::class.java.name

    override val isReady: Boolean get() = true

    override fun provide(componentStorage: ComponentRegistry): TwoFactorFragmentInjector {
        val factory = componentStorage.factories[TwoFactorComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${TwoFactorComponent::class.java.name} not registered")
        val parent = componentStorage.get(factory) as TwoFactorComponent
        return DaggerViewModelComponent.builder()
            .parentComponent(parent)
            .viewModelDependencies(navigator)
            .fragmentDependencies(navigationHolder)
            .build()
    }
}
