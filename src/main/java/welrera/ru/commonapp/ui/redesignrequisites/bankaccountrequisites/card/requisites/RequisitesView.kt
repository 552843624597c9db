/*
 * Declares the commands a presenter sends to the bank card requisites screen, and each Moxy
 * strategy decides whether a command is kept for a view that attaches later. AddToEndSingle
 * commands, such as showRequisitesDetails and the visibility and card setters, keep only their
 * latest call and are replayed. OneExecution commands, such as closeScreen or shareFile, run once.
 * SkipStrategy commands showError and showInfo are dropped when no view is attached.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import androidx.annotation.StringRes
import java.io.File
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RequisitesView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(@StringRes message: Int, title: String, buttonText: String): Unit

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    @StateStrategyType(SkipStrategy::class)
    fun showError(errorText: String)

    @StateStrategyType(SkipStrategy::class)
    fun showInfo(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRequisitesDetails(
        holderName: String,
        cardNumber: String,
        cardUntil: String,
        cardCvc: String,
        bankName: String,
        corrAccount: String,
        bic: String,
        rs: String,
        foreignPan: String,
        isCardPanShared: Boolean
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCvcVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPanVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCopiedMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccountNumber(accountNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShareDialog()

    /**
     * The defaults let a caller call setCardPan() with no arguments, which passes false and an
     * empty foreign PAN; setCardCvc below follows the same pattern.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCardPan(visible: Boolean = false, cardForeignPan: String = "")

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCardCvc(visible: Boolean = false, cardForeignCvc: String = "")

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareFile(file: File)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBankName(name: String)
}
