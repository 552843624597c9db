/*
 * Builds the account picker's items: the selected account is moved to the front and each account
 * becomes a SelectableBankAccount. Balance and overdraft text come from TransferFragmentText, and
 * the remaining fields are copied or derived from BankAccount.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import app.account.SelectableBankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.CardType

class TransferAccountListMapper(private val transferFragmentText: TransferFragmentText) {

    // Puts the selected account first and maps every account to its list item.
    fun mapAccounts(bankAccounts: List<BankAccount>, selectedAccount: BankAccount): List<SelectableBankAccount> {
        // Drops every account equal to selectedAccount, duplicates included; if the selected one
        // is absent from bankAccounts it is still prepended, so three accounts become four items.
        val collection = ArrayList<BankAccount>()
        for (next in bankAccounts) {
            if (next != selectedAccount) {
                collection.add(next)
            }
        }
        val list = collection.toMutableList()
        list.add(0, selectedAccount)
        val arrayList = ArrayList<SelectableBankAccount>(list.size)
        for (account in list) {
            val id = account.id
            val currency = account.currency
            val accountName = account.accountName
            val number = account.number
            val numberSuffix = account.numberSuffix
            val cards = account.cards
            val firstCard = cards?.firstOrNull()
            // A null or empty card list gives a null code, passed to CardType.fromCode as is.
            val cardTypeCode = if (firstCard != null) firstCard.getCardTypeCode() else null
            val cardType = CardType.fromCode(cardTypeCode)
            val formatBalance = transferFragmentText.formatBalance(account)
            // Only the front item is selected, since every other equal account was filtered out
            // above.
            val isSelected = account == selectedAccount
            val formatOverdraft = transferFragmentText.formatOverdraft(account)
            val hasInactiveBlock = account.hasActiveBlock()
            val unblockedBalance = account.getUnblockedBalance()
            val creditLineLimit = account.creditLineLimit
            val creditLimit = creditLineLimit ?: 0.0
            val creditLineLimit2 = account.creditLineLimit
            // A credit line counts only from 0.01 up: a limit of 0.005 gives false while
            // creditLimit stays 0.005; null gives false and 0.0.
            val hasCreditLine = if (creditLineLimit2 != null) creditLineLimit2 >= 0.01 else false
            val freeAmount = account.freeAmount
            val isRkoFlCard = account.isRkoFlCard()
            val isRkoNom = account.isNominalRko()
            arrayList.add(
                SelectableBankAccount(
                    id, currency, accountName, number, numberSuffix, cardType, formatBalance, freeAmount,
                    isSelected, formatOverdraft, hasInactiveBlock, unblockedBalance, creditLimit, hasCreditLine,
                    isRkoFlCard, isRkoNom
                )
            )
        }
        return arrayList
    }
}
