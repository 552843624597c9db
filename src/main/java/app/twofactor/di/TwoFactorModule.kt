/*
 * Acts as the feature's single launcher. It lazily builds a component registry from the
 * dependencies in initializationCallback and exposes the manager and secret store by activating
 * the two-factor component from that registry. It also navigates to the token screen.
 * initializationCallback must be assigned before any of these members is first read, and every
 * lazy value is cached from that first read.
 */
package app.twofactor.di

import android.app.Activity
import android.content.Context
import androidx.navigation.NavOptions
import app.di2.ComponentRegistry
import app.twofactor.launcher.TwoFactorLauncher
import auth2.AppLifecycleTracker
import auth2.PinStorage
import welrera.ru.two_factor_authentication.impl.ui.token.TwoFactorTokenFragment
import navigation.NavigationCommand
import navigation.NavigationHelper
import welrera.ru.commonapp.R

object TwoFactorModule: TwoFactorLauncher {


    /** callback инициализации */
    lateinit var initializationCallback: InitializationCallback

    private val navigatorLazy = lazy { initializationCallback.component.router }
    private val navigator by navigatorLazy

    private val navigationHolderLazy = lazy { initializationCallback.component.navigationHolder }
    private val navigationHolder by navigationHolderLazy


    /**
     * Registers the component factory and a navigation provider once. The factory's key is
     * TwoFactorComponent's class name, which matches the lookups below.
     */
    val componentStorage: ComponentRegistry by lazy {
        val componentStorage = ComponentRegistry.create()
        componentStorage.register(
                TwoFactorComponentFactory(initializationCallback.component),
                NavigationComponentProvider(navigator, navigationHolder)
        )
        componentStorage
    }


    override val twoFactorManager: AppLifecycleTracker get() {
        val storage = componentStorage
        // A missing registration fails fast with IllegalStateException instead of yielding a null
        // component.
        val factory = storage.factories[TwoFactorComponent::class.java.name]
                ?: throw IllegalStateException("Factory for ${TwoFactorComponent::class.java.name} not registered")
        return (storage.activate(factory) as TwoFactorComponent).useCase()
    }

    /** для хранилища секрета */
    override fun getSecretHolder(): PinStorage {
        val storage = componentStorage
        val factory = storage.factories[TwoFactorComponent::class.java.name]
                ?: throw IllegalStateException("Factory for ${TwoFactorComponent::class.java.name} not registered")
        return (storage.activate(factory) as TwoFactorComponent).storage()
    }

    override fun openTwoFactorToken(
        activity: Activity?,
        context: Context?,
        appEntryPath: String?
    ) {
        // The activity takes precedence over the context. If both are null, the command carries a
        // null navController.
        val finalContext = activity ?: context
        // Single-top plus an inclusive pop-up to the token destination means that reopening
        // replaces an existing token screen rather than stacking another one.
        val navigateOptions =  NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.twoFactorToken, true).build()

        val navController = finalContext?.let { NavigationHelper.findNavController(it) }

        navigator.navigate(
                NavigationCommand(
                        destinationId = R.id.twoFactorToken,
                        args = TwoFactorTokenFragment.createArguments(appEntryPath.orEmpty()),
                        navOptions = navigateOptions,
                        navController = navController
                )
        )
    }

    /** callback инициализации */
    interface InitializationCallback {

        /** контекст двухфакторки
         * Нужно только для инициализации!
         * */
        val component: TwoFactorDependencies

    }

}
