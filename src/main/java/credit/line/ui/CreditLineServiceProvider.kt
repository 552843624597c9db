/*
 * Interface the component extends so callers can obtain the CreditLinePresenter.
 */
package credit.line.ui

interface CreditLineServiceProvider {
    fun getCreditService(): CreditLinePresenter
}
