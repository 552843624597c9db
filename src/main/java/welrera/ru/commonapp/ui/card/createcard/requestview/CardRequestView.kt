/*
 * Moxy view contract for the card request screen, through which a presenter drives the order
 * wizard, address and name fields, loading state, errors and results. Moxy keeps commands in a
 * view state and replays them when a view attaches again. The interface-level strategy sets the
 * default, and each method-level annotation overrides it. Calls marked one-execution reach only
 * the currently attached view and are never replayed.
 */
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
 * With AddToEndSingle, only the latest call of each method is kept and moved to the end of the
 * queue. If showWriteChatBlock and then hideWriteChatBlock are called, replay runs show then hide,
 * so the block ends up hidden. Methods that take a visibility Boolean keep just their last value.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CardRequestView : MvpView {

    fun showAttemptsExceededControls()

    fun hideCardDeliveredDeliveryAddress()

    fun clearLayout()

    fun removeKeyWordStep()

    fun setOrderButtonText(@StringRes buttonTextId: Int)

    /**
     * One-execution so a reattached view does not show the result again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRequestError(@StringRes title: Int, @StringRes message: Int)

    fun setHouse(house: String)

    /**
     * Not replayed on reattach, unlike fillViewByPrefilledCardDataNew.
     */
    @OneExecution
    fun fillViewByPrefilledCardData(data: PrefilledCardResponse)

    fun changeWizardForSignerConfirmation(cardType: CardType)

    fun changeWizardForSigner()

    fun setStreet(street: String)

    fun setPostCode(postCode: String?)

    fun setFlat(flat: String)

    fun showCardUnlockedAfterBlockConditionText()

    fun showReissueResultFragment(code: Int, @StringRes title: Int, @StringRes description: Int)

    fun showAddressView()

    fun hideNotification()

    fun setLastName(lastName: String)

    fun setFirstName(firstName: String)

    fun changeWizardForOthers()

    /**
     * Not replayed, so a reattached view does not open the file twice.
     */
    @OneExecution
    fun showFile(data: ByteArray, title: String)

    fun setTextToolbar(text: String)

    fun closeCardRequestScreenWithError(message: String)

    fun showButtonWrapper()

    /**
     * Both loading calls are one-execution, so a view that attaches again does not get the loading
     * state back from them. By contrast, setLoading uses the default strategy, and its last value
     * is replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoading()

    fun hideWriteChatBlock()

    fun setLoading(isLoading: Boolean)

    /**
     * One-execution, so the order result is delivered to the view at most once and not again after
     * it attaches anew.
     */
    @OneExecution
    fun onOrderCard(requestId: String, phone: String)

    fun showOrHideCashbackServiceReleaseCardLayout(visible: Boolean)

    fun showOrHideDeliveryAddress(visible: Boolean)

    fun showVirtualRequestSuccess(isMarketCard: Boolean)

    fun onWrongSmsCode()

    fun setMiddleName(middleName: String)

    fun fillViewByPrefilledCardDataNew(data: PrefilledCardResponse)

    fun addKeyWordStep()

    fun setPhone(phone: String)

    fun showOrHideTermsService(visible: Boolean)

    fun initOnDigitalMarketCard()

    fun showKeyWord(keyWord: String)

    fun setCardHolderName(name: String)

    fun replaceNameCardOrderButton(@StringRes buttonTextId: Int)

    @OneExecution
    fun onSuccessSmsCode(@StringRes title: Int, @StringRes message: Int)

    fun changeWizardForHeadOfCompany()

    fun setCity(city: String)

    /**
     * Only message is required. When action is given, it is called with the banner that shows the
     * error, and actionText labels it.
     */
    @OneExecution
    fun showError(
        title: String? = null,
        message: String,
        actionText: String? = null,
        action: ((NotificationBanner) -> Unit)? = null
    )

    fun finishAndShowToast()

    /**
     * accountId is nullable, so implementations must accept a missing account.
     */
    @OneExecution
    fun showMarketCard(accountId: String?)

    fun initOnPlasticMarketCard()

    fun setupViewForTorteZo()

    fun showOrHideAdditionalInformationCard(visible: Boolean)

    fun showWriteChatBlock()

    @OneExecution
    fun fillViewByPrefilledNewCardData(data: ReissueCardPrefilledResponse)

    fun showCardDeliveredDeliveryAddress(@StringRes text: Int)

    fun showCostDeliveryTextTorteZo(text: String)

    fun disableUserSelection()

    fun showUser(fio: String, position: String)
}
