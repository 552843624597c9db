/*
 * Holds the screen state for building a completion act: it loads the act's primary data and bank
 * accounts once, applies user edits to the counterparty, number, dates, products and tax,
 * recomputes totals, validates, and saves the draft. Every change to `state` goes through
 * setState, which also covers an empty LiveData by starting from a default CreateActViewState.
 * Validation results go to a separate LiveData. submitAct fills the state first; product and tax
 * edits call calculateTotals; validateForm is the only caller of loadPrimaryData, which saves and
 * then raises one of two navigation flags.
 */
package welrera.ru.commonapp.ui.createAct

import app.account.SelectableBankAccount
import app.account.ShortBankAccount
import app.acts.view.PrimaryDataActResponse
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ixdabex.TaxCalculator
import paymentsapi.AccountsRepository
import io.reactivex.Single
import logging.wtf
import mappers.toAccountOverview
import mappers.toActDraftShort
import mappers.toCreateActState
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.bl.obdator.dataModel.Obdator
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.ui.createAct.editNdsAct.EditNdsActResult
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.network2.ApiRepository
import resources.R
import app.data.VatUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CreateActViewModel(
    private val applicationContext: Context,
    private val apiServices: ApiRepository,
    private val ndsCalculator: TaxCalculator,
    private val bankAccountProvider : AccountsRepository
) : BaseViewModel<Any, CreateActViewState>() {
    /**
     * Sent as the document type with every getPrimaryDataAct request.
     */
    private val documentType: String = "CertificateOfCompletion"

    /**
     * Each of these two fields keeps the latest request so a new call can dispose the previous
     * one; the same subscriptions are also added to the base class's subscription list.
     */
    private var actDisposable: Disposable? = null
    private var primaryDataDisposable: Disposable?= null

    private val stateLiveData2: MutableLiveData<CreateActValidationViewState> =
        MutableLiveData<CreateActValidationViewState>()
    /**
     * Exposes the same instance as stateLiveData2, so whatever the private setters publish is what
     * observers see.
     */
    val stateLiveData: MutableLiveData<CreateActValidationViewState> by lazy { stateLiveData2 }

    /**
     * Returns the tax for the product total: zero for "WithoutNds", the stored manual amount (0.0
     * if unset) for "None" or a null type, and otherwise TaxCalculator.subtractTax applied to the
     * total for that type.
     */
    private fun calculateNds(sum: Double): Double {
        val typeNds = state.value?.ndsType ?: "None"
        val ndsSum = state.value?.manualNdsSum ?: 0.0
        return if (typeNds == "WithoutNds") {
            0.0
        } else {
            if (typeNds == "None") {
                ndsSum
            } else {
                (ndsCalculator.subtractTax(BigDecimal.valueOf(sum), typeNds)).toDouble()
            }
        }
    }

    /**
     * An empty or missing product list gives 0.0; each item's sum is converted to Double before
     * adding.
     */
    private fun calculateSum(): Double {
        val list = state.value?.listProducts ?: emptyList()
        return list.sumOf { it.sum.toDouble() }
    }

    /**
     * Recomputes the product total, the tax and their formatted texts, and writes all of them in
     * one state update; call it after any change to products or tax type.
     */
    private fun calculateTotals() {
        val sum = calculateSum()
        val nds = calculateNds(sum)
        val typeNds = state.value?.ndsType ?: "None"
        val ndsRate = VatUtils.getVatRate(typeNds)
        // The last branch turns the rate into a whole percent by multiplying by 100 and
        // truncating, so a rate of 0.2 is shown as 20%.
        val ndsText = if (typeNds == "WithoutNds") {
            "\u0411\u0435\u0437 \u041d\u0414\u0421 "
        } else if (typeNds == "None") {
            "\u0418\u0437 \u043d\u0438\u0445 \u0412\u0440\u0443\u0447\u043d\u0443\u044e "
        } else {
            "\u0432 \u0442\u043e\u043c \u0447\u0438\u0441\u043b\u0435 \u041d\u0414\u0421 " + (ndsRate * 100).toInt() + "% "
        }

        // The formatter results are asserted non-null, so a null from MoneyFormatter throws here.
        setState(state) {
            val sumText = MoneyFormatter.format(sum, "RUR")
            val ndsSumText = MoneyFormatter.format(nds, "RUR")
            copy(
                ndsSum = nds,
                sumAmountProducts = sumText!!,
                sumNdsAmountProducts = ndsSumText!!,
                titleNdsText = ndsText
            )
        }
    }

    /**
     * Parses a "yyyy-MM-dd'T'HH:mm:ss" string and renders day, full month name and year in the
     * Russian locale, joined by non-breaking spaces. A null input gives an empty string. It also
     * writes the result to dateActDisplay as a side effect.
     */
    private fun formatDate(dateInputFormat: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("ru"))
        val date = dateInputFormat?.let { inputFormat.parse(it) }
        val outputFormat = SimpleDateFormat("d\u00A0MMMM\u00A0yyyy", Locale("ru"))
        val formattedDate = date?.let { outputFormat.format(it) } ?: ""
        setState(state) { copy(dateActDisplay = formattedDate) }
        return formattedDate
    }

    private fun setState(data: MutableLiveData<CreateActViewState>, update: CreateActViewState.() -> CreateActViewState) {
        // When the LiveData has no value yet, the update is applied to a fresh default state
        // rather than being skipped.
        data.value = data.value?.update() ?: CreateActViewState().update()
    }

    /**
     * Publishes fresh flags without setting shouldShowErrors, so typing does not by itself show
     * errors.
     */
    private fun refreshValidity(): CreateActValidationViewState {
        val validation = buildValidationState(state.value)
        stateLiveData2.value = validation
        return validation
    }

    // Each flag is true when the corresponding field is missing
    private fun buildValidationState(viewState: CreateActViewState?): CreateActValidationViewState =
        CreateActValidationViewState(
            numberAct = viewState?.numberAct.isNullOrBlank(),
            customer = viewState?.obdatorName.isNullOrBlank(),
            inn = viewState?.obdatorInn.isNullOrBlank(),
            kpp = viewState?.obdatorKpp.isNullOrBlank(),
            isProductListValid = viewState?.listProducts.isNullOrEmpty()
        )

    /**
     * Keeps the last flags but hides errors; nothing happens if no validation has been published
     * yet.
     */
    fun resetValidation() {
        stateLiveData2.value = stateLiveData2.value?.copy(
            shouldShowErrors = false
        )
    }

    /**
     * Copies the selected counterparty's id, tax numbers, name, address and first email into the
     * state in one update.
     */
    fun setSyvinor(syvinor: Obdator){
        setState(state) {
            copy(
                obdatorId = syvinor.id,
                obdatorInn = syvinor.inn,
                obdatorKpp = syvinor.kpp,
                obdatorName = syvinor.name,
                contrgentAddress = syvinor.address,
                obdatorEmail = syvinor.firstEmail
            )
        }
    }

    fun buildArguments(): Bundle =
        Bundle().apply { putBoolean("CREATE_ACT_BUNDLE", true) }

    /**
     * Runs only while isFirstLoad is true. A successful load sets it to false, so later calls
     * return at once, while a failed load leaves it true so the screen can retry.
     */
    fun submitAct(
        numberAct: String?,
        bankAccountId: String?,
        documentsNameAct: String?,
        isStartCreateActPreview: Boolean,
        isPaymentNav: Boolean
    ) {
        val st = state.value ?: CreateActViewState()
        if (!st.isFirstLoad) {
            return
        }

        actDisposable?.disposeIfNotDisposed()
        // zip waits for all three sources and emits only after each has produced a value; an error
        // from any of them goes to the error callback.
        actDisposable = Single.zip(
            apiServices.getPrimaryDataAct(numberAct, documentType),
            bankAccountProvider.observeActiveAccounts(),
            bankAccountProvider.observeCompanies(),
            { primaryDataActResponse: PrimaryDataActResponse,
              bankAccountsObdatorPayment: List<SelectableBankAccount>,
              bankAccountsForA2cPayment: List<ShortBankAccount> ->
                Triple(primaryDataActResponse, bankAccountsObdatorPayment, bankAccountsForA2cPayment)
            }
        )
            .applySingleSchedulers()
            .doOnSubscribe { setState(state) { copy(status = CreateActStatus.IdleStatus) } }
            .doFinally { setState(state) { copy(status = CreateActStatus.DoneStatus) } }
            .subscribe({ ps ->
                val primaryDataActState = ps.first.toCreateActState()
                // formatDate is called inside this update and writes dateActDisplay itself; this
                // copy then sets the same string, so the two agree.
                setState(state) {
                    copy(
                        id = primaryDataActState.id,
                        invoiceId = primaryDataActState.invoiceId,
                        companyId = primaryDataActState.companyId,
                        account = primaryDataActState.account,
                        listProducts = primaryDataActState.listProducts,
                        numberAct = primaryDataActState.numberAct,
                        dateActDisplay = formatDate(primaryDataActState.dateActSavingBody),
                        dateActSavingBody = primaryDataActState.dateActSavingBody,
                        comment = primaryDataActState.comment,
                        ndsType = primaryDataActState.ndsType,
                        obdatorId = primaryDataActState.obdatorId,
                        obdatorInn = primaryDataActState.obdatorInn,
                        obdatorKpp = primaryDataActState.obdatorKpp,
                        obdatorName = primaryDataActState.obdatorName,
                        contrgentAddress = primaryDataActState.contrgentAddress,
                        obdatorEmail = primaryDataActState.obdatorEmail,
                        documentType = primaryDataActState.documentType,
                        leaderSignId = primaryDataActState.leaderSignId,
                        bookerSignId = primaryDataActState.bookerSignId,
                        isNew = primaryDataActState.isNew,
                        ndsSum = primaryDataActState.ndsSum,
                        manualNdsSum = primaryDataActState.ndsSum ?: 0.0,
                        isEmptyListProducts = primaryDataActState.listProducts.isEmpty(),
                        documentsNameAct = documentsNameAct,
                        ndsValue = VatUtils.getVatRate(primaryDataActState.ndsType)!!,
                        isStartCreateActPreview = isStartCreateActPreview,
                        isPaymentNav = isPaymentNav,
                        isFirstLoad = false
                    )
                }
                // Physical accounts are dropped from the active accounts. From the company list,
                // only entries whose name matches either personal-account string, ignoring case,
                // are kept and converted with toAccountOverview(false).
                val listAccounts = ps.second.asSequence().filter { !it.isPhysicalAccount }.toList()
                val listCompanies = ps.third.asSequence().filter {
                    it.name.equals(
                        applicationContext.getString(R.string.personal_account),
                        ignoreCase = true
                    ) || it.name.equals(
                        applicationContext.getString(R.string.personal_account_alternative),
                        ignoreCase = true
                    )
                }.toList()
                val list = listCompanies.map { it.toAccountOverview(false) }
                val bankAccounts = mergeAccounts(listAccounts, list)
                // Bank accounts and the default selection are set only when the active-account
                // list is not empty; otherwise the company entries are not shown either.
                if (ps.second.isNotEmpty()) {
                    setState(state) {
                        copy(bankAccounts = bankAccounts)
                    }
                    // When bankAccountId matches none of the active accounts, the first merged
                    // account, if there is one, is selected instead.
                    val selectableBankAccount =
                        ps.second.find { it.id == bankAccountId } ?: bankAccounts.firstOrNull()
                    selectableBankAccount?.let { selectBankAccountDefault(it) }
                }
                // Runs after the products and tax type are in state, so the totals reflect the
                // loaded act.
                calculateTotals()
            }, { throwable ->
                wtf(throwable, "PrimaryDataAct failed")
                setState(state) { copy(status = CreateActStatus.ErrorLoadingCreateActStatus(throwable.message ?: "no message")) }
            })
            .also { addSubscription(it) }
    }

    /**
     * Concatenates with the first list's accounts first. distinctBy keeps the first occurrence of
     * each id, so an active account wins over a company entry with the same id. For example, ids
     * [a, b] and [b, c] give [a, b, c].
     */
    private fun mergeAccounts(
        obdatorAccounts: List<SelectableBankAccount>,
        cardAccounts: List<SelectableBankAccount>
    ): List<SelectableBankAccount> {
        if (obdatorAccounts.isEmpty() && cardAccounts.isEmpty()) return emptyList()
        return (obdatorAccounts + cardAccounts).distinctBy { it.id }
    }

    /**
     * Builds the draft body from the current state, cancels any save still in flight, and posts
     * it. On success, a screen opened from the preview only flags a return to it; otherwise status
     * becomes Ready and the preview is requested.
     */
    private fun loadPrimaryData() {
        val body = state.value?.toActDraftShort()
        primaryDataDisposable.disposeIfNotDisposed()
        primaryDataDisposable = apiServices.savingDocumentAct(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState(state) { copy(status = CreateActStatus.IdleStatus) } }
            .doFinally { setState(state) { copy(status = CreateActStatus.DoneStatus) } }
            .subscribe({
                if (state.value?.isStartCreateActPreview == true) {
                    setState(state) { copy(isReturnToActPreviewScreen = true) }
                } else {
                    setState(state) { copy(status = CreateActStatus.ReadyStatus, isShowCreateActPreviewScreen = true) }
                }
            }, { throwable ->
                wtf(throwable, "PrimaryDataAct failed")
                setState(state) { copy(status = CreateActStatus.ErrorLoadingCreateActStatus(throwable.message ?: "no message")) }
            })
            .also { addSubscription(it) }
    }

    /**
     * The new list is a shallow copy, so isSelected is changed on the same account objects the old
     * state held. An entry is marked only when it equals the given account.
     */
    fun selectBankAccountDefault(selectableBankAccount: SelectableBankAccount, isClickBankAccount: Boolean = false) {
        val list = ArrayList<SelectableBankAccount>()
        list.addAll(state.value?.bankAccounts ?: emptyList())
        list.forEach {
            it.isSelected = it == selectableBankAccount
        }
        setState(state) {
            copy(
                bankAccounts = list,
                selectableBankAccount = selectableBankAccount,
                isClickBankAccount = isClickBankAccount
            )
        }
    }

    fun removeProduct(index: Int) {
        val list = ArrayList<ProductItem>()
        list.addAll(state.value?.listProducts ?: emptyList())
        // The index must be inside the list; otherwise the lookup throws before anything is
        // removed.
        list.remove(list[index])
        setState(state) { copy(listProducts = list, isEmptyListProducts = list.isEmpty()) }
        calculateTotals()
    }

    /**
     * Always publishes the flags with errors visible, and saves only when the form passes.
     */
    fun validateForm() {
        val validation = buildValidationState(state.value)
        stateLiveData2.value = validation.copy(shouldShowErrors = true)
        if (!validation.isValid) return
        loadPrimaryData()
    }

    fun setObdatorInn(obdatorInnInput: String) {
        setState(state) { copy(obdatorInn = obdatorInnInput) }
    }

    fun setObdatorKpp(obdatorKppInput: String) {
        setState(state) { copy(obdatorKpp = obdatorKppInput) }
    }

    fun setDates(dateDisplay: String, dateSavingBody: String) {
        setState(state) { copy(dateActDisplay = dateDisplay, dateActSavingBody = dateSavingBody) }
    }

    fun setReturnToPreview(value: Boolean) {
        setState(state) { copy(isReturnToActPreviewScreen = value) }
    }

    fun setShowPreview(value: Boolean) {
        setState(state) { copy(isShowCreateActPreviewScreen = value) }
    }

    /**
     * Refreshes validation after the number change, so the number flag clears as soon as a
     * non-blank value is entered.
     */
    fun setActNumber(numberAct: String) {
        setState(state) { copy(numberAct = numberAct) }
        refreshValidity()
    }

    fun toggleNds() {
        setState(state) { copy(isClickBankAccount = !isClickBankAccount) }
    }

    fun addProduct(product: ProductItem) {
        val list = ArrayList<ProductItem>()
        list.addAll(state.value?.listProducts ?: emptyList())
        list.add(product)
        setState(state) { copy(listProducts = list, isEmptyListProducts = list.isEmpty()) }
        calculateTotals()
    }

    /**
     * calculateTotals then replaces ndsSum with the value derived from the products and this type.
     * The edited amount persists only as manualNdsSum, which is used when the type is "None".
     */
    fun updateNds(editNdsActParams: EditNdsActResult) {
        setState(state) {
            copy(
                ndsType = editNdsActParams.ndsType,
                ndsSum = editNdsActParams.sumAmountProductsWithoutCurrency,
                ndsValue = VatUtils.getVatRate(editNdsActParams.ndsType),
                manualNdsSum = editNdsActParams.sumNdsAmountProducts
            )
        }
        calculateTotals()
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the base class's subscriptions and also disposes the two held requests directly.
        getSubscriptions().clear()
        actDisposable.disposeIfNotDisposed()
        primaryDataDisposable.disposeIfNotDisposed()
    }
}
