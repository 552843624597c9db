/*
 * Holds payment field settings and turns the entry for the current tab into lists of code and
 * title pairs. setCurrentTab picks the payment type, and each lookup takes the first settings
 * entry whose paymentType equals that type's name, so both setters should run before queries.
 * Every getter builds a fresh list per call, replacing a missing title with an empty string; with
 * no matching entry the lists are empty, except getReasonsOrDefault, which falls back to TaxCodes.
 */
package payment.reason

import model.DictionaryItem
import app.dto.payment.FieldSettingsPaymentDto

class PaymentReasonCatalog {

    /**
     * Replaced only by a non-null list in setReasons; a null argument keeps the previous entries.
     */
    private val transactions = ArrayList<FieldSettingsPaymentDto>()
    private var selectedType: PaymentReasonType = PaymentReasonType.Unknown

    private fun addReason(array: ArrayList<DictionaryItem>, code: String, title: String?) {
        array.add(DictionaryItem(code, title.orEmpty()))
    }

    private fun findSelectedItem() =
            transactions.firstOrNull { it.paymentType == selectedType.name }

    /**
     * Customs uses documentTypes, taxes or budget uses unspecifiedCodes, and every other type,
     * Unknown included, uses paymentBases.
     */
    private fun getDefaultReasons(): List<DictionaryItem> =
            when (selectedType) {
                PaymentReasonType.PaymentCustoms -> TaxCodes.documentTypes
                PaymentReasonType.PaymentTaxesOrBudget -> TaxCodes.unspecifiedCodes
                else -> TaxCodes.paymentBases
            }

    /**
     * Searches only the documentType list, not the payer reasons or the defaults.
     */
    fun findReasonByCode(code: String): DictionaryItem? =
            getReasons().firstOrNull { it.code == code }

    fun getGkuReasons(): ArrayList<DictionaryItem> {
        val reasons = ArrayList<DictionaryItem>()
        this.findSelectedItem()?.communalPaymentRequisites?.forEach {
            addReason(reasons, it.requisitesId, it.requisitesName)
        }
        return reasons
    }

    fun getReasons(): ArrayList<DictionaryItem> {
        val reasons = ArrayList<DictionaryItem>()
        this.findSelectedItem()?.documentType?.forEach {
            addReason(reasons, it.typeId, it.typeName)
        }
        return reasons
    }

    // Falls back to the built-in reasons for the selected type when none are configured
    fun getReasonsOrDefault(): List<DictionaryItem> =
            findSelectedItem()?.payerReason
                    .takeIf { !it.isNullOrEmpty() }?.let { paymentReason ->
                        ArrayList<DictionaryItem>().apply {
                            paymentReason.forEach { reason ->
                                addReason(this, reason.reasonId, reason.reasonName)
                            }
                        }
                    } ?: getDefaultReasons().toList()

    fun getTransferReasons(): ArrayList<DictionaryItem> {
        val reasons = ArrayList<DictionaryItem>()
        this.findSelectedItem()?.payerStatus?.forEach {
            addReason(reasons, it.statusId, it.statusName)
        }
        return reasons
    }

    /**
     * Looks in the payer status list when it has entries, otherwise in const; a code found in
     * neither gives an empty string.
     */
    fun getTitleByCode(code: String, const: ArrayList<DictionaryItem>): String {
        val array = getTransferReasons().takeIf { it.isNotEmpty() } ?: const
        val filtered = array.firstOrNull { it.code == code }
        return if (filtered != null) filtered.title else ""
    }

    fun getFirstReason(): DictionaryItem? = getReasonsOrDefault().firstOrNull()

    /**
     * Matches by substring, so an id "X-1" is found for gkuType "X".
     */
    fun findTitleByGkuType(gkuType: String): String? =
            findSelectedItem()?.communalPaymentRequisites?.firstOrNull { it.requisitesId.contains(gkuType) }?.requisitesName

    /**
     * True for any count but one, for example 0 or 2.
     */
    fun hasMultipleReasons(): Boolean = getReasonsOrDefault().size != 1

    fun setReasons(reasons: List<FieldSettingsPaymentDto>?) {
        reasons?.let {
            transactions.clear()
            transactions.addAll(reasons)
        }
    }

    fun setCurrentTab(currentTab: Int?) {
        // Tab 2 gives TransferByCardNumber and 5 gives PaymentCustoms; null, 1 or any other number
        // gives Unknown, and PaymentToObdator is never chosen here.
        this.selectedType = when (currentTab) {
            2 -> PaymentReasonType.TransferByCardNumber
            3 -> PaymentReasonType.PaymentTaxesOrBudget
            4 -> PaymentReasonType.CommunalPayment
            5 -> PaymentReasonType.PaymentCustoms
            else -> PaymentReasonType.Unknown
        }
    }

    companion object {


    }

}
