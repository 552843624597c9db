/*
 * Callback that casts its receiver to TransferView when invoked and passes the error to showError.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

// Reference to TransferView.showError.
internal class ViewErrorFunction(private val receiver: Any?) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        (receiver as TransferView).showError(error)
    }
}
