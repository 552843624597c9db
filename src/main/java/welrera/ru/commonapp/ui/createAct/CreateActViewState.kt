/*
 * Holds one immutable snapshot of the act-creation screen as a ViewState: the document's
 * identifiers, counterparty and signer details, product lines, tax (nds) values and formatted
 * totals, bank-account choice, a preview file, and navigation flags. As a data class, each change
 * is made by copying with new values.
 */
package welrera.ru.commonapp.ui.createAct

import app.account.SelectableBankAccount
import java.io.File
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.dataModel.ProductItem

/**
 * The defaults describe a fresh act: isNew and isFirstLoad are true, there are no products,
 * ndsType is "None" and status is DoneStatus. isEmptyListProducts is stored separately from
 * listProducts, so a copy that changes one must also update the other. The act date is held twice,
 * once for display and once for the saving body.
 */
data class CreateActViewState(
    val status: CreateActStatus = CreateActStatus.DoneStatus,
    val id: String? = null,
    val invoiceId: String? = null,
    val companyId: String? = null,
    val documentType: String? = null,
    val listProducts: List<ProductItem> = emptyList(),
    val numberAct: String? = null,
    val dateActDisplay: String? = null,
    val dateActSavingBody: String? = null,
    val account: String? = null,
    val ndsType: String? = "None",
    val obdatorId: String? = null,
    val obdatorInn: String? = null,
    val obdatorKpp: String? = null,
    val obdatorName: String? = null,
    val contrgentAddress: String? = null,
    val obdatorEmail: String? = null,
    val leaderSignId: String? = null,
    val bookerSignId: String? = null,
    val comment: String? = null,
    val isNew: Boolean = true,
    val ndsSum: Double? = null,
    val isEmptyListProducts: Boolean = true,
    val documentsNameAct: String? = null,
    val nameBottomSave: String? = null,
    val ndsValue: Double = 0.0,
    val sumAmountProducts: String = "",
    val sumNdsAmountProducts: String = "",
    val manualNdsSum: Double = 0.0,
    val titleNdsText: String = "",
    val bankAccounts: List<SelectableBankAccount>? = emptyList(),
    val selectableBankAccount: SelectableBankAccount? = null,
    val isClickBankAccount: Boolean = false,
    val previewCreateActFile: File? = null,
    val isShowCreateActPreviewScreen: Boolean = false,
    val isStartCreateActPreview: Boolean = false,
    val isPaymentNav: Boolean = false,
    val isReturnToActPreviewScreen: Boolean = false,
    val isEditToActPreviewScreen: Boolean = false,
    val isFirstLoad: Boolean = true,
) : ViewState
