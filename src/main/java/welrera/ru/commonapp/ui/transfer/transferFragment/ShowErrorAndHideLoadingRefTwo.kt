/*
 * Callback forwarding an error to showErrorAndHideLoading; the receiver is cast to
 * TransferFragmentPresenter only when invoked.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

// Reference to TransferFragmentPresenter.showErrorAndHideLoading.
internal class ShowErrorAndHideLoadingRefTwo(private val receiver: Any?) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        (receiver as TransferFragmentPresenter).showErrorAndHideLoading(error)
    }
}
