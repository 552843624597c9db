/*
 * Holds the display data for one bank order and builds it from a ShortTransactionInfo. The
 * secondary constructor fills gaps: modDate falls back to date, missing bank account fields become
 * empty strings, and counterparty fields come from obdatorData with the same empty-string
 * defaults. The status is read twice, into state and into the private status, so models built this
 * way hold the same value in both. equals, hashCode and toString are written out by hand over all
 * thirteen properties, including the private id and status.
 */
package app.bankorder

import app.payment.A2cTransferInfoData
import app.payment.CashBackData
import app.payment.TransactionSign
import app.payments2.TransactionType
import documents.status.DocumentStatus
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import welrera.ru.utils.Money
import java.util.Date

class BankOrderViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val amount: Money,
    val number: String,
    val date: Date,
    val category: TransactionSign,
    val bankAccount: BankAccountViewModel,
    val paymentPurpose: String,
    private val id: String,
    val paymentTypesEnum: TransactionType,
    private val status: DocumentStatus,
    val cashBackData: CashBackData?,
    val counterParty: CounterpartyViewModel
) {
    /**
     * A missing currencyData makes its status null, which is not "None", so such a received
     * currency transfer keeps the counterparty visible. isDebet is true only for
     * TransactionSign.DEBET. An A2cTransferInfoData is built even when a2cTransferInfo is absent,
     * with both of its fields null.
     */
    constructor(transactionInfo: ShortTransactionInfo) : this(
        transactionInfo.status,
        transactionInfo.modDate ?: transactionInfo.date,
        transactionInfo.amount,
        transactionInfo.docNumber,
        transactionInfo.date,
        transactionInfo.category,
        BankAccountViewModel(
            transactionInfo.bankAccountId ?: "",
            transactionInfo.bankAccountName ?: "",
            transactionInfo.bankAccountNumber ?: ""
        ),
        transactionInfo.paymentPurpose,
        transactionInfo.id,
        transactionInfo.paymentType,
        transactionInfo.status,
        transactionInfo.cashBackData,
        CounterpartyViewModel(
            inn = transactionInfo.obdatorData?.obdatorInn ?: "",
            kpp = transactionInfo.obdatorData?.obdatorKpp ?: "",
            name = transactionInfo.obdatorData?.obdatorName ?: "",
            // Скрываем только для полученного валютного перевода со статусом валюты "None"
            visibilityFromStatus = transactionInfo.status != DocumentStatus.Received
                    || transactionInfo.paymentType != TransactionType.CurrencyTransferIncome
                    || transactionInfo.currencyData?.status != "None",
            id = transactionInfo.obdatorData?.obdatorId,
            isDebet = transactionInfo.category == TransactionSign.DEBET,
            byA2c = transactionInfo.byA2c,
            byA2cc = transactionInfo.byA2cc,
            cardPan = transactionInfo.cardPan,
            rrn = transactionInfo.rrn,
            bySbp = transactionInfo.bySbp,
            a2cTransferInfoData = A2cTransferInfoData(
                a2cTransferInfoBankName = transactionInfo.a2cTransferInfo?.bankName,
                a2cTransferInfoBankBic = transactionInfo.a2cTransferInfo?.bankBic,
            )
        )
    )

    /**
     * Two models are equal only if every property matches by its own equals. The identity check
     * short-circuits the comparison, and anything that is not a BankOrderViewModel, null included,
     * is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankOrderViewModel) return false
        if (state != other.state) return false
        if (modificationDate != other.modificationDate) return false
        if (amount != other.amount) return false
        if (number != other.number) return false
        if (date != other.date) return false
        if (category != other.category) return false
        if (bankAccount != other.bankAccount) return false
        if (paymentPurpose != other.paymentPurpose) return false
        if (id != other.id) return false
        if (paymentTypesEnum != other.paymentTypesEnum) return false
        if (status != other.status) return false
        if (cashBackData != other.cashBackData) return false
        if (counterParty != other.counterParty) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with multiplier 31, so equal models
     * hash alike; a null cashBackData contributes 0. With just two fields hashing to 3 and 5, the
     * result would be 31*3+5 = 98.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + modificationDate.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + bankAccount.hashCode()
        result = 31 * result + paymentPurpose.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + paymentTypesEnum.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (cashBackData?.hashCode() ?: 0)
        result = 31 * result + counterParty.hashCode()
        return result
    }

    /**
     * Lists all thirteen properties in constructor order, the private id and status among them.
     */
    override fun toString(): String {
        return "BankOrderViewModel(state=$state, modificationDate=$modificationDate, amount=$amount, number=$number, date=$date, category=$category, bankAccount=$bankAccount, paymentPurpose=$paymentPurpose, id=$id, paymentTypesEnum=$paymentTypesEnum, status=$status, cashBackData=$cashBackData, counterParty=$counterParty)"
    }
}
