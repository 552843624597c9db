/*
 * Drives a two-step phone change for a card. changePhone sends the cleaned number to the card
 * service and stores the number the service returns. confirmSmsCode then sends the SMS code
 * together with that stored number. setCardInfo must be called before changePhone. Results and
 * errors are reported through the view state.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

import app.card2.CardInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scheduling.Schedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.utils.applyCompletableSchedulers
import ru.welrera.core.network.error.ApiError

class ChangePhonePresenter(
        private val cardService: ICardService,
        val baseData: UserSettings
) : BaseMvpPresenter<ChangePhoneView>() {

    /**
     * Set only by setCardInfo; because it is lateinit, reading it before that call throws.
     */
    private lateinit var cardInfoById: CardInfo
    /**
     * Holds the number returned after changePhone succeeds; until then confirmSmsCode sends an
     * empty string.
     */
    private var newPhone: String = ""

    fun setCardInfo(cardInfoById: CardInfo) {
        this.cardInfoById = cardInfoById
    }

    fun showSmsDialog() {
        viewState.showErrorDialog()
    }

    private fun showGenericError() {
        viewState.showPhoneInputError()
        viewState.showErrorDialog()
    }

    /**
     * Maps an ApiError exceptionType to a specific message; any other type, or any non-ApiError
     * throwable, falls back to the input error plus the dialog.
     */
    fun onSmsCodeError(throwable: Throwable) {
        if (throwable is ApiError) {
            when(throwable.exceptionType) {
                "SmsWrongCode" -> viewState.showWrongSmsCode()
                "AccessDenied" -> viewState.showAccessDenied()
                else -> showGenericError()
            }
        } else {
            showGenericError()
        }
    }

    fun changePhone(newPhone: String) {
        // Drop spaces and the +7 country prefix
        val clearNumber = newPhone.replace(" ", "").removePrefix("+7")

        addDestroyableAlt(cardService.updatePhoneWhileTorteZo(cardInfoById.id, clearNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setLoading(true) }
                .doFinally { viewState.setLoading(false) }
                .subscribe({
                    this.newPhone = it
                    viewState.showPhoneChanged(baseData.phoneNumber, it)
                },
                        { showGenericError() })
        )
    }

    fun confirmSmsCode(smsCode: String) {
        addDestroyableAlt(cardService.orderCardSecondStep(smsCode, newPhone)
                .applyCompletableSchedulers()
                .subscribe({
                    viewState.showSmsSent()
                    viewState.showErrorDialog()
                },
                        { onSmsCodeError(it) })
        )
    }
}
