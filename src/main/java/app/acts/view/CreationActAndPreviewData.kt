/*
 * Holds the state of an act being created or previewed as one Java-serializable value. Unlike the
 * request body, it keeps separate display and saving dates, bank accounts and a payment flag.
 */
package app.acts.view

import app.account.SelectableBankAccount
import java.io.Serializable
import welrera.ru.commonapp.dataModel.ProductItem

/**
 * Every field has a default, so a no-argument call gives an empty new act (isNew true).
 * Serializing succeeds only if the ProductItem and SelectableBankAccount elements are serializable
 * too.
 */
data class CreationActAndPreviewData(
    val id: String? = null,
    val invoiceId: String? = null,
    val companyId: String? = null,
    val documentType: String? = null,
    val listProducts: List<ProductItem> = listOf(),
    val numberAct: String? = null,
    val dateActDisplay: String? = null,
    val dateActSavingBody: String? = null,
    val account: String? = null,
    val ndsType: String? = null,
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
    val bankAccounts: List<SelectableBankAccount>? = emptyList(),
    val isPaymentNav: Boolean = false
) : Serializable
