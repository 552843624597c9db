/*
 * Sends the revoke request for one card request id and reports the result to the view. Success
 * calls showCardRevoked, and failure shows the user-friendly message of the ApiError built from
 * the exception.
 */
package welrera.ru.commonapp.ui.card.createcard.revokeview

import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.utils.applyCompletableSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class RevokeCardPresenter(
    private val cardRequestId: String,
    private val cardService: ICardService
) : BaseMvpPresenter<RevokeCardView>() {

    private var disposable: Disposable? = null

    fun revokeCard() {
        // The local copy allows a smart cast. A subscription that is not yet disposed means a
        // request is in flight, so the repeat call returns. Once the request ends, isDisposed is
        // true and a retry can start.
        val disposable = disposable
        if (disposable != null && !disposable.isDisposed) {
            return
        }

        this.disposable = cardService.cancelTransferCard(cardRequestId)
            .applyCompletableSchedulers()
            .subscribe({ viewState.showCardRevoked() }, { e ->
                viewState.showError(errorText = ApiError.create(e).userFriendlyMessage)
            })
            .addDestroyableAlt()
    }
}
