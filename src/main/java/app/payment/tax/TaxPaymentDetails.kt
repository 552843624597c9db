/*
 * Holds one shared set of tax payment details and moves them between a template DTO and a
 * PaymentTransaction. The init block seeds fixed recipient and bank values and the first code of
 * each TaxCodes list. fillFromTransaction overwrites these from a TransactionEnsTemplateDto, and
 * applyTo either copies them onto a target transaction or nulls the same fields there. Every
 * caller shares this state, so applyTo with fill true copies whatever the latest
 * fillFromTransaction call left behind, or the init values if it was never called.
 */
package app.payment.tax

import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionEnsTemplateDto
import payment.reason.TaxCodes

/**
 * As a Kotlin object it has a single instance, created on first access, so its inherited
 * PaymentTransaction fields act as mutable state shared by all callers.
 */
object TaxPaymentDetails : PaymentTransaction() {

    /**
     * Recipient, bank and document fields are copied unchanged. payerStatus, paymentReason and
     * taxPeriod go through the lookups below, so a known code is stored as its list title. For
     * example, a payerStatus code that matches no entry of TaxCodes.taxpayerStatuses is stored as
     * that list's first code, not as the raw value.
     */
    fun fillFromTransaction(transactionEnsTemplateDto: TransactionEnsTemplateDto)  {
        obdatorName = transactionEnsTemplateDto.recieverDto.name
        obdatorKpp = transactionEnsTemplateDto.recieverDto.kpp
        obdatorInn = transactionEnsTemplateDto.recieverDto.inn
        kbk = transactionEnsTemplateDto.KBK
        obdatorBankName = transactionEnsTemplateDto.recieverDto.bank.name
        obdatorBankBic = transactionEnsTemplateDto.recieverDto.bank.bik
        obdatorBankAccountNumber = transactionEnsTemplateDto.recieverDto.bank.accountNumber
        uin = transactionEnsTemplateDto.UIN
        oktmo = transactionEnsTemplateDto.OKTMO
        taxDocumentNumber = transactionEnsTemplateDto.taxDocumentNumber
        taxDocumentDate = transactionEnsTemplateDto.taxDocumentDate
        obdatorShortName = transactionEnsTemplateDto.recieverDto.shortName
        payerStatus = getPayerStatusText(transactionEnsTemplateDto.payerStatus)
        paymentReason = getPaymentReasonText(transactionEnsTemplateDto.paymentReason)
        taxPeriod = getTaxPeriodText(transactionEnsTemplateDto.taxPeriod)
    }

    // Title of the matching item, otherwise the code of the first item
    private fun getPayerStatusText (payerStatus: String) : String {
        // The empty value survives only when the list is empty. Every miss rewrites the fallback
        // and a hit breaks at once. With a match on the third item, the first two passes set the
        // first code and the third replaces it with the title.
        var payerStatusText = ""
        for (item in TaxCodes.taxpayerStatuses) {
            if (item.code == payerStatus) {
                payerStatusText = item.title
                break
            } else {
                payerStatusText = TaxCodes.taxpayerStatuses[0].code
            }
        }
        return payerStatusText
    }

    /**
     * Same search as getPayerStatusText, over TaxCodes.paymentBases.
     */
    private fun getPaymentReasonText (paymentReason: String) : String {
        var paymentReasonText = ""
        for (item in TaxCodes.paymentBases) {
            if (item.code == paymentReason) {
                paymentReasonText = item.title
                break
            } else {
                paymentReasonText = TaxCodes.paymentBases[0].code
            }
        }
        return paymentReasonText
    }

    /**
     * Same search, over TaxCodes.paymentPeriods.
     */
    private fun getTaxPeriodText (taxPeriod: String) : String {
        var taxPeriodText = ""
        for (item in TaxCodes.paymentPeriods) {
            if (item.code == taxPeriod) {
                taxPeriodText = item.title
                break
            } else {
                taxPeriodText = TaxCodes.paymentPeriods[0].code
            }
        }
        return taxPeriodText
    }

    /**
     * With fill true, the details held here are copied and taxMonth and taxYear are cleared. With
     * fill false, the same fields are nulled and obdatorId is cleared as well; taxMonth and
     * taxYear are left as they were.
     */
    fun applyTo(transactionInfo: PaymentTransaction, fill: Boolean) {
        if (fill) {
            transactionInfo.obdatorName = obdatorName
            transactionInfo.obdatorKpp = obdatorKpp
            transactionInfo.obdatorInn = obdatorInn
            transactionInfo.kbk = kbk
            transactionInfo.obdatorBankName = obdatorBankName
            transactionInfo.obdatorBankBic = obdatorBankBic
            transactionInfo.obdatorBankAccountNumber = obdatorBankAccountNumber
            transactionInfo.uin = uin
            transactionInfo.oktmo = oktmo
            transactionInfo.taxDocumentNumber = taxDocumentNumber
            transactionInfo.taxDocumentDate = taxDocumentDate
            transactionInfo.obdatorShortName = obdatorShortName
            transactionInfo.payerStatus = payerStatus
            transactionInfo.paymentReason = paymentReason
            transactionInfo.taxPeriod = taxPeriod
            transactionInfo.taxMonth = null
            transactionInfo.taxYear = null
        } else {
            transactionInfo.obdatorId = null
            transactionInfo.obdatorName = null
            transactionInfo.obdatorKpp = null
            transactionInfo.obdatorInn = null
            transactionInfo.kbk = null
            transactionInfo.obdatorBankName = null
            transactionInfo.obdatorBankBic = null
            transactionInfo.obdatorBankAccountNumber = null
            transactionInfo.uin = null
            transactionInfo.oktmo = null
            transactionInfo.taxDocumentNumber = null
            transactionInfo.taxDocumentDate = null
            transactionInfo.obdatorShortName = null
            transactionInfo.payerStatus = null
            transactionInfo.paymentReason = null
            transactionInfo.taxPeriod = null
        }
    }

    /**
     * Runs once, on first use of the object, so these are the values applyTo copies if
     * fillFromTransaction has never run. Indexing element 0 requires each of the three TaxCodes
     * lists to be non-empty. The three code fields start out as codes, while fillFromTransaction
     * stores titles for known codes.
     */
    init {
        obdatorName = "Казначейство России (ФНС России)"
        obdatorKpp = "770801001"
        obdatorInn = "7727406020"
        kbk = "18201061201010000510"
        obdatorBankName = "ОТДЕЛЕНИЕ ТУЛА БАНКА РОССИИ//УФК по Тульской области"
        obdatorBankBic = "017003983"
        obdatorBankAccountNumber = "03100643000000018500"
        uin = "0"
        oktmo = "0"
        taxDocumentNumber = "0"
        taxDocumentDate = "0"
        obdatorShortName = ""
        payerStatus = TaxCodes.taxpayerStatuses[0].code
        paymentReason = TaxCodes.paymentBases[0].code
        taxPeriod = TaxCodes.paymentPeriods[0].code
    }
}
