package app.providers

import io.reactivex.Single

/**
 * Toggle states keyed by FeatureToggle. FeatureTogglesFactory supplies FeatureToggleServiceImpl as
 * the implementation. isEnabled answers directly, while the other reads return RxJava Single.
 */
interface FeatureToggleRepository {

    /**
     * Method for requesting feature toggles
     */
    fun refresh()

    /**
     * Method to clear the toggles cache
     */
    fun clearCache()

    /**
     * Check feature toggle state
     * @param featureToggle an enum flag to check
     * @return true if enabled
     */
    fun isEnabled(featureToggle: FeatureToggle): Boolean

    /**
     * Observe feature toggle state
     * @param feature a flag to observe state
     * @return the single that will return a boolean value, true if enabled
     */
    fun observeFeature(feature: FeatureToggle): Single<Boolean>

    /**
     * Observe all enabled toggles
     */
    fun observeEnabledFeatures(): Single<List<FeatureToggle>>

    /**
     * Returns repo initialization state
     */
    fun observeInitialized(): Single<Boolean>

    /**
     * Get a list of all available toggles.
     * @return a list of toggles available to the user
     */
    fun getAvailableFeatures(): Single<List<FeatureToggle>>
}
