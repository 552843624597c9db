package app.providers

import app.garsato.GarsaToRepository
import welrera.ru.bl.garsaTo.impl.FeatureToggleServiceImpl

/**
 * Factory class to obtain feature toggle repositories
 */
class FeatureTogglesFactory {

    /**
     * Create a feature toggle repository instance
     * @param repository The repository for managing feature toggles
     * @return An implementation of `FeatureToggleRepository` interface
     */
    fun createFeatureToggles(repository: GarsaToRepository): FeatureToggleRepository =
            FeatureToggleServiceImpl(repository)
}
