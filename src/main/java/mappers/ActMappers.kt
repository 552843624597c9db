/*
 * Mapping helpers for the act screens: they turn a server act response into the create-act or
 * preview view state, and turn the create-act state into a full draft or a shorter request body.
 * Other helpers build a selectable bank account from a short one and block scroll touches. Product
 * sums are normalized only on the way into the create-act state.
 */
package mappers

import androidx.core.widget.NestedScrollView
import app.account.SelectableBankAccount
import app.account.ShortBankAccount
import app.acts.view.CreationActAndPreviewData
import app.acts.view.PrimaryDataActBody
import app.acts.view.PrimaryDataActResponse
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.ui.createAct.CreateActViewState
import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewViewState
import welrera.ru.repository.bankaccounts.datamodel.CardType
import welrera.ru.utils.MoneyFormatter

/**
 * The listener returns true, consuming the touch, when isBlock is true, so the view stops
 * scrolling; false lets touches through. The flag is captured once, so changing it needs another
 * call.
 */
fun bindScrollTouchBlock(scrollView: NestedScrollView, isBlock: Boolean) {
    scrollView.setOnTouchListener { _, _ -> isBlock.not() }
}

// Updates each item in place: a missing or zero sum is replaced by price * count.
fun List<ProductItem>.normalizeAmounts(): List<ProductItem> = map { item ->
    item.sum = item.sum?.takeIf { it != 0.0 }
        ?: ((item.price ?: 0.0) * (item.count ?: 0.0))
    // E.g. sum 0.0, price 150.0, count 2.0 becomes 300.0; a null price or count counts as 0.0, so
    // the sum ends at 0.0. The returned list holds the same objects.
    item
}

/**
 * Product sums are filled in here. The date feeds both the display and saving fields.
 */
fun PrimaryDataActResponse.toCreateActState() = CreateActViewState(
    id = id,
    invoiceId = invoiceId,
    companyId = companyId,
    documentType = documentType,
    listProducts = listProducts.normalizeAmounts(),
    numberAct = numberAct,
    dateActDisplay = date,
    dateActSavingBody = date,
    account = account,
    ndsType = ndsType,
    obdatorId = obdatorId,
    obdatorInn = obdatorInn,
    obdatorKpp = obdatorKpp,
    obdatorName = obdatorName,
    contrgentAddress = contrgentAddress,
    obdatorEmail = obdatorEmail,
    leaderSignId = leaderSignId,
    bookerSignId = bookerSignId,
    comment = comment,
    isNew = isNew,
    ndsSum = ndsSum
)

/**
 * Arguments are positional, so their order must match CreationActAndPreviewData's constructor, or
 * fields of the same type swap silently. bankAccounts and isPaymentNav come from the state; the
 * response mappers don't set them.
 */
fun CreateActViewState.toActDraft() = CreationActAndPreviewData(
    id,
    invoiceId,
    companyId,
    documentType,
    listProducts,
    numberAct,
    dateActDisplay,
    dateActSavingBody,
    account,
    ndsType,
    obdatorId,
    obdatorInn,
    obdatorKpp,
    obdatorName,
    contrgentAddress,
    obdatorEmail,
    leaderSignId,
    bookerSignId,
    comment,
    isNew,
    ndsSum,
    bankAccounts,
    isPaymentNav
)

/**
 * Shorter request body: it has only dateActSavingBody as its date, with no display date, bank
 * accounts or navigation flag. It is also positional, so the order must match PrimaryDataActBody.
 */
fun CreateActViewState.toActDraftShort() = PrimaryDataActBody(
    id,
    invoiceId,
    companyId,
    documentType,
    listProducts,
    numberAct,
    dateActSavingBody,
    account,
    ndsType,
    obdatorId,
    obdatorInn,
    obdatorKpp,
    obdatorName,
    contrgentAddress,
    obdatorEmail,
    leaderSignId,
    bookerSignId,
    comment,
    isNew,
    ndsSum
)

/**
 * Unlike toCreateActState, product sums pass through without normalizeAmounts, and
 * isEmptyListProducts keeps its default; applyParams sets it.
 */
fun PrimaryDataActResponse.toActPreviewState() = CreateActPreviewViewState(
    id = id,
    invoiceId = invoiceId,
    companyId = companyId,
    documentType = documentType,
    listProducts = listProducts,
    numberAct = numberAct,
    dateActDisplay = date,
    dateActSavingBody = date,
    account = account,
    ndsType = ndsType,
    obdatorId = obdatorId,
    obdatorInn = obdatorInn,
    obdatorKpp = obdatorKpp,
    obdatorName = obdatorName,
    contrgentAddress = contrgentAddress,
    obdatorEmail = obdatorEmail,
    leaderSignId = leaderSignId,
    bookerSignId = bookerSignId,
    comment = comment,
    isNew = isNew,
    ndsSum = ndsSum
)

/**
 * Currency is fixed to RUR, and availableSum fills amount, available, unlocked and full balance
 * alike. Card type is Unknown, with no blocks or credit line, and isFixSelected sets the initial
 * selection.
 */
fun ShortBankAccount.toAccountOverview(isFixSelected: Boolean) = SelectableBankAccount(
    id = this.bankAccountId,
    currency = "RUR",
    accountName = name,
    accountNumber = bankAccountNumber,
    ending = shortCardNumber,
    paymentSystem = CardType.Unknown,
    amount = MoneyFormatter.formatAmountWithCurrency(availableSum, "RUR"),
    availableBalance = availableSum,
    isSelected = isFixSelected,
    subSumText = "",
    hasActiveBlocks = false,
    unlockedBalance = availableSum,
    creditLineLimit = 0.0,
    hasCreditLineLimit = false,
    isPhysicalAccount = this.isPhysicalAccount,
    isNominal = isNominal,
    balance = availableSum,
    formattedBalance = MoneyFormatter.formatAmountWithCurrency(availableSum, "RUR")
)

/**
 * Puts the draft handed over by the act form into the preview state; the other preview fields
 * keep their values.
 */
fun CreateActPreviewViewState.applyParams(data: CreationActAndPreviewData) = copy(
    id = data.id,
    invoiceId = data.invoiceId,
    companyId = data.companyId,
    documentType = data.documentType,
    listProducts = data.listProducts,
    isEmptyListProducts = data.listProducts.isEmpty(),
    numberAct = data.numberAct,
    dateActDisplay = data.dateActDisplay,
    dateActSavingBody = data.dateActSavingBody,
    account = data.account,
    ndsType = data.ndsType,
    obdatorId = data.obdatorId,
    obdatorInn = data.obdatorInn,
    obdatorKpp = data.obdatorKpp,
    obdatorName = data.obdatorName,
    contrgentAddress = data.contrgentAddress,
    obdatorEmail = data.obdatorEmail,
    leaderSignId = data.leaderSignId,
    bookerSignId = data.bookerSignId,
    comment = data.comment,
    isNew = data.isNew,
    ndsSum = data.ndsSum,
    bankAccounts = data.bankAccounts,
    isPaymentNav = data.isPaymentNav
)
