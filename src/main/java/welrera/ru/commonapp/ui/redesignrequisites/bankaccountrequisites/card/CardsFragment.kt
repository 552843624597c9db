/*
 * Acts as CardPresenter's view. onPreCreate injects the dependencies from a component built with
 * the screen's params, Moxy then takes the presenter from providePresenter, and the clicks set up
 * in onViewCreated call back into the presenter. The presenter's commands write into the view
 * binding, which exists only between onCreateView and onDestroyView, so binding() throws outside
 * that span. Requisites open as dialogs in childFragmentManager, and messages appear as long
 * toasts.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics6.CommandListener
import app.card2.CardInfo
import app.dispatch.IntentHelper
import app.renrivan.RenriVanAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCardsBinding
import welrera.ru.commonapp.ui.card.cardactions.CardActionFragment
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.commonapp.ui.card.selectcard.SelectCardArgs
import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisites
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.ChangePermission
import java.util.Date
import javax.inject.Provider

/**
 * Card screen: the cards of one account in a horizontal list and the details and actions of the
 * selected card. Lock, unlock and limits open as the graph's destinations, PIN change in main_container.
 */
class CardsFragment : BaseFragment(), CardRequisitesView {

    /**
     * All five are injected in onPreCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: CommandListener
    lateinit var presenterProvider: Provider<CardPresenter>
    lateinit var cardService: ICardService
    lateinit var cardsNavigator: IntentHelper
    lateinit var resourceProvider: NavigationManager

    @InjectPresenter
    lateinit var presenter: CardPresenter

    /**
     * Called by the binder when Moxy needs a presenter; presenterProvider must be injected before
     * this runs.
     */
    @ProvidePresenter
    fun providePresenter(): CardPresenter = presenterProvider.get()

    /**
     * Cleared in onDestroyView so the destroyed views are not kept. The adapter below outlives the
     * views and is attached again to the next view.
     */
    private var binding: FragmentCardsBinding? = null
    private val cardsAdapter = FastItemAdapter<CardItem>()
    /**
     * The last list given to showAccountPicker; showCvcAndPan uses it to map a card id to its
     * adapter position.
     */
    private var cards: List<BankCard> = emptyList()
    /**
     * The latest details from the presenter; the requisites button does nothing until they arrive.
     */
    private var cardInfo: CardInfo? = null

    private val params: CardsParams by lazy {
        // A missing or wrongly typed argument yields a default CardsParams instead of failing.
        arguments?.getSerializable(ARG_PARAMS) as? CardsParams ?: CardsParams()
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun binding(): FragmentCardsBinding = binding!!

    override fun onPreCreate() {
        // The params read here need the arguments to be set already, as newInstance does.
        WelreraApplication.getComponent()
            .plus(CardPresenterFactory(params, null))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardsBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding()) {
            toolbar.setNavigationOnClickListener { closeScreen() }
            // Cards scroll horizontally; showCardAt moves this list.
            cardsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            cardsRecyclerView.adapter = cardsAdapter
            cardsRetryButton.setOnClickListener { presenter.onRetryClicked() }
            requisitesButton.setOnClickListener {
                // Opens the requisites sheet fully expanded for the loaded card.
                cardInfo?.let { CardRequisitesFragment.create(BottomSheetBehavior.STATE_EXPANDED, it).show(childFragmentManager, null) }
            }
            blockButton.setOnClickListener { presenter.onBlockClicked() }
            unblockButton.setOnClickListener { presenter.onUnblockClicked() }
            changePinButton.setOnClickListener { presenter.onChangePinClicked() }
            limitsButton.setOnClickListener { presenter.onLimitsClicked() }
            // Uses the card that is selected at tap time; if none is selected, nothing opens.
            orderCardButton.setOnClickListener { presenter.selectedCard?.let(::openReissue) }
        }
    }

    override fun showLoading() {
        binding().cardsProgress.show()
    }

    override fun hideLoading() {
        binding().cardsProgress.hide()
    }

