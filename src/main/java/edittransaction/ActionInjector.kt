/*
 * Contract that fills the injected fields of an EditTransactionAction.
 */
package edittransaction

interface ActionInjector {
    fun inject(action: EditTransactionAction)
}
