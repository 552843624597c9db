package app.di.component

/**
 * Returned by MoneyBoxComponent.Factory.create; dataSource exposes the money box data source.
 */
interface MoneyBoxFeatureHolder {
    fun dataSource(): MoneyBoxDataSource
}
