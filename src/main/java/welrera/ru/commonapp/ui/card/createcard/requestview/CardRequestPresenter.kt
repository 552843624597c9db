/*
 * Runs a screen that orders a company card, confirms an order with an SMS code, or reissues an
 * expiring card. On first attach it picks one load: prefill for an existing request when requestId
 * is set, reissue prefill when expiration params are present and the card is not virtual, or
 * otherwise the card prefill zipped with the list of card users. Responses fill the view and the
 * shared formStorage request, which view setters keep updating and getStepValue reads back. submit
 * either checks the code word and posts a reissue order, or posts orderCard, whose returned id
 * confirmOrderCode later needs. Each Rx subscription is handed to addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import app.analytics6.CommandListener
import bankaccounts.CardsRepository
import cardevents.ApprovedOrderCardEvent
import cardevents.CardRequestConfirmedEvent
import cardevents.OpenedOrderCardEvent
import cardevents.OrderedCardEvent
import cardevents.SignerRequiredEvent
import cardevents.TorteZoSubmittedEvent
import app.card2.CardIssueRequest
import app.card2.CompanyAddressForm
import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse
import app.card2.UserForCardRequestDto
import app.tortezo.OrderTorteZo
import app.tortezo.ReissueCardAddress
import city.view.CityViewController
import wizard2.WizardInputController
import app.comet.ItemListPayload
import app.comet.OperationSource
import app.comet.PaymentResponse
import app.comet.StatementPayload
import app.wizard.FirstNameFieldDelegate
import app.wizard.field.FlatFieldComponent
import wizard.field.WizardFieldAttacher
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.ui.lastname.LastNamePlugin
import logging.warnThrowable
import app.middlename.MiddleNameFieldController
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import app.phone2.PhoneFieldStep
import app.wizard.indexfield.WizardIndexField
import app.resources.ResourceIds2
import ru.welrera.core.network.error.ApiError
import app.wizard.street.StreetFieldController

/**
 * A non-blank requestId selects the existing-request flow, and expiration params with a non-blank
 * cardId mark an expiring card. cardType is read throughout to choose between the PLASTIC and
 * VIRTUAL branches.
 */
