/*
 * Maps a repository BankAccount to a SelectableBankAccount in one expression, copying identifiers
 * and raw amounts as they are and deriving display strings and flags from the account's own
 * helpers and the PaymentUtils formatters.
 */
package app.account

import app.payments.format.PaymentUtils.formatBalance
import app.payments.format.PaymentUtils.formatOverdraft
import app.payments.format.PaymentUtils.formatSubSumText
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CardType

fun BankAccount.toSelectableBankAccount(isSelected: Boolean = false) =
        with(this) {
            SelectableBankAccount(
                    id = id,
                    currency = currency,
                    accountName = accountName,
                    accountNumber = number,
                    ending = numberSuffix,
                    paymentSystem = CardType.fromCode(cards?.firstOrNull()?.typePlastic),
                    amount = formatSubSumText(),
                    availableBalance = freeAmount,
                    isSelected = isSelected,
                    subSumText = formatOverdraft(),
                    hasActiveBlocks = hasActiveBlock(),
                    unlockedBalance = getUnblockedBalance(),
                    creditLineLimit = creditLineLimit ?: 0.0,
                    hasCreditLineLimit = creditLineLimit ?: 0.0 >= 0.01,
                    isPhysicalAccount = isRkoFlCard(),
                    isNominal = isNominalRko(),
                    balance = balance,
                    formattedBalance = formatBalance(true)
            )
        }
