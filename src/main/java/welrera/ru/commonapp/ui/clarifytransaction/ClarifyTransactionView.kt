/*
 * A Moxy view contract for the clarify-transaction screen. A presenter calls these methods, and
 * Moxy's view state records the calls so it can replay them to a view that reattaches.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import app.info.AdditionalInfoDto
import app.payment3.ValidationError
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command is kept by default, replacing any earlier call of the same method, and is replayed
 * on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ClarifyTransactionView : MvpView {

    /**
     * This runs only once and is never replayed, so only the view attached at the time of the call
     * sees it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTransactionData(
        error: ValidationError?,
        message: String?,
        shouldShow: Boolean,
    )

    fun showLoading()

    fun hideLoading()

    fun showProducts(products: List<AdditionalInfoDto>)

    fun showAccountError(message: String)

    fun showInnError(message: String)

    fun closeScreen()

    fun showErrorMessage(message: String)

    fun showMessage(message: String)

    fun showClarifyDialog(
        clarifyReason: ClarifyReason,
        accountNumber: String,
        name: String,
        products: String,
        innKpp: String,
    )
}
