package app.di.component

/**
 * Returned by MoneyBoxComponent.Factory.create; getFeature exposes the money box data source.
 */
interface MoneyBoxFeatureHolder {
    fun getFeature(): MoneyBoxDataSource
}
