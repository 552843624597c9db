/*
 * Extension functions that copy data into a TransactionRequest: the UI transaction model, the
 * chosen source account, counterparty identity, and bank details. One function reads the filled
 * request back into a commission-calculation DTO. The counterparty fillers set only identity and
 * names, and fillBankDetails leaves the account number alone. fillOptionalBankFields writes only
 * non-empty values, so calling it after fillBankDetails lets account data override bank data
 * without erasing it with blanks. createSummary should run after filling, because it reads the
 * obdator fields as they are at that moment.
 */
package app.payments.format

import app.account.IncomeType
import app.account.SelectableBankAccount
import app.commission2.CommissionCalcReceiverDto
import app.commission2.PaymentRequestDto
import app.payment.TransactionRequest
import bank3.BankInfo
import company.BankAccount
import company.ObdatorDetails
import welrera.ru.bl.obdator.dataModel.Obdator
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel

fun TransactionRequest.fillFromTransaction(transaction: NewTransactionUiModel) {
    // A missing VAT value is stored as "WithoutNds" rather than null.
    nds = transaction.nds ?: "WithoutNds"
    amount = transaction.amount.doubleValue
    creditLineAmount = transaction.creditLineAmount.doubleValue
    paymentPurpose = transaction.paymentPurpose
    docNumber = transaction.docNumber
    uin = transaction.uin
    // Every counterparty field becomes null when the transaction has no obdatorData.
    obdator.id = transaction.obdatorData?.obdatorId
    obdator.inn = transaction.obdatorData?.obdatorInn
    obdator.kpp = transaction.obdatorData?.obdatorKpp
    obdator.name = transaction.obdatorData?.obdatorName
    obdator.shortName = transaction.obdatorData?.obdatorShortName
    obdator.bank.bic = transaction.obdatorData?.obdatorBankBic
    obdator.bank.name = transaction.obdatorData?.obdatorBankName
    obdator.bank.accountNumber = transaction.obdatorData?.obdatorBankAccountNumber
    incomeTypeCode = transaction.incomeTypeCode
    // Notification defaults to false when there is no notify data, while the email and message
    // stay null.
    sendAttention = transaction.notifyRecipientData?.isNotify ?: false
    sendAttentionEmail = transaction.notifyRecipientData?.notifyEmail
    sendAttentionMessage = transaction.notifyRecipientData?.notifyMessage
}

/**
 * Builds the commission request from the current receiver identity, bank and UIN, with the final
 * constructor argument passed as null.
 */
fun TransactionRequest.createSummary(): PaymentRequestDto {
    return PaymentRequestDto(
        paymentType = paymentType,
        fromAccount = fromAccount,
        receiver = CommissionCalcReceiverDto(
            inn = obdator.inn,
            kpp = obdator.kpp,
            bik = obdator.bank.bic,
            accountNumber = obdator.bank.accountNumber,
            uin = uin
        ),
        amount = amount,
        paymentPurpose = paymentPurpose,
        null
    )
}

/**
 * Copies the account's id into fromAccount, the value createSummary later sends.
 */
fun TransactionRequest.fillSelectedAccount(selectedAccount: SelectableBankAccount){
    currency = selectedAccount.currency
    fromAccount  = selectedAccount.id
    bankAccountName = selectedAccount.accountName
    bankAccountNumber = selectedAccount.accountNumber
}

/**
 * fullName goes to name and name goes to shortName. A null details clears all five fields.
 */
fun TransactionRequest.fillObdatorInfo(details: ObdatorDetails?) {
    obdator.apply {
        id = details?.id
        inn = details?.inn
        kpp = details?.kpp
        name = details?.fullName
        shortName = details?.name
    }
}

fun TransactionRequest.fillCounterparty(
    counterparty: Obdator? = null,
    name: String? = null
) {
    obdator.apply {
        id = counterparty?.id
        inn = counterparty?.inn
        kpp = counterparty?.kpp
        // An explicit name overrides both name and shortName. Without it, both come from the
        // counterparty, or are null.
        this.name = name ?: counterparty?.name
        this.shortName = name ?: counterparty?.shortName
    }
}

/**
 * Sets id, BIC and bank name only. The account number is left as it was.
 */
fun TransactionRequest.fillBankDetails(bank: BankInfo) {
    obdator.bank.apply {
        id = bank.id
        bic = bank.bic
        name = bank.name
    }
}

fun TransactionRequest.fillOptionalBankFields(bankAccount: BankAccount?) {
    bankAccount?.apply {
        // Each field is copied only when non-null and non-empty. A null bankAccount changes
        // nothing.
        if (bankId.isNullOrEmpty().not()) {
            obdator.bank.id = bankId
        }
        if (code.isNullOrEmpty().not()) {
            obdator.bank.bic = code
        }
        if (bankName.isNullOrEmpty().not()) {
            obdator.bank.name = bankName
        }
        if (accountNumber.isNullOrEmpty().not()) {
            obdator.bank.accountNumber = accountNumber
        }
    }
}

fun TransactionRequest.fillIncomeType(incomeTypeCode: IncomeType) {
    // NOT_SPECIFIED is stored as null. Any other value is stored as its toString() result.
    if (incomeTypeCode == IncomeType.NOT_SPECIFIED) {
        this.incomeTypeCode = null
    } else {
        this.incomeTypeCode = incomeTypeCode.toString()
    }
}
