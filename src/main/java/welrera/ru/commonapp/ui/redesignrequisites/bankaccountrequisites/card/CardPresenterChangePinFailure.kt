/*
 * Error callback for a PIN change request: it records a FAIL analytics event, typed FIRST or
 * REPEATED from initialPinSet, then shows the view an error with a title and the server's default
 * text.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import analytics.card.PinChangeEvent
import ru.welrera.core.network.error.ApiError

internal class CardPresenterChangePinFailure(

    private val initialPinSet: Boolean,
    private val presenter: CardPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.tracker.onCommand(
            PinChangeEvent(
                PinChangeEvent.Result.FAIL,
                if (initialPinSet) PinChangeEvent.Type.FIRST else PinChangeEvent.Type.REPEATED
            )
        )

        val error = ApiError.from(throwable)
        // An empty defaultText is replaced by a fixed fallback message.
        val message = error.defaultText!!.ifEmpty { "К сожалению, мы не смогли отправить запрос на смену ПИН." }

        // The third argument is false only for a ContractValidation error whose message is
        // TooManyRequests; every other error passes true.
        presenter.viewState.showPhoneEntry(
            "Ошибка при смене ПИН",
            message,
            error.exceptionType != "ContractValidation" || error.message != "TooManyRequests"
        )
    }
}