    /**
     * Retry replaces the content; hideCardLoading shows the content again after a later successful
     * load.
     */
    override fun showRetry() {
        binding().cardsContent.hide()
        binding().cardsRetryButton.show()
    }

    override fun hideRetry() {
        binding().cardsRetryButton.hide()
    }

    override fun hideCardLoading() {
        binding().cardsEmptyText.hide()
        binding().cardsContent.show()
    }

    /**
     * The PIN button is shown only when the PIN may be set or changed; every other permission
     * hides it.
     */
    override fun showCardInfo(changePermission: ChangePermission) {
        binding().changePinButton.visibility =
            if (changePermission == ChangePermission.CAN_SET || changePermission == ChangePermission.CAN_CHANGE) View.VISIBLE else View.GONE
    }

    override fun showCardDetails(cardInfo: CardInfo) {
        this.cardInfo = cardInfo
        binding().cardPhoneText.text = cardInfo.phoneNumber
    }

    override fun showCvcOrPanError(cvcOrPanError: String?) {
        showMessage(cvcOrPanError ?: getString(R.string.smth_gone_wrong))
    }

    /**
     * A card id that is not in the current list gives -1, and the result is dropped. The payload
     * is a list with the payload type first, then cvc and pan, for the card item to show.
     */
    override fun showCvcAndPan(cardId: String, cvc: String, pan: String) {
        val position = cards.indexOfFirst { it.id == cardId }
        if (position >= 0) {
            cardsAdapter.notifyAdapterItemChanged(position, listOf(CardPayloadType.ShowCvcAndPan, cvc, pan))
        }
    }

    override fun setLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    /**
     * Only the name is shown; showMaskedCardNumber also writes this same title view, and the later
     * call wins.
     */
    override fun showCardImage(bankCardImage: ByteArray, card: BankCard, cardName: String) {
        binding().cardTitleText.text = cardName
    }

    override fun showRequisites(requisites: BankRequisites) {
        requisites.show(childFragmentManager, BankRequisites::class.java.name)
    }

    /**
     * Despite the name, this only fills the number text; the presenter passes the masked PAN.
     */
    override fun startActivateCardActivity(cardNumber: String) {
        binding().cardNumberText.text = cardNumber
    }

    /**
     * The presenter passes the card holder as the title and validThru as the subtitle.
     */
    override fun showMaskedCardNumber(title: String, subtitle: String) {
        binding().cardTitleText.text = title
        binding().cardSubtitleText.text = subtitle
    }

    override fun setCardButtons(isDeactivation: Boolean, isVisibleOrder: Boolean, isVisibleUnblock: Boolean) {
        with(binding()) {
            blockButton.visibility = if (isDeactivation) View.VISIBLE else View.GONE
            orderCardButton.visibility = if (isVisibleOrder) View.VISIBLE else View.GONE
            unblockButton.visibility = if (isVisibleUnblock) View.VISIBLE else View.GONE
        }
    }

    override fun showNoAccounts() {
        showEmptyState()
    }

    override fun showAccountPicker(firstCard: BankCard, cardsInfo: List<BankCard>) {
        cards = cardsInfo
        // Each item gets the card count, its own card and three callbacks: reveal secret data,
        // redraw the whole list, and select the card.
        cardsAdapter.set(cardsInfo.map { card ->
            CardItem(
                cardsInfo.size,
                card,
                { presenter.onShowSecretDataClicked(it) },
                { cardsAdapter.notifyAdapterDataSetChanged() },
                { presenter.onCardSelected(card) }
            )
        })
        // The listener is set again on every call; returning true marks the click as handled.
        cardsAdapter.withOnClickListener { _, _, item, _ ->
            presenter.onCardSelected(item.cardInfo)
            true
        }
    }

    override fun showAccountSelection(buttonResId: Int, firstCard: BankCard, cardsInfo: List<BankCard>) {
        showAccountPicker(firstCard, cardsInfo)
        // Runs after the picker, so the account line is set once the new list is in place.
        binding().cardAccountText.setText(buttonResId)
    }

