/*
 * Declares the call that fills a TransactionsPagerAdapter's injected page fields.
 */
package app.injection.account

interface TransactionsPagerInjector {

    fun inject(adapter: TransactionsPagerAdapter)
}
