package app.mappers3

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
 * The listener returns true when isBlock is set, which consumes every touch so the view cannot
 * scroll. Returning false lets normal scrolling run. The flag is fixed at call time, and calling
 * again replaces the listener.
 */
fun bindScrollTouchBlock(scrollView: NestedScrollView, isBlock: Boolean) {
    scrollView.setOnTouchListener { _, _ -> isBlock.not() }
}

// Updates each item in place: a missing or zero sum is replaced by price * count.
fun List<ProductItem>.normalizeAmounts(): List<ProductItem> = map { item ->
    item.sum = item.sum?.takeIf { it != 0.0 }
        ?: ((item.price ?: 0.0) * (item.count ?: 0.0))
    // The original items are changed in place, so the source list sees the new sums too. Example:
    // sum null, price 150.0, count 2.0 gives 300.0; a missing price or count counts as 0.
    item
}

/**
 * Product sums are filled in here. The date feeds both the display and saving fields; id2 goes to
 * idContractor and id goes to idAccount.
 */
fun PrimaryDataActResponse.toCreateActState() = CreateActViewState(
    idContractor = id2,
    idInvoice = invoiceId,
    hideShowOtherCompanyBy77Group = companyId,
    typeTicket = documentType,
    listProducts = products.normalizeAmounts(),
    number = numberAct,
    dateActDisplay = date,
    dateActSavingBody = date,
    idAccount = id,
    typeTax = ndsType,
    obdatorId = obdatorId,
    obdatorInn = obdatorInn,
    obdatorKpp = obdatorKpp,
    obdatorName = obdatorName,
    obdatorAddress = obdatorAddress,
    obdatorEmail = obdatorEmail,
    leaderSignId = leaderSignId,
    bookerSignId = bookerSignId,
    comment = comment,
    isNew = isNew,
    tax = ndsSum
)

/**
 * Arguments are positional, so their order must match the CreationActAndPreviewData constructor;
 * adjacent values of the same type would swap silently.
 */
fun CreateActViewState.toActDraft() = CreationActAndPreviewData(
    id,
    idInvoice,
    hideShowOtherCompanyBy77Group,
    typeTicket,
    listProducts,
    number,
    dateActDisplay,
    dateActSavingBody,
    account,
    typeTax,
    obdatorId,
    obdatorInn,
    obdatorKpp,
    obdatorName,
    obdatorAddress,
    obdatorEmail,
    leaderSignId,
    bookerSignId,
    comment,
    isNew,
    tax,
    bankAccounts,
    isPaymentNav
)

/**
 * Arguments are positional, as in toActDraft, and this omits dateActDisplay, bankAccounts and
 * isPaymentNav.
 */
fun CreateActViewState.toActDraftShort() = PrimaryDataActBody(
    id,
    idInvoice,
    hideShowOtherCompanyBy77Group,
    typeTicket,
    listProducts,
    number,
    dateActSavingBody,
    account,
    typeTax,
    obdatorId,
    obdatorInn,
    obdatorKpp,
    obdatorName,
    obdatorAddress,
    obdatorEmail,
    leaderSignId,
    bookerSignId,
    comment,
    isNew,
    tax
)

/**
 * Products keep their sums as received, with no price * count fill-in like in toCreateActState.
 */
fun PrimaryDataActResponse.toActPreviewState() = CreateActPreviewViewState(
    idContractor = id2,
    idInvoice = invoiceId,
    hideShowOtherCompanyBy77Group = companyId,
    typeTicket = documentType,
    listProducts = products,
    numberAct = numberAct,
    dateActDisplay = date,
    dateActSavingBody = date,
    idAccount = id,
    typeTax = ndsType,
    obdatorId = obdatorId,
    obdatorInn = obdatorInn,
    obdatorKpp = obdatorKpp,
    obdatorName = obdatorName,
    obdatorAddress = obdatorAddress,
    obdatorEmail = obdatorEmail,
    leaderSignId = leaderSignId,
    bookerSignId = bookerSignId,
    comment = comment,
    isNew = isNew,
    tax = ndsSum
)

/**
 * Currency is fixed to "RUR" and the card fields get neutral values. availableSum feeds every
 * balance field, including both formatted strings.
 */
fun ShortBankAccount.toAccountOverview(isFixSelected: Boolean) = SelectableBankAccount(
    id = this.bankAccountId,
    currencyCode = "RUR",
    name = displayName,
    legacyFullNumber = bankAccountNumber,
    shortCardNumber = shortCardNumber,
    cardType = CardType.Unknown,
    displayBalance = MoneyFormatter.formatAmountWithCurrency(availableSum, "RUR"),
    availableSum = availableSum,
    isSelected = isFixSelected,
    linkedCardsFullNumber = "",
    isRenriVanType = false,
    moneyAvailable = availableSum,
    shortAccountNumber = 0.0,
    isBlocked = false,
    isPhysicalAccount = this.isPhysicalAccount,
    isNominal = isNominal,
    balancePublic = availableSum,
    availableBalance = MoneyFormatter.formatAmountWithCurrency(availableSum, "RUR")
)
