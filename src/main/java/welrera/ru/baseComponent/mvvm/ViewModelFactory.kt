/*
 * Factory that builds view models from an injected map of class to provider.
 */
package welrera.ru.baseComponent.mvvm

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Создаёт ViewModel по карте провайдеров
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key is tried first, then the first entry whose key is a subclass of the
        // requested class, so the map's order decides among several subclasses.
        val creator = providers[modelClass] ?: providers.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Provider failures come out wrapped in RuntimeException.
            throw RuntimeException(e)
        }
    }
}
