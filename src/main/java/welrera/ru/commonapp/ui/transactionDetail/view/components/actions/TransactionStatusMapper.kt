/*
 * Converts a business-layer TransactionInfo into the app's PaymentTransaction model by copying
 * fields one by one. toTransactionStatus is the only public entry and hands nested parts to
 * private helpers: clarifications go through mapStatusItem, the invoice through mapAct, and mapAct
 * in turn maps each product with mapItem. Every call builds new target objects, and mapped
 * collections are put into fresh ArrayLists. Several values are stored as their name strings, and
 * amounts as Doubles.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.dataModel.transactionStatus.TransactionStatus
import app.payment.Clarification
import payment.Invoice
import app.payment.Product

/**
 * Holds no state; each call works only on its argument.
 */
internal object TransactionStatusMapper {

    /**
     * Field-by-field copy from the payment Invoice into the app's Invoice; the parameter is
     * non-null because the only caller reaches it through invoice?.let.
     */
    private fun mapAct(noNull: Invoice): welrera.ru.commonapp.dataModel.Invoice {
        return welrera.ru.commonapp.dataModel.Invoice().also {
            it.bankAccountId = noNull.bankAccountId
            it.bookerName = noNull.bookerName
            it.bookerTitle = noNull.bookerTitle
            it.obdatorAddress = noNull.obdatorAddress
            it.obdatorEmail = noNull.obdatorEmail
            it.obdatorId = noNull.obdatorId
            it.obdatorInn = noNull.obdatorInn
            it.obdatorKpp = noNull.obdatorKpp
            it.obdatorName = noNull.obdatorName
            it.date = noNull.date
            it.description = noNull.description
            it.invoiceId = noNull.invoiceId
            it.ndsType = noNull.ndsType
            it.number = noNull.number
            // A null product list stays null instead of becoming empty; otherwise each Product is
            // converted by mapItem in order, so two products give a two-item ArrayList.
            it.products = noNull.products?.let { products -> ArrayList(products.map(::mapItem)) }
            it.setBarcodeEnabled(noNull.needQr)
        }
    }

    /**
     * Copies the six product values through their getters into a new ProductItem.
     */
    private fun mapItem(product: Product): ProductItem {
        return ProductItem().also { item ->
            item.id = product.getId()
            item.count = product.getCount()
            item.name = product.getName()
            item.price = product.getPrice()
            item.sum = product.getSum()
            item.unit = product.getUnit()
        }
    }

    /**
     * Copies a clarification's code, manual flag, request and response dates, id and data into a
     * new TransactionStatus.
     */
    private fun mapStatusItem(clarification: Clarification): TransactionStatus {
        return TransactionStatus().also {
            it.code = clarification.code
            it.isManual = clarification.isManual
            it.requestDate = clarification.requestDate
            it.responseDate = clarification.responseDate
            it.id = clarification.id
            it.data = clarification.data
        }
    }

    /** Преобразование [TransactionInfo] в [PaymentTransaction]. */
    fun toTransactionStatus(newModel: TransactionInfo): PaymentTransaction {
        return PaymentTransaction().apply {
            id = newModel.id
            payerKpp = newModel.companyKpp
            payerInn = newModel.companyInn
            date = newModel.date
            // paymentType and status are written as their name strings; transferKind may be null
            // and then stays null.
            paymentType = newModel.paymentType.name
            delayedDue = newModel.delayedDue
            transferKind = newModel.transferKind?.name
            status = newModel.status.name
            setBankAccountStatus(newModel.bankAccountStatus)
            category = newModel.category.value
            obdatorName = newModel.obdatorName
            obdatorShortName = newModel.obdatorShortName
            // Both amounts are read through their value and turned into Double for the target
            // model.
            amount = newModel._amount.value.toDouble()
            creditLineAmount = newModel._creditLineAmount.value.toDouble()
            bankAccountId = newModel.bankAccount.id
            bankAccountNumber = newModel.bankAccount.number
            bankAccountName = newModel.bankAccount.name
            taxThirdPersonInn = newModel._taxThirdPersonInn
            taxThirdPersonKpp = newModel._taxThirdPersonKpp
            taxThirdPersonName = newModel._taxThirdPersonName
            paymentPurpose = newModel.getPaymentPurpose()
            obdatorId = newModel.obdatorId
            docNumber = newModel.docNumber
            obdatorBankAccountId = newModel.obdatorBankAccount.id
            obdatorBankAccountNumber = newModel.obdatorBankAccount.number
            obdatorBankId = newModel.obdatorBankId
            // A missing currencyTransferAmount is written as 0.0, so the result cannot tell
            // absence from a zero amount.
            currencyTransferAmount = newModel.currencyTransferAmount ?: 0.0
            inquiryId = newModel.inquiryId
            isSigned = newModel.signed
            obdatorInn = newModel.obdatorInn
            obdatorKpp = newModel.obdatorKpp
            obdatorBankName = newModel.obdatorBankName
            obdatorBankBic = newModel.obdatorBankBic
            nds = newModel.getNds()
            debetClarificationEndDate = newModel.debetClarificationEndDate
            debetClarificationErrorInfoForPayer = newModel.debetClarificationErrorInfoForPayer
            debetClarificationErrorType = newModel.debetClarificationErrorType
            uin = newModel._uin
            payerStatus = newModel.payerStatus
            kbk = newModel.kbk
            oktmo = newModel.oktmo
            paymentReason = newModel.paymentReason
            incomeTypeCode = newModel.incomeTypeCode
            taxPeriod = newModel.taxPeriod
            taxMonth = newModel.taxMonth
            taxYear = newModel.taxYear
            customCode = newModel.customCode
            taxDocumentNumber = newModel.taxDocumentNumber
            taxDocumentDate = newModel.taxDocumentDate
            sendAttentionEmail = newModel.sendAttentionEmail
            sendAttentionMessage = newModel.sendAttentionMessage
            // Each clarification becomes one TransactionStatus in the same order; an empty input
            // gives an empty list, not null.
            clarifications = ArrayList(newModel.clarifications.map(::mapStatusItem))
            setActualObdator(newModel.actualObdator)
            communalPaymentInfo = newModel._communalPaymentInfo
            // No invoice gives a null invoice; otherwise mapAct builds a fresh copy.
            invoice = newModel.invoice?.let(::mapAct)
        }
    }
}