@InjectViewState
class CardRequestPresenter(
    private val cardService: ICardService,
    private val accountContext: AccountState,
    private val tracker: CommandListener,
    private val requestId: String?,
    private var cardType: CardType,
    private val selectCardCode: String?,
    private val cometService: OperationSource,
    private val openFrom: String?,
    private val cardExpirationParams: CardRequestData?,
    private val onlyPremium: Boolean,
    private val isMarketCard: Boolean,
    private val obbenoAccountsService: CardsRepository
) : BaseMvpPresenter<CardRequestView>() {
    companion object

    /**
     * cancelCardTransfer starts a new cancel call only when this is null or already disposed, so
     * repeated taps while one call is live are ignored.
     */
    private var cancelDisposable: Disposable? = null

    /**
     * Set by selectCurrentUser, setUser or showUserInfo. getStepValue, showOrderResult and
     * confirmOrderCode read it, so they need one of the loads to have set it first; reading it
     * earlier throws.
     */
    private lateinit var user: UserForCardRequestDto
    /**
     * Counts failed SMS confirmations in confirmOrderCode. It is only incremented, and reaching 5
     * switches the view to the attempts-exceeded controls.
     */
    private var attemptCount = 0
    /**
     * Copied from the latest prefilled or reissue response; decides whether the code word step is
     * shown and whether validateCodeWord checks the word.
     */
    private var codeWordRequired = false
    /**
     * These two flags are only read by orderCard, which uses them to label the analytics event.
     */
    private var plasticInLimit = false
    private var virtualInLimit = false

    /**
     * One request object shared by the whole screen: prefill and user selection write into it,
     * view setters update its delivery address, orderCard sends it, and submitCreateCard copies
     * fields out of it for a reissue.
     */
    private val formStorage: CardIssueRequest = CardIssueRequest()

    /**
     * Empty until orderCard succeeds. confirmOrderCode sends it with the SMS code.
     */
    private var orderId = ""

    /**
     * Product codes used for market cards. selectMarketCode picks one by cardType, and
     * isDigitalMarket compares the selected card code with the digital one.
     */
    private val marketDigitalCode = "MarketDigital"
    private val marketPlasticCode = "MarketPlastic"

    /**
     * Starts true and is recomputed by setUser. showCardRequestStatus adds the code word step only
     * when the chosen user is the signed-in account.
     */
    private var userChanged = true

    /**
     * True only for a non-null, non-blank cardId; null params give a null id, which counts as
     * blank.
     */
    private val hasExpirationParams: Boolean = !(cardExpirationParams?.cardId).isNullOrBlank()
    /**
     * A virtual card is never treated as a reissue, even when expiration params are present.
     */
    private val isReissue: Boolean = hasExpirationParams && cardType != CardType.VIRTUAL
    private var selectedCardCode: String = selectCardCode ?: ""

    /**
     * Stay at "" and true until selectMarketCode runs, which loadPrefilledData does before any
     * market prefill is applied.
     */
    private var selectedMarketCode: String = ""
    private var isVirtualSelected: Boolean = true

    private val hasRequestId: Boolean = !requestId.isNullOrBlank()

    /**
     * Filled only by splitFullName and copied into formStorage there.
     */
    private var lastName: String = ""
    private var firstName: String = ""
    private var middleName: String = ""

    /**
     * Order matters here: code is first set to the selected card code, then replaced by the market
     * code for market cards, and a VIRTUAL cardType forces isVirtual to true last. For example,
     * selectedCardCode "MarketDigital" with VIRTUAL ends with code "MarketDigital" and isVirtual
     * true.
     */
    private fun applyPrefilledData(c: PrefilledCardResponse) {
        viewState.fillViewByPrefilledCardData(c)
        viewState.setTextToolbar(c.name ?: "")
        codeWordRequired = c.isCodewordSettingNeeded
        formStorage.code = selectedCardCode
        splitFullName(c.FIO)
        if (isMarketCard || isDigitalMarket()) {
            formStorage.code = selectedMarketCode
            formStorage.isVirtual = isVirtualSelected
        }

        if (c.isCodewordSettingNeeded) {
            viewState.addKeyWordStep()
        } else {
            viewState.removeKeyWordStep()
        }
        if (cardType == CardType.VIRTUAL) {
            formStorage.isVirtual = true
        }

        // Plain cards show the extra information block and the terms and hide the delivery
        // address. Market cards hide the cashback layout and the terms, and show the delivery
        // address only for plastic.
        if (!isMarketCard && !isDigitalMarket()) {
            viewState.showOrHideAdditionalInformationCard(true)
            viewState.showOrHideDeliveryAddress(false)
            viewState.showOrHideTermsService(true)
        } else {
            viewState.showOrHideCashbackServiceReleaseCardLayout(false)
            viewState.showOrHideDeliveryAddress(cardType != CardType.VIRTUAL)
            viewState.showOrHideTermsService(false)
        }
        viewState.fillViewByPrefilledCardDataNew(c)
    }

    /**
     * Applies the prefill for an existing request. The card code comes from the response's
     * paymentNetwork, not from the selected code. showUserInfo runs last: its resetCardForm clears
     * the layout, and the user shown is rebuilt from the signed-in account.
     */
    private fun showCreatedUser(c: PrefilledCardResponse) {
        formStorage.cardHolderId = accountContext.getSavedAccountName()
        formStorage.requestId = requestId
        formStorage.code = c.paymentNetwork
        viewState.setTextToolbar(c.name ?: "")
        viewState.replaceNameCardOrderButton(ResourceIds2.order_card_button)
        splitFullName(c.FIO)
        codeWordRequired = c.isCodewordSettingNeeded
        if (isMarketCard) {
            viewState.showOrHideCashbackServiceReleaseCardLayout(false)
        }
        viewState.showOrHideAdditionalInformationCard(true)
        viewState.fillViewByPrefilledCardData(c)
        viewState.fillViewByPrefilledCardDataNew(c)
        showUserInfo()
    }

    /**
     * Fills the reissue screen from the reissue prefill. When no code word is needed it is set to
     * "", so submitCreateCard sends an empty word and validateCodeWord lets it through.
     */
    private fun showReissueCard(d: ReissueCardPrefilledResponse) {
        codeWordRequired = d.isCodewordSettingNeeded
        formStorage.code = selectedCardCode
        if (!d.isCodewordSettingNeeded) {
            formStorage.codeWord = ""
        }
        splitFullName(d.FIO)


        viewState.setTextToolbar("Перевыпуск карты")

        if (cardType == CardType.VIRTUAL) {
            formStorage.isVirtual = true
        } else {
            if (hasExpirationParams) {
                showReissueState(d)
            }
        }
        // After showReissueState, whose clearLayout drops the code word step.
        if (d.isCodewordSettingNeeded) {
            viewState.addKeyWordStep()
        } else {
            viewState.removeKeyWordStep()
        }

        viewState.showOrHideAdditionalInformationCard(false)
        viewState.showOrHideTermsService(false)

        viewState.replaceNameCardOrderButton(ResourceIds2.reissue_card_button)
        viewState.showCostDeliveryTextTorteZo(d.description ?: "")
        // The delivery address hint is shown only when the signed-in account is not a company
        // signer.
        if (!accountContext.isCompanySigner()) {
            viewState.showCardDeliveredDeliveryAddress(ResourceIds2.reissue_delivery_address_hint)
        }
        viewState.fillViewByPrefilledNewCardData(d)
    }

    /**
     * Logs the open event only for a non-empty openFrom. A requestId takes precedence over both
     * the reissue and the new-card load. The market layout is set up at once, without waiting for
     * the load to finish.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!openFrom.isNullOrEmpty()) {
            tracker.onCommand(OpenedOrderCardEvent(cardType, openFrom))
        }
        when {
            hasRequestId -> loadCreatedCard(selectedCardCode)
            else -> loadPrefilledData()
        }

        if (isMarketCard || isDigitalMarket()) {
            if (cardType == CardType.VIRTUAL) {
                viewState.initOnDigitalMarketCard()
            } else {
                viewState.initOnPlasticMarketCard()
            }
        }
    }

    /**
     * Shows the API's user-facing message and keeps the screen open, unlike onError, which closes
     * it.
     */
    private fun showErrorMessage(e: Throwable) {
        val error = ApiError.create(e).userFriendlyMessage
        viewState.showError(message = error)
        warnThrowable(e)
    }

    /**
     * Keeps only heads of company and signers, and prefers the one whose id equals the signed-in
     * account name. Otherwise it takes the first of them. For [A signer, B head with the signed-in
     * id], B is chosen. With no eligible user, a placeholder with an empty id and both flags false
     * is used, and user selection is disabled.
     */
    private fun selectCurrentUser(list: List<UserForCardRequestDto>) {

        val filteredUsers = ArrayList<UserForCardRequestDto>()
        for (user in list) {
            if (user.isHeadOfCompany || user.isSigner) {
                filteredUsers.add(user)
            }
        }
        user = if (filteredUsers.isNotEmpty()) {
            filteredUsers.firstOrNull { it.id == accountContext.getSavedAccountName() }
                ?: filteredUsers[0]
        } else {
            UserForCardRequestDto(
                "", "", "Другой сотрудник", "",
                false,
                false,
                emptyList()
            )
        }
        setUser(user, filteredUsers.isNotEmpty())
    }

    /**
     * Passes the id of the first card for which isRkoFlCard is true to showMarketCard, or null
     * when there is none. Errors are only logged.
     */
    private fun loadAccountTitle() {
        obbenoAccountsService
            .getCards()
            .applyObservableSchedulers()
            .subscribe({ accounts ->

                val account = accounts.firstOrNull { account ->
                    account.isRkoFlCard()
                }

                val accountNumber = account?.id

                viewState.showMarketCard(accountNumber)

            }, {
                warnThrowable(it)
            }).also {
                addDestroyableAlt(it)
            }
    }

    /**
     * Runs only on the reissue path. A required code word of 4 to 10 characters lets the order go
     * ahead, for example "abcd". A word like "abc" closes the screen with the error instead of
     * posting anything.
     */
    private fun validateCodeWord() {
        if (codeWordRequired) {
            if (isValidCodeWord(formStorage.codeWord)) {
                submitCreateCard()
            } else {
                viewState.closeCardRequestScreenWithError(message = "Кодовое слово должно содержать от 4 до 10 букв")
            }
        } else {
            submitCreateCard()
        }
    }

    /**
     * Plastic maps to the plastic market code with isVirtualSelected false. Virtual maps to the
     * digital one with true.
     */
    private fun selectMarketCode() {
        if (cardType == CardType.VIRTUAL) {
            selectedMarketCode = marketDigitalCode
            isVirtualSelected = true
        } else {
            selectedMarketCode = marketPlasticCode
            isVirtualSelected = false
        }
    }

    /**
     * Builds the reissue order from formStorage. Missing address parts become "". The phone loses
     * every space and every "+7", so "+7 912 345" becomes "912345". On success the result screen
     * gets 0 and the success texts. A ContractValidation error closes the screen with its message,
     * and any other error is logged and shows the result screen with 1 and the error texts.
     */
    private fun submitCreateCard() {
        tracker.onCommand(TorteZoSubmittedEvent())
        val phone = (formStorage.deliveryAddress?.contactPhone ?: "")
            .replace(" ", "")
            .replace("+7", "")

        val address = ReissueCardAddress(
            formStorage.deliveryAddress?.postcode ?: "",
            formStorage.deliveryAddress?.city ?: "",
            formStorage.deliveryAddress?.street ?: "",
            formStorage.deliveryAddress?.houseNumber ?: "",
            formStorage.deliveryAddress?.officeNumber ?: ""
        )

        val reissue = OrderTorteZo(
            address,
            phone,
            cardExpirationParams?.bankAccountId ?: "",
            cardExpirationParams?.cardId ?: "",
            "",
            formStorage.codeWord ?: ""
        )

        cardService.orderTorteZo(
            reissue
        ).applySingleSchedulers()
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doFinally {
                viewState.hideLoading()
            }
            .subscribe({
                viewState.showReissueResultFragment(
                    0,
                    ResourceIds2.reissue_success_title,
                    ResourceIds2.reissue_success_message
                )
            }, { e ->
                val newError = ApiError.create(e)
                if (newError.exceptionType == "ContractValidation") {
                    viewState.closeCardRequestScreenWithError(message = newError.userFriendlyMessage)
                } else {
                    warnThrowable(e)
                    viewState.showReissueResultFragment(
                        1,
                        ResourceIds2.reissue_error_title,
                        ResourceIds2.reissue_error_message
                    )
                }
            })
            .also {
                addDestroyableAlt(it)
            }
    }

    /**
     * Takes the request id of the last item in the list, or does nothing when the list is empty.
     * It then watches active operations for a payment or statement with that id. A payment leads
     * to the account title for market cards or the order result otherwise. A statement shows the
     * code hint. Other ids are ignored, and the subscription stays open.
     */
    private fun onSuccessOrderStatic(notifications: ItemListPayload) {
        val orderIds = ArrayList<String>()
        for (datum in notifications.getData()) {
            orderIds.add(datum.getRequestId())
        }
        val id = orderIds.lastOrNull() ?: return

        cometService.getActiveOperations()
            .filter { b ->
                b is PaymentResponse || b is StatementPayload
            }
            .applyObservableSchedulers()
            .subscribe(
                { payload ->
                    when {
                        payload is PaymentResponse && payload.data.id == id -> {
                            if (isMarketCard) {
                                loadAccountTitle()
                            } else {
                                showOrderResult()
                            }
                        }

                        payload is StatementPayload && payload.getData().id == id -> {
                            showCodeHint()
                        }
                    }
                },
                { warnThrowable(it) }
            ).also {
                addDestroyableAlt(it)
            }
    }

    private fun showCodeHint() {
        // The when is an expression, so it must cover every CardType. PLASTIC and VIRTUAL each map
        // to their own title and message.
        val (title, message) = when (cardType) {
            CardType.PLASTIC -> ResourceIds2.plastic_request_error_title to ResourceIds2.plastic_request_error_message
            CardType.VIRTUAL -> ResourceIds2.virtual_request_error_title to ResourceIds2.virtual_request_error_message
        }
        viewState.onRequestError(title, message)
    }

    /**
     * Closes the screen with the API's user-facing message. orderCard uses it for failed orders.
     */
    private fun onError(e: Throwable) {
        val error = ApiError.create(e).userFriendlyMessage
        viewState.closeCardRequestScreenWithError(message = error)
    }

    /**
     * Keeps the id for confirmOrderCode. The selected account info must have a companyId, since
     * the !! throws otherwise.
     */
    private fun onSuccessOrder(orderId: String) {
        this.orderId = orderId
        val companyId = accountContext.getSelectedAccountInfo()?.companyId
        viewState.onOrderCard(this.orderId, companyId!!)
    }

    /**
     * Layout for a head of company ordering for themselves. It runs after updateButtons has
     * already changed the delivery hint. Without expiration params it clears the code word and
     * creates an empty delivery address when none exists, because the view setters only store
     * values while deliveryAddress is non-null.
     */
    private fun showCardRequestStatus() {
        viewState.clearLayout()
        if (!userChanged && codeWordRequired) {
            viewState.addKeyWordStep()
        } else {
            viewState.removeKeyWordStep()
        }
        viewState.changeWizardForHeadOfCompany()
        viewState.showAddressView()
        viewState.setOrderButtonText(ResourceIds2.order_button)
        viewState.hideWriteChatBlock()
        if (cardExpirationParams == null) {
            formStorage.codeWord = null
            if (formStorage.deliveryAddress == null) {
                formStorage.deliveryAddress = CompanyAddressForm()
            }
        }
    }

    /**
     * Layout for a signer ordering for someone else. Setting deliveryAddress to null makes the
     * later setCity, setStreet and similar calls update only the view, not the request.
     */
    private fun showBlockedScreen() {
        viewState.clearLayout()
        viewState.removeKeyWordStep()
        viewState.changeWizardForSigner()
        viewState.setOrderButtonText(ResourceIds2.order_button_signer)
        viewState.hideWriteChatBlock()
        formStorage.codeWord = null
        formStorage.deliveryAddress = null
    }

    /**
     * Layout for users who are neither heads nor signers. formStorage is left as it is.
     */
    private fun showErrorScreen() {
        viewState.clearLayout()
        viewState.changeWizardForOthers()
        viewState.showWriteChatBlock()
    }

    /**
     * Used for every virtual card. It also drops the delivery address, so the delivery setters
     * stop storing.
     */
    private fun showOrderScreen() {
        viewState.hideWriteChatBlock()
        viewState.clearLayout()
        if (codeWordRequired) {
            viewState.addKeyWordStep()
        } else {
            viewState.removeKeyWordStep()
        }
        formStorage.codeWord = null
        formStorage.deliveryAddress = null

    }

    /**
     * Only showUserInfo uses this. The code word step follows codeWordRequired, and the wizard is
     * switched to signer confirmation for the current cardType.
     */
    private fun resetCardForm() {
        viewState.clearLayout()
        if (codeWordRequired) {
            viewState.addKeyWordStep()
        } else {
            viewState.removeKeyWordStep()
        }
        viewState.changeWizardForSignerConfirmation(cardType)
        viewState.setOrderButtonText(ResourceIds2.order_button)
        viewState.showButtonWrapper()
        formStorage.codeWord = null
    }

    /**
     * The reissue check comes first. Plain cards load by the selected code, and market or
     * digital-market cards first pick and then load the market code.
     */
    private fun loadPrefilledData() {
        when {
            isReissue -> {
                loadReissueInfo()
            }
            !isMarketCard && !isDigitalMarket() -> {
                loadPrefilledCard(selectedCardCode)
            }

            else -> {
                selectMarketCode()
                loadPrefilledCard(selectedMarketCode)
            }
        }

    }

    /**
     * Does nothing when there is no cardId. Otherwise it fetches the statement for that card and
     * shows it as a file.
     */
    private fun loadCardsByCode() {
        cardExpirationParams?.cardId?.let {
            cardService
                .getCardStatement(it)
                .applySingleSchedulers()
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doFinally {
                    viewState.hideLoading()
                }
                .subscribe({
                    viewState.showFile(it, "Заявление")
                }, {
                    warnThrowable(it)
                })
                .also {
                    addDestroyableAlt(it)
                }
        }
    }

    /**
     * Strips spaces and "+7" from the stored phone in place before sending, so formStorage keeps
     * the stripped value. The analytics event is sent right after subscribing, without waiting for
     * the order result. A true flag for the card's type gives "Over Limit", and false gives "In
     * Limit".
     */
    private fun orderCard() {
        formStorage.deliveryAddress?.contactPhone =
            formStorage.deliveryAddress?.contactPhone?.replace(" ", "")?.replace("+7", "")
        cardService
            .orderCard(formStorage)
            .applySingleSchedulers()
            .subscribe(this::onSuccessOrder, this::onError)
            .also {
                addDestroyableAlt(it)
            }

        val limitStatus = when (cardType) {
            CardType.PLASTIC -> {
                if (plasticInLimit) {
                    "Over Limit"
                } else {
                    "In Limit"
                }
            }

            CardType.VIRTUAL -> {
                if (virtualInLimit) {
                    "Over Limit"
                } else {
                    "In Limit"
                }
            }
        }

        val event = OrderedCardEvent(limitStatus, cardType)
        tracker.onCommand(event)
    }

    /**
     * Market cards use the market code, and others use the selected code. A non-market card whose
     * selected code is "MarketDigital" still sends that same value.
     */
    private fun createCardRequest() {

        var code = ""
        if (isMarketCard) {
            code = selectedMarketCode
        } else {
            code = selectedCardCode
        }

        cardService
            .getCardDesign(code)
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doFinally {
                viewState.hideLoading()
            }
            .subscribe({
                viewState.showFile(it, "Заявление")
            }, {
                warnThrowable(it)
            })
            .also {
                addDestroyableAlt(it)
            }
    }

    /**
     * Splits on single spaces. For example "A B C" gives "A", "B" and "C". Missing parts become
     * "", tokens past the third are ignored, and null or "" clears all three. The first token is
     * stored as the last name, the second as the first name and the third as the middle name, and
     * getStepValue reads them back through the same getters.
     */
    private fun splitFullName(string: String?) {
        if (string != "") {
            val parts = string?.split(" ")
            lastName = parts?.getOrNull(0) ?: ""
            firstName = parts?.getOrNull(1) ?: ""
            middleName = parts?.getOrNull(2) ?: ""
        } else {
            lastName = ""
            firstName = ""
            middleName = ""
        }

        formStorage._lastName = lastName
        formStorage._firstName = firstName
        formStorage._middleName = middleName
    }

    /**
     * clearLayout here removes the code word step, which showReissueCard adds back afterwards. The
     * unlock hint appears only for a LOCKED expiring card.
     */
    private fun showReissueState(d: ReissueCardPrefilledResponse) {
        viewState.clearLayout()
        viewState.setupViewForTorteZo()

        if (cardExpirationParams?.blockStatus == BankCard.CardStatus.LOCKED) {
            viewState.showCardUnlockedAfterBlockConditionText()
        }
        viewState.setCardHolderName(d.FIO ?: "")
    }

    /**
     * Rebuilds the user from the signed-in account. The saved account name must be non-null, since
     * the !! throws otherwise. The user is shown without a selection list, and cardHolderId is not
     * touched here because showCreatedUser has already set it from the same account name.
     */
    private fun showUserInfo() {
        resetCardForm()
        val userId = accountContext.getSavedAccountName()
        val firstName = accountContext.getUserInfo()?.firstName ?: ""
        val lastName = accountContext.getUserInfo()?.lastName ?: ""
        val middleName = accountContext.getUserInfo()?.middleName ?: ""
        val isHeadOfCompany = accountContext.getUserInfo()?.isHeadOfCompany == true
        val isSigner = accountContext.isCompanySigner()

        user = UserForCardRequestDto(
            userId!!, firstName, lastName, middleName,
            isSigner, isHeadOfCompany, emptyList()
        )
        viewState.showUser(user.getFullName(), user.getRoleDescription())
        viewState.hideNotification()
        viewState.disableUserSelection()
    }

    /**
     * doOnTerminate clears the loading flag on success or error but not on disposal, unlike the
     * doFinally used by the ordering calls.
     */
    private fun loadCreatedCard(cardCode: String) {

        cardService
            .getCardsCreatePrefilled(cardCode)
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doOnTerminate {
                viewState.setLoading(false)
            }
            .subscribe({ item ->
                showCreatedUser(item)
            }, { error ->
                showErrorMessage(error)
            })
            .also {
                addDestroyableAlt(it)
            }
    }

    /**
     * zip waits for both the prefill and the user list. If either call fails, only the error is
     * shown and nothing is applied. The code is trimmed before it is sent.
     */
    private fun loadPrefilledCard(cardCode: String) {

        Single.zip(
            cardService.getCardsCreatePrefilled(cardCode.trim()),
            cardService.getCardProducts(),
            BiFunction<PrefilledCardResponse, List<UserForCardRequestDto>, Pair<PrefilledCardResponse, List<UserForCardRequestDto>>> { prefilledCardResponse, users ->
                Pair(prefilledCardResponse, users)
            }
        )
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.setLoading(true)
            }
            .doOnTerminate {
                viewState.setLoading(false)
            }
            .subscribe({ (prefilledCardResponse, users) ->
                selectCurrentUser(users)
                // Runs after selectCurrentUser has already picked the user screen from the old
                // codeWordRequired. Its own add or remove call therefore decides the final code
                // word step from this response.
                applyPrefilledData(prefilledCardResponse)
            }, { error ->
                showErrorMessage(error)
            })
            .also {
                addDestroyableAlt(it)
            }
    }

    /**
     * Null gives false. Otherwise only the length counts, 4 to 10 inclusive, so "abcd" passes and
     * "abcdefghijk" with 11 characters fails.
     */
    private fun isValidCodeWord(codeWord: String?): Boolean {
        codeWord?.let {
            val length = it.length
            return !it.isEmpty() && length in 4..10
        }
        return false
    }

    /**
     * With null params the block status reads as null, which is not NONE, but cardId is also null,
     * so the card design request runs. An expiring card with a status other than NONE and a cardId
     * gets its statement instead.
     */
    fun startCardRequest() {
        if (cardExpirationParams?.blockStatus != BankCard.CardStatus.NONE) {
            if (cardExpirationParams?.cardId != null) {
                loadCardsByCode()
                return
            }
        }
        createCardRequest()
    }

    /**
     * The stored value is echoed back to the view, and getStepValue returns it for the code word
     * step.
     */
    fun setCodeWord(newKeyWord: String) {
        formStorage.codeWord = newKeyWord
        val codeWord = formStorage.codeWord
        viewState.showKeyWord(codeWord ?: "")
    }

    /**
     * The delivery setters store a value only while deliveryAddress exists and always update the
     * view.
     */
    fun setCity(city: String) {
        formStorage.deliveryAddress?.city = city
        viewState.setCity(city)
    }

    /**
     * The name setters only forward to the view. formStorage names are set only by splitFullName.
     */
    fun setFirstName(firstName: String) {
        viewState.setFirstName(firstName)
    }

    fun setFlat(flat: String) {
        formStorage.deliveryAddress?.officeNumber = flat
        viewState.setFlat(flat)
    }

    fun setHouse(house: String) {
        formStorage.deliveryAddress?.houseNumber = house
        viewState.setHouse(house)
    }

    fun setLastName(lastName: String) {
        viewState.setLastName(lastName)
    }

    fun setMiddleName(middleName: String) {
        viewState.setMiddleName(middleName)
    }

    fun setPhone(phone: String) {
        formStorage.deliveryAddress?.contactPhone = phone
        viewState.setPhone(phone)
    }

    /**
     * Stores the value as the delivery postcode, which getStepValue returns for the index step.
     */
    fun setIndex(email: String?) {
        formStorage.deliveryAddress?.postcode = email
        viewState.setPostCode(email)
    }

    fun setStreet(street: String) {
        formStorage.deliveryAddress?.street = street
        viewState.setStreet(street)
    }

    /**
     * A reissue goes through the code word check and orderTorteZo. Every other flow posts
     * formStorage through orderCard.
     */
    fun submit() {
        if (isReissue) {
            validateCodeWord()
        } else {
            orderCard()
        }
    }

    private fun isDigitalMarket(): Boolean {
        return selectedCardCode == marketDigitalCode
    }

    /**
     * Maps a wizard step's class name to its current value, and unknown names give "". The
     * employee step reads user, so it needs a completed load.
     */
    fun getStepValue(stepName: String): String {
        return when (stepName) {
            EmployeeWizardSection::class.java.name ->
                user.getFullName()

            FirstNameFieldDelegate::class.java.name ->
                formStorage.firstName ?: ""

            MiddleNameFieldController::class.java.name ->
                formStorage.middleName ?: ""

            LastNamePlugin::class.java.name ->
                formStorage.lastName ?: ""

            WizardIndexField::class.java.name ->
                formStorage.deliveryAddress?.postcode ?: ""

            CityViewController::class.java.name ->
                formStorage.deliveryAddress?.city ?: ""

            StreetFieldController::class.java.name ->
                formStorage.deliveryAddress?.street ?: ""

            WizardFieldAttacher::class.java.name ->
                formStorage.deliveryAddress?.houseNumber ?: ""

            FlatFieldComponent::class.java.name ->
                formStorage.deliveryAddress?.officeNumber ?: ""

            PhoneFieldStep::class.java.name ->
                formStorage.deliveryAddress?.contactPhone ?: ""

            WizardInputController::class.java.name ->
                formStorage.codeWord ?: ""

            else -> ""
        }
    }

    /**
     * A null or disposed handle lets a new cancel start. The disposable returned by
     * addDestroyableAlt is kept as the handle. A missing requestId is sent as "".
     */
    fun cancelCardTransfer() {
        if (cancelDisposable?.isDisposed != false) {
            cancelDisposable = addDestroyableAlt(
                cardService
                    .cancelTransferCard(requestId ?: "")
                    .applyCompletableSchedulers()
                    .subscribe({
                        viewState.finishAndShowToast()
                    }, {
                        viewState.closeCardRequestScreenWithError(
                            message = ApiError.create(it).userFriendlyMessage
                        )
                    })
            )
        }
    }

    /**
     * Only an explicit false disables user selection. userChanged becomes false only when the
     * chosen id equals the signed-in account name, and updateButtons then rebuilds the layout for
     * this user.
     */
    fun setUser(newUser: UserForCardRequestDto, hasSelectableUsers: Boolean = true) {
        user = newUser
        formStorage.cardHolderId = user.id
        viewState.showUser(newUser.getFullName(), newUser.getRoleDescription())
        if (!hasSelectableUsers) {
            viewState.disableUserSelection()
        }
        userChanged = user.id != accountContext.getSavedAccountName()

        updateButtons(user)
    }

    /**
     * Makes two independent choices. The first picks the delivery address hint: for example, a
     * non-market plastic card for a signer who is not the signed-in head gets the signer hint. The
     * second picks the layout: virtual gets the order screen, the signed-in head gets the
     * request-status screen, signers get the blocked screen, and everyone else gets the error
     * screen.
     */
    private fun updateButtons(user: UserForCardRequestDto) {
        val accountName = accountContext.getSavedAccountName()
        if (user.isHeadOfCompany && user.id == accountName && !isMarketCard) {
            viewState.hideCardDeliveredDeliveryAddress()
        } else if (isMarketCard) {
            viewState.hideCardDeliveredDeliveryAddress()
        } else if (!isMarketCard && cardType == CardType.PLASTIC && !user.isSigner) {
            viewState.showCardDeliveredDeliveryAddress(ResourceIds2.delivery_address_plastic)
        } else if (!isMarketCard && cardType == CardType.PLASTIC && user.isSigner) {
            viewState.showCardDeliveredDeliveryAddress(ResourceIds2.delivery_address_plastic_signer)
        } else {
            viewState.showCardDeliveredDeliveryAddress(ResourceIds2.delivery_address_default)
        }

        if (cardType == CardType.VIRTUAL) {
            showOrderScreen()
        } else if (user.isHeadOfCompany && user.id == accountName) {
            showCardRequestStatus()
        } else if (user.isSigner) {
            showBlockedScreen()
        } else {
            showErrorScreen()
        }
    }

    /**
     * A missing cardId is sent as "". Errors keep the screen open with a message.
     */
    private fun loadReissueInfo() {
        cardService
            .getPrefilledInfoForReissueV3(
                cardExpirationParams?.cardId ?: ""
            )
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doOnTerminate {
                viewState.hideLoading()
            }
            .subscribe({ info ->
                showReissueCard(info)
            }, {
                showErrorMessage(it)
            })
            .also {
                addDestroyableAlt(it)
            }
    }

    /**
     * For a virtual card ordered for someone else, it shows the other-user message. A virtual card
     * for oneself shows the issued texts. A plastic card with a requestId, or any head of company,
     * gets the ordered texts, and the confirmed event is logged only with a requestId. When the
     * signed-in account is a signer and the chosen user is not, it logs the signer event and asks
     * for a signer. Any other case gets the generic requested texts.
     */
    private fun showOrderResult() {
        if (cardType == CardType.VIRTUAL) {
            if (accountContext.getSavedAccountName() != user.id) {
                viewState.onSuccessSmsCode(
                    ResourceIds2.card_requested_title,
                    ResourceIds2.card_requested_other_user_message
                )
                return
            }
        }
        val title: Int
        val message: Int
        if (cardType == CardType.VIRTUAL) {
            title = ResourceIds2.virtual_card_issued_title
            message = ResourceIds2.virtual_card_issued_message
        } else if ((cardType == CardType.PLASTIC && !requestId.isNullOrEmpty()) || user.isHeadOfCompany) {
            title = ResourceIds2.plastic_card_ordered_title
            message = ResourceIds2.plastic_card_ordered_message
            if (!requestId.isNullOrEmpty()) {
                tracker.onCommand(CardRequestConfirmedEvent(codeWordRequired))
            }
        } else if (cardType == CardType.PLASTIC && accountContext.isCompanySigner() && !user.isSigner) {
            tracker.onCommand(SignerRequiredEvent(user.id.length > 0))
            viewState.onSuccessSmsCode(
                ResourceIds2.signer_required_title,
                ResourceIds2.signer_required_message
            )
            return
        } else {
            viewState.onSuccessSmsCode(
                ResourceIds2.card_requested_title,
                ResourceIds2.card_requested_message
            )
            return
        }
        viewState.onSuccessSmsCode(title, message)
    }

    /**
     * Needs the orderId stored by onSuccessOrder. A plastic card goes straight to the result. A
     * virtual card for another user also goes to the result. For the signed-in user's own virtual
     * card, it shows success and then waits for the request list. A market card also marks the
     * physical-person card as unavailable on the selected account.
     */
    fun confirmOrderCode(code: String) {

        cardService
            .orderCardEnterCode(code, orderId)
            .applyCompletableSchedulers()
            .subscribe({
                tracker.onCommand(ApprovedOrderCardEvent(codeWordRequired))
                when (cardType) {
                    CardType.PLASTIC -> {
                        showOrderResult()
                    }

                    CardType.VIRTUAL -> {
                        if (this.isMarketCard) {
                            accountContext.getSelectedAccountInfo()?.isPhysicalPersonCardAvailable = false
                        }
                        val accountName = accountContext.getSavedAccountName()
                        if (accountName != user.id) {
                            showOrderResult()
                        } else {
                            viewState.showVirtualRequestSuccess(isMarketCard)
                            // Waits for the list of requests created by this order
                            cometService.getActiveOperations()
                                .filter { item ->
                                    item is ItemListPayload && item.getData().isNotEmpty()
                                }
                                .map { item -> item as ItemListPayload }
                                .applyObservableSchedulers()
                                .subscribe({
                                    onSuccessOrderStatic(it)
                                }, {
                                    warnThrowable(it)
                                })
                                .also {
                                    addDestroyableAlt(it)
                                }
                        }
                    }
                }

            }, {
                // Each failure counts, so failures one to four ask for the code again and the
                // fifth shows the attempts-exceeded controls.
                attemptCount += 1
                if (attemptCount >= 5) {
                    viewState.showAttemptsExceededControls()
                } else {
                    viewState.onWrongSmsCode()
                }
            })
            .also {
                addDestroyableAlt(it)
            }
    }
}
