/*
 * Holds the state of the limit sheet and runs its two network requests. The constructor values
 * come from the fragment's arguments. init copies the limit's amount, bounds and id into fields,
 * then pushes the title, the start value or hint, and the button states to the view. The view
 * feeds each typed amount through setEnteredLimit followed by updateConfirmButton. submitLimit and
 * disableLimit call ICardService, close the sheet on success and show the server's message on
 * failure.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet

import app.card2.AmountLimitRequest
import app.card2.CardSettingLimit
import app.card2.DisableLimitRequest
import java.math.BigDecimal
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.utils.applyCompletableSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class SetLimitBottomSheetPresenter(
    private val cardId: String,
    private val cardService: ICardService,
    private val itemLimit: CardSettingLimit?
) : BaseMvpPresenter<SetLimitView>() {

    private var enteredLimit = 0
    private var amount: BigDecimal = BigDecimal.ZERO
    private var maxLimit: BigDecimal = BigDecimal.ZERO
    private var minLimit: BigDecimal = BigDecimal.ZERO
    private var limitId = ""

    init {
        // loadLimits has to run first, since the calls after it read amount and maxLimit.
        // enteredLimit is still 0 here, so the save button starts disabled.
        loadLimits()
        updateButtonState()
        updateConfirmButton()
        showLimitValue()
        showLimitTitle()
    }

    private fun showLimitTitle() {
        val title = itemLimit?.title ?: ""
        viewState.setTitleLimit(title)
    }

    private fun updateButtonState() {
        // BigDecimal comparison here uses equals, which also compares scale, so 5000 and 5000.00
        // count as different.
        if (amount != maxLimit)
            viewState.showButtonDisableLimit(true)
        else viewState.showButtonDisableLimit(false)
    }

    private fun showLimitValue() {
        // At the maximum the field stays empty with only a hint. Otherwise the amount is shown cut
        // to an int, so 1500.50 shows as 1500.
        if (amount == maxLimit)
            viewState.showHintMaxValueLimit(maxLimit.toInt().toString())
        else viewState.showCountLimit(amount.toInt().toString())
    }

    private fun loadLimits() {
        amount = itemLimit?.amount ?: BigDecimal.ZERO
        maxLimit = itemLimit?.maxLimit ?: BigDecimal.ZERO
        minLimit = itemLimit?.minLimit ?: BigDecimal.ZERO
        limitId = itemLimit?.limitId ?: ""
    }

    fun submitLimit() {
        val request = AmountLimitRequest(cardId, limitId, enteredLimit.toDouble())
        // The subscription is registered with addDestroyable. A failure shows ApiError's
        // user-friendly text and leaves the sheet open.
        val subscribe = cardService.setLimitAmount(request)
            .applyCompletableSchedulers()
            .subscribe({
                viewState.closeDialog()
            }, { t ->
                viewState.showError(ApiError.create(t).getUserFriendlyMessage()!!)
            })
        addDestroyable(subscribe)
    }

    fun disableLimit() {
        val request = DisableLimitRequest(cardId, limitId)
        val subscribe = cardService.disableLimit(request)
            .applyCompletableSchedulers()
            .subscribe({
                viewState.closeDialog()
            }, { t ->
                viewState.showError(ApiError.create(t).getUserFriendlyMessage()!!)
            })
        addDestroyable(subscribe)
    }

    fun setEnteredLimit(enteredLimit: Int) {
        this.enteredLimit = enteredLimit
    }

    fun updateConfirmButton() {
        // Example with min 100 and max 5000: an input of 0, 99 or 5001 stays disabled, while 100, 2500
        // or 5000 enables the button.
        if (enteredLimit != 0 && enteredLimit >= minLimit.toInt() && enteredLimit <= maxLimit.toInt())
            viewState.enableSaveLimitButton(true)
        else viewState.enableSaveLimitButton(false)
    }
}
