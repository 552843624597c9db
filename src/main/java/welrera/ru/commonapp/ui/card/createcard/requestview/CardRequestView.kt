package welrera.ru.commonapp.ui.card.createcard.requestview

import androidx.annotation.StringRes

import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse

import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.design.views.NotificationBanner

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

/**
 * By default each call replaces the previous call of the same method and is replayed when the view
 * reattaches, such as after rotation. Methods marked one-execution run once and are not replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CardRequestView : MvpView {

    fun showLoader()

    fun close()

    fun showRequestError()

    fun hideLoader()

    fun showMessage(res: Int)

    /**
     * One-execution so a reattached view does not reopen the dialog.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog(@StringRes title: Int, @StringRes message: Int)

    fun showCardNumber(number: String)

    /**
     * Replayed on reattach, unlike showPrefilledCardOnce.
     */
    fun showPrefilledCard(
        data: PrefilledCardResponse
    )

    fun showCardType(cardNonBanner: CardType)

    fun clearInput()

    fun showCity(city: String)

    fun showStreet(street: String)

    fun showHouseNumber(house: String)

    fun showNextStep()

    fun showErrorDialog(minutes: Int, @StringRes title: Int, @StringRes message: Int)

    fun onCancel()

    fun hideButtons()

    fun showPostcode(postcode: String)

    fun showPhone(phone: String)

    fun showSuccess()

    /**
     * Not replayed, so a reattached view does not save the file twice.
     */
    @OneExecution
    fun saveFile(data: ByteArray, fileName: String)

    fun showCardPan(pan: String)

    fun showOfficeNumber(officeNumber: String)

    fun resetForm()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChooseAccount()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessMessage()

    fun enableButton()

    fun setButtonEnabled(enabled: Boolean)

    @OneExecution
    fun showConfirmDialog(title: String, message: String)

    fun setSubmitEnabled(enabled: Boolean)

    fun setSwitchChecked(checked: Boolean)

    fun setCodewordVisible(visible: Boolean)

    fun showContent()

    fun showCardName(name: String)

    /**
     * One-execution counterpart of showPrefilledCard, not shown again after reattach.
     */
    @OneExecution
    fun showPrefilledCardOnce(
        data: PrefilledCardResponse
    )

    fun showEmptyState()

    fun showAddress(address: String)

    fun setDeliveryVisible(visible: Boolean)

    fun hideError()

    fun showRegion(region: String)

    fun showIssueDate(date: String)

    fun showStep(step: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProgressStep(step: Int, maxStep: Int)

    fun finishFlow()

    fun showFullName(name: String)

    fun showCodeword()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)

    fun hideCardInfo()

    fun showCardTypeChooser()

    fun setPremium(isPremium: Boolean)

    fun showOfficeNotice()

    @OneExecution
    fun showReissuePrefilled(
        data: ReissueCardPrefilledResponse
    )

    fun showTitle(res: Int)

    fun showEmail(email: String)

    fun showBack()

    fun showCardDetails(number: String, holder: String)

    /**
     * Runs once, so the error is not shown again after reattach.
     */
    @OneExecution
    fun showError(
        title: String? = null,
        message: String,
        details: String? = null,
        action: ((NotificationBanner) -> Unit)? = null
    )
}
