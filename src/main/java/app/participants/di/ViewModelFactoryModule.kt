/*
 * Wraps a map from view model classes to their providers in the shared ViewModelFactory and
 * exposes it as the lifecycle library's factory type.
 */
package app.participants.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import welrera.ru.baseComponent.mvvm.ViewModelFactory

interface ViewModelFactoryModule {

    /**
     * The factory method sits in a companion object, so callers need no module instance to use it.
     */
    companion object {

        fun createViewModelFactory(
            providerMap: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
        ): ViewModelProvider.Factory = ViewModelFactory(providerMap)
    }
}