    override fun showAccountInfo(num: String, desc: String, firstCard: BankCard, cardsInfo: List<BankCard>) {
        showAccountPicker(firstCard, cardsInfo)
        binding().cardAccountText.text = getString(R.string.two_lines_format, num, desc)
    }

    /**
     * The message is the text resource, a line break, then phoneFrom, an arrow and phoneTo.
     */
    override fun showCallDialog(titleRes: Int, messageRes: Int, phoneFrom: String, phoneTo: String, addCondition: Boolean?) {
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setMessage(getString(messageRes) + "\n" + phoneFrom + " \u2192 " + phoneTo)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The card is read when OK is pressed; if none is selected by then, the dialog
                // just closes.
                val card = presenter.selectedCard ?: return@setPositiveButton
                openScreen(SelfChangeCardPinFragment().apply {
                    // A null addCondition counts as false.
                    arguments = SelfChangeCardPinFragment.createArguments(card.cardPan, card.id, addCondition == true)
                })
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showEmptyState() {
        binding().cardsContent.hide()
        binding().cardsEmptyText.show()
    }

    override fun showSuccess() {
        showMessage(getString(R.string.operation_success))
    }

    override fun showPinChanged() {
        // An unknown card leaves the last four digits empty in the message.
        showMessage(getString(R.string.card_self_change_pin_setup_success_message, presenter.selectedCard?.cardPanLastFour.orEmpty()))
    }

    override fun showLimitsError() {
        showMessage(getString(R.string.smth_gone_wrong))
    }

    override fun showLimitsSaved() {
        showSuccess()
    }

    override fun setCardFrozen(frozen: Boolean) {
        // A locked card dims the card list to half opacity.
        binding().cardsRecyclerView.alpha = if (frozen) FROZEN_ALPHA else 1f
    }

    override fun setCardVisible(visible: Boolean) {
        binding().cardsRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMireLix(changePermission: ChangePermission) {
        // Only DISABLED hides the limits button.
        binding().limitsButton.visibility = if (changePermission == ChangePermission.DISABLED) View.GONE else View.VISIBLE
    }

    override fun showCardOffer(offer: RenriVanAction) {
        // Only HideButton hides the order button.
        binding().orderCardButton.visibility = if (offer == RenriVanAction.HideButton) View.GONE else View.VISIBLE
    }

    override fun setMirPayButton(visible: Boolean, enabled: Boolean) {
        binding().mirPayButton.visibility = if (visible) View.VISIBLE else View.GONE
        // Visibility and enabled are set separately, so a wallet that is ready but already holds
        // the card shows a disabled button.
        binding().mirPayButton.isEnabled = enabled
    }

    override fun setSamsungPayButton(visible: Boolean, enabled: Boolean) {
        binding().samsungPayButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding().samsungPayButton.isEnabled = enabled
    }

    override fun selectCard(previousCardIndex: Int?) {
        // Only the previously selected item is redrawn; null means there was none.
        previousCardIndex?.let { cardsAdapter.notifyAdapterItemChanged(it) }
    }

    override fun showPhone(phone: String) {
        binding().cardPhoneText.text = phone
    }

    override fun setProgressVisible(enabled: Boolean) {
        // Toggles the enabled state of the four action buttons, not a progress indicator.
        showBlockedState(enabled)
    }

    override fun showCardAt(position: Int, animated: Boolean) {
        // A -1 from an index lookup is ignored.
        if (position < 0) return
        if (animated) binding().cardsRecyclerView.smoothScrollToPosition(position)
        else binding().cardsRecyclerView.scrollToPosition(position)
    }

    override fun processGooglePayVisibility(enabled: Boolean, firstCard: BankCard) {
        // Only the account text is enabled or disabled.
        binding().cardAccountText.isEnabled = enabled
    }

    override fun showPhoneEntry(card: String, actionName: String, isLimits: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle(card)
            .setMessage(actionName)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showCardSummary(card: String, actionName: String, isLimits: Boolean) {
        val title = presenter.selectedCard?.cardPanLastFour.orEmpty()
        val isVirtual = presenter.selectedCard?.isVirtual == true
        // Limits go to the limits destination with SetMireLixFragment's arguments and skip the
        // rest.
        if (isLimits) return findNavController().navigate(R.id.setMireLixFragment, SetMireLixFragment.newInstance(card).arguments)
        // Any action other than ACTION_UNLOCK uses the lock arguments, which also carry whether
        // the card is virtual; both kinds carry the last four digits as the title.
        findNavController().navigate(R.id.card_action_destination,
            if (actionName == CardPresenter.ACTION_UNLOCK) CardActionFragment.createUnlockArgs(card, title)
            else CardActionFragment.createLockArgs(card, isVirtual, title))
    }

    override fun openIntent(intentBlockCard: Intent) {
        startActivity(intentBlockCard)
    }

    override fun openSettings(intent: Intent) {
        // The intent is started only when cardsNavigator.checkImplicitIntent accepts it.
        if (cardsNavigator.checkImplicitIntent(requireContext(), intent)) startActivity(intent)
    }

    override fun closeScreen() {
        resourceProvider.exit(this)
    }

    override fun showCardRequestStatus(data: CardRequestData, b: Boolean) {
        showCardRequest(data, b)
    }

    override fun showCardRequestResult(data: CardRequestData, b: Boolean) {
        showCardRequest(data, b)
    }

    override fun showCardRequestError(data: CardRequestData, b: Boolean) {
        showCardRequest(data, b)
        // The generic error is shown only when the flag is true.
        if (b) showLimitsError()
    }

    override fun showCardRequest(data: CardRequestData, b: Boolean) {
        // The flag sets the order button's visibility, and the subtitle shows the last four
        // digits.
        binding().orderCardButton.visibility = if (b) View.VISIBLE else View.GONE
        binding().cardSubtitleText.text = data.last4DigitOfNumber
    }

    override fun setLimitsEnabled(enabled: Boolean) {
        binding().limitsButton.isEnabled = enabled
    }

    override fun showBlockedState(enabled: Boolean) {
        with(binding()) {
            blockButton.isEnabled = enabled
            unblockButton.isEnabled = enabled
            changePinButton.isEnabled = enabled
            requisitesButton.isEnabled = enabled
        }
    }

    override fun showSuccessMessage() {
        showSuccess()
    }

    override fun showErrorMessage(messageError: String) {
        // An empty message is replaced with the generic one.
        showMessage(messageError.ifEmpty { getString(R.string.smth_gone_wrong) })
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Finds the sheet by the same tag that showRequisites used.
     */
    override fun hideDialog() {
        (childFragmentManager.findFragmentByTag(BankRequisites::class.java.name) as? BankRequisites)?.dismiss()
    }

    override fun requestConfirmation(onClick: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs only after OK; cancel just closes the dialog.
                onClick()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openReissue(card: BankCard) {
        // A card without validThru gets the current date, and a missing account id becomes an
        // empty string.
        val data = CardRequestData(card.id, card.cardPanLastFour, card.validThru ?: Date(), card.cardStatus, params.bankAccountId.orEmpty())
        findNavController().navigate(R.id.selectCardFragment, SelectCardFragment.createArguments(SelectCardArgs(cardExpirationParams = data)))
    }

    private fun openScreen(fragment: Fragment) {
        // Added on top of this screen rather than replacing it, and put on the back stack so Back
        // returns here.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * Key under which the params are stored in the arguments bundle.
         */
        private const val ARG_PARAMS = "CARDS_PARAMS"
        /**
         * Opacity of the card list while the card is locked.
         */
        private const val FROZEN_ALPHA = 0.5f

        fun args(params: CardsParams): Bundle = bundleOf(ARG_PARAMS to params)

        /**
         * Returns the same bundle as args.
         */
        fun cardsArgs(params: CardsParams): Bundle = args(params)

        fun newInstance(params: CardsParams): CardsFragment = CardsFragment().apply {
            arguments = args(params)
        }
    }
}
