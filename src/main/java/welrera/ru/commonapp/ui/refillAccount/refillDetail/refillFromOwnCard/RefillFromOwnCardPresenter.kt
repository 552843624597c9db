/*
 * Drives the screen for topping up a bank account from the user's own card. On first attach it
 * subscribes to card status changes and loads the account list. It then zips the chosen account
 * with the card list and loads a purpose text, whose catalog category decides whether the
 * agreement fields are shown. Amount changes request a commission for the selected account, and
 * submitRefill validates amount, purpose and contract data before building a RefillOrder. Without
 * a card id the order yields a web-view URL; with one, a recurrent refill runs and may set that
 * card as main before the success dialog. All state lives in mutable fields shared by these
 * callbacks, so setBankAccountId only counts if it is called before the account list arrives.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

import android.annotation.SuppressLint
import android.os.Bundle
import app.appinfo.AppInfo
import app.card2.LorreVo
import app.commission2.CommissionInfoB2PayDto
import app.di3.RefillApi
import app.formatting.DateUtils
import logging.warnFormat
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Date
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeCatalog
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription.PurposeDescriptionFragment
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2 as BankAccountInfo
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import payment.refill.RefillInfo
import payment.refill.RefillOrder
import ru.welrera.core.network.error.ApiError

class RefillFromOwnCardPresenter(
    private val refillService: RefillApi,
    private val cardService: ICardService,
    private val appInfo: AppInfo,
) : BaseMvpPresenter<RefillFromOwnCardView>() {
    companion object
    //region Поля
    private var purposeType: String? = null
    /**
     * Free-text purpose shown in the view and sent as the order description, with contract details
     * appended for agreements.
     */
    private var purposeDescription: String? = null
    private var selectedAccount: BankAccount? = null
    /**
     * Holds the date formatted with DateUtils.DATE_TIME_FORMAT; submitRefill parses it back for
     * the description text.
     */
    private var contractDate: String? = null
    private var amount: Double? = null
    /**
     * Last non-null value passed to setCardAvailable, used as the fallback when that method
     * receives null.
     */
    private var progressVisible: Boolean = false
    /**
     * Set only by a successful prepareRefill response; while null, validateAmount starts a
     * commission request.
     */
    private var commission: Double? = null
    private var fio: String? = null
    //endregion
    //region    Служебные
    private var changePaymentCardDisposable: Disposable? = null
    /**
     * Preferred account id; when null, handleBankAccounts falls back to the first account in the
     * list.
     */
    private var selectedBankAccountId: String? = null
    private var commissionDisposable: Disposable? = null
    private var refillDisposable: Disposable? = null
    //endregion
    //region handlers
    private fun subscribeToCardChanges() {
        // Each card status emission reselects the payment card in the view; the disposable is kept
        // in the persistent set.
        changePaymentCardDisposable = cardService.subscribeToCardStatus {
            viewState.setLastPaymentCard(it.lorreVo)
        }
            .also(::addToPersistent)
    }

    private fun handlePurpose(purpose: String) {
        purposeDescription = purpose
        // findCategory may return null, and then the agreement layout's visibility is left as it
        // was.
        purposeType = PurposeCatalog.findCategory(purpose)

        purposeType?.let(::handlePurposeType)

        viewState.fillPurpose(purpose)

    }

    private fun handlePurposeType(type: String) {
        // Only the "loadAgreement" category shows the contract inputs; any other category hides
        // them.
        when (type) {
            "loadAgreement" -> viewState.showAgreementLayout()
            else -> viewState.hideAgreementLayout()
        }
    }

    private fun showRefillInfo(refillInfo: RefillInfo) {
        viewState.showWebView(refillInfo.buildUrl())
    }

    private fun handleBankAccountAndCards(bankAccount: BankAccountInfo, cards: List<LorreVo>) {
        handleBankAccount(bankAccount)
        showCards(cards)
    }

    /**
     * Commission depends on the account id, so switching accounts recalculates it when a positive
     * amount is already known; with no amount or zero, nothing is requested.
     */
    private fun handleBankAccount(data: BankAccount) {

        selectedAccount = data
        viewState.fillBankAccount(data, appInfo.versionName)

        val amount = amount
        if (amount != null && amount > 0) {
            loadCommission(amount)
        }
    }

    private fun handleBankAccounts(bankAccount: List<BankAccount>) {
        // An explicitly chosen id wins: with no id and accounts [A, B], A is loaded; with no id
        // and an empty list, a failure is reported.
        val bankAccountId = selectedBankAccountId ?: bankAccount.firstOrNull()?.id
        if (bankAccountId != null) {
            loadBankAccountAndCards(bankAccountId)
        } else {
            val errorMessage = "Не удалось загрузить информацию по счетам"
            hideLoader()
            viewState.onLoadCardsInfoFailed(errorMessage)
        }
    }

    private fun handleCommission(commissionInfo: CommissionInfoB2PayDto) {
        // The commission is read from the response field spelled comission and shown next to the
        // current amount.
        commission = commissionInfo.comission
        viewState.fillComission(commission, amount)
    }

    private fun handleCommissionError(throwable: Throwable) {
        warnFormat(this@RefillFromOwnCardPresenter, "RefillFromOtherCardPresenter.loadComission()", throwable)
        viewState.comissionCalculationError()
        //Comission loading error
    }
    //endregion

    //region вспомогательные методы
    private fun loadRefillById(orderId: String) {
        // Takes the first emission only; this path runs when another screen returns a
        // "bankAccount" result.
        refillService.getRefillById(orderId).firstOrError()
            .doOnSubscribe { showLoader() }
            .doFinally { hideLoader() }
            .subscribe(
                ::handleBankAccount,
                ::showApiErrorMessage
            )
            .also(::addDestroyableAlt)
    }

    private fun loadBankAccountAndCards(bankAccountId: String) {

        viewState.onLoadLorreVoListProgress()

        val refillAccountInfoSingle =
            refillService.getRefillById(bankAccountId).firstOrError()
        val cardsSingle =
            cardService.getAllFennoTo()
        // Both the account and the cards must succeed, and only then are they applied; if either
        // fails, the message goes to onLoadCardsInfoFailed. doAfterTerminate hides the loader on
        // both outcomes.
        Single.zip(
            refillAccountInfoSingle,
            cardsSingle,
            ::Pair
        )
            .applySingleSchedulers()
            .doAfterTerminate { hideLoader() }
            .subscribe(
                { (bankAccount, cards) -> handleBankAccountAndCards(bankAccount, cards) },
                ::showApiErrorMessage
            )
            .also(::addDestroyableAlt)
    }

    private fun loadBankAccounts() {
        // The loader is hidden here only on error; on success, loadBankAccountAndCards hides it
        // later.
        refillService.bankAccounts
            .doOnSubscribe { showLoader() }
            .doOnError { hideLoader() }
            .subscribe(::handleBankAccounts, ::showApiErrorMessage)
            .also(::addDestroyableAlt)
        // Starts the purpose request at once, without waiting for the accounts.
        loadPurpose()
    }

    private fun showCards(cards: List<LorreVo>) {
        viewState.onLoadLorreVoListSuccess(cards)
        // The first card is preselected. An empty list selects LorreVo.EMPTY.
        if (cards.isNotEmpty())
            viewState.setLastPaymentCard(cards[0])
        else
            viewState.setLastPaymentCard(LorreVo.EMPTY)
    }

    private fun loadCommission(amount: Double) {
        this.amount = amount
        // Disposing the previous request stops an older amount's response from overwriting the
        // commission for the newer one.
        disposeAll(commissionDisposable)
        // With no selected account, only the amount is stored; handleBankAccount requests the
        // commission once an account arrives.
        selectedAccount?.let { account ->
            commissionDisposable =
                refillService.prepareRefill(this.amount, account.id)
                    .subscribe(::handleCommission, ::handleCommissionError)
        }
    }

    // Обработка ошибок
    private fun showApiErrorMessage(throwable: Throwable) {
        // Loading paths report through onLoadCardsInfoFailed, while showApiError below is used by
        // the refill execution paths and goes through showError.
        val errorMessage = ApiError.create(throwable).userFriendlyMessage
        viewState.onLoadCardsInfoFailed(errorMessage)
    }

    private fun showApiError(throwable: Throwable) {
        val errorMessage = ApiError.create(throwable).userFriendlyMessage
        viewState.showError(errorMessage)
    }

    private fun showLoader() {
        viewState.setLoading(true)
    }

    private fun hideLoader() {
        viewState.setLoading(false)
    }

    @SuppressLint("CheckResult")
    private fun applyMainCardChoice(applySetMainCard: Boolean, cardId: String) {
        // Without a main-card change, the loader is hidden and showSuccessRefillDialog is called at once.
        // Otherwise these steps are chained after setMainCard.
        if (applySetMainCard) {
            // onErrorComplete swallows setMainCard failures, so doFinally still hides the loader
            // and shows the success dialog.
            cardService.setMainCard(cardId).applyCompletableSchedulers()
                .doFinally {
                    hideLoader()
                    viewState.showSuccessRefillDialog()
                }
                .onErrorComplete().subscribe()
        } else {
            hideLoader()
            viewState.showSuccessRefillDialog()
        }
    }
    //endregion
    //region Delegated methods
    fun onBankAccountResult(bundle: Bundle) {
        // Only results typed "bankAccount" are acted on, and a missing result is passed on as an
        // empty id.
        val type = bundle.getString("type", "")
        val value = bundle.getString("result") ?: ""

        if (type == "bankAccount") {
            loadRefillById(value)
        }
    }

    fun restorePurposeData(data: Bundle) {
        // Keys come from PurposeDescriptionFragment.ARGS; the restored category then drives the
        // agreement layout, just as handlePurpose does.
        val args = PurposeDescriptionFragment.ARGS
        purposeType = data.getString(args.purposeTypeKey)
        purposeDescription = data.getString(args.purposeDescriptionKey)
        fio = data.getString(args.fioKey)

        cancelRefill(purposeDescription!!)
        viewState.fillPurpose(purposeDescription ?: "")
        purposeType?.let(::handlePurposeType)
    }

    // проверка основания пополнения
    private fun validateRefillDetails(): Boolean {
        // The contract number is not checked here; submitRefill checks it separately for
        // agreements.
        if (purposeType == null || purposeDescription == null) {
            viewState.showError("Не указано основание для пополнения")
            return false
        }
        if (purposeType == "loadAgreement" && contractDate == null) {
            viewState.showError("Не заполнен номер или дата договора")
            return false
        }
        return true
    }

    // проверка суммы
    private fun validateAmount(): Boolean = amount
        ?.let { sum ->
            when (sum) {
                // The range is inclusive: 10.0 and 75000.0 pass, while 9.99 fails, as does a null
                // amount below. A missing commission is requested but not awaited, so validation
                // goes on without it.
                !in (10.0..75000.0) ->
                    "Сумма должна быть в диапазоне от 10 до 75000 ₽".also { viewState.showError(it) }
                        .let { false }
                else -> {
                    if (commission == null) {
                        loadCommission(sum)
                    }
                    validateRefillDetails()
                }
            }
        } ?: "Сумма должна быть в диапазоне от 10 до 75000 ₽".also { viewState.showError(it) }
            .let { false }

    fun onAmountChanged(newValue: Double?) {
        // A null amount is ignored and the previous amount is kept.
        newValue?.let(::loadCommission)
    }

    private fun executeRefill(
        ownerAccountId: String,
        purposeDescription: String?,
        sum: Double?,
        commission: Double?,
        userFio: String?,
        contractNumber: String?,
        contractDate: String?,
        purposeType: String?,
        cardId: String?,
        saveCardToken: Boolean?,
        applySetMainCard: Boolean,
    ) {
        // The constructor takes saveCardToken before cardId, which is the reverse of this method's
        // parameter order.
        val refillOrder = RefillOrder(
            ownerAccountId, purposeDescription, sum, commission, userFio,
            contractNumber, contractDate, purposeType, saveCardToken, cardId
        )
        // Cancels any refill still in flight before starting a new one.
        disposeAll(refillDisposable)
        // A null or empty cardId requests a payment page URL for the web view; otherwise the saved
        // card is charged directly.
        if (cardId.isNullOrEmpty()) {
            refillDisposable = refillService.getSelfRefillInfo(refillOrder)
                .doOnSubscribe { showLoader() }
                .doFinally { hideLoader() }
                .subscribe(::showRefillInfo, ::showApiError)
                .also(::addToPersistent)
        } else {
            // On success the loader stays visible until applyMainCardChoice hides it.
            refillDisposable = refillService.recurrentSelfRefill(refillOrder)
                .doOnSubscribe { showLoader() }
                .subscribe(
                    { applyMainCardChoice(applySetMainCard, cardId) },
                    {
                        hideLoader()
                        showApiError(it)
                    })
                .also(::addToPersistent)
        }
    }

    fun submitRefill(
        contractNumber: String?,
        cardId: String?,
        saveCard: Boolean?,
        setMainCard: Boolean,
    ) {
        // Checks run in this order: amount, then purpose and contract date, then account, then the
        // contract number for agreements.
        if (validateAmount()) {
            val ownerAccountId = selectedAccount?.id
            if (ownerAccountId == null) {
                viewState.showError("Не удалось загрузить информацию по счетам")
                return
            }
            // Purposes other than agreements send null contract number and date.
            if (purposeType != "loadAgreement") {
                executeRefill(
                    ownerAccountId, purposeDescription, amount, commission, fio,
                    null, null, purposeType, cardId, saveCard,
                    setMainCard,
                )
            } else {
                if (contractNumber.isNullOrEmpty()) {
                    viewState.showError("Не заполнен номер или дата договора")
                } else {
                    // For example, the purpose "X" with contract number "12" becomes "X №12 от "
                    // followed by the contract date reformatted by DateUtils.formatDotDate.
                    val newPurpose =
                        "$purposeDescription №$contractNumber от ${
                            DateUtils.formatDotDate(DateUtils.parseDateTime(contractDate))
                        }"
                    executeRefill(
                        ownerAccountId, newPurpose, amount, commission, fio,
                        contractNumber, contractDate, purposeType, cardId,
                        saveCard, setMainCard,
                    )
                }
            }
        }
    }

    private fun cancelRefill(refillMessage: String) =
        refillService.cancelRefill(refillMessage)

    fun onContractDateChanged(date: Date?) {
        // A null date clears contractDate, so validation fails for agreement purposes until a date
        // is set again.
        contractDate = date?.let(DateUtils.DATE_TIME_FORMAT::format)
    }
    //endregion
    //region Lifecycle
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The card status subscription is set up before accounts start loading.
        subscribeToCardChanges()
        loadBankAccounts()
    }
    //endregion
    //region Outside methods
    fun setCardAvailable(isEnabled: Boolean?) {
        // For example, setCardAvailable(true) followed by setCardAvailable(null) leaves the button
        // enabled, because null reuses the stored value.
        viewState.setNextStepButtonEnabled(isEnabled ?: progressVisible)
        isEnabled?.also {
            this.progressVisible = it
        }
    }

    fun setBankAccountId(bankAccountId: String) {
        // Read only when the account list arrives, so a later call does not reload anything.
        selectedBankAccountId = bankAccountId
    }

private fun loadPurpose() {
    // The emitted text is handled as if the user had chosen it; errors are only logged, and the
    // purpose stays unset.
    refillService.paymentId.applySingleSchedulers()
            .subscribe(
                    ::handlePurpose
            ) { e ->
                warnFormat(this, "LoadPurposeForRefillError", e)
            }
            .also(::addDestroyableAlt)
}
//endregion
}
