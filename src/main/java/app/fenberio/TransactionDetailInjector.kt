/*
 * Fills RepeatTransferAction's @Inject fields; the action calls it from its init block.
 */
package app.fenberio

interface TransactionDetailInjector {
    fun inject(action: RepeatTransferAction)
}
