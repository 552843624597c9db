/*
 * Supplies account lists to the payments module by fetching accounts from BankAccountsApi and
 * narrowing them with filters. Each method returns the service's Single with a mapping step
 * attached, so errors pass through unchanged.
 */
package welrera.ru.commonapp.payments.common

import bankaccounts.BankAccountsApi
import paymentsapi.AccountsRepository
import io.reactivex.Single
import java.util.Date
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import app.account.SelectableBankAccount
import app.account.ShortBankAccount
import app.account.toSelectableBankAccount

class BankAccountListProvider(
    private val bankAccountService: BankAccountsApi
) : AccountsRepository {

    override fun observeAccounts(): Single<List<SelectableBankAccount>> {
        return bankAccountService.getAllBankAccounts().map(ActiveAccountMapper)
    }

    override fun observeCompanies(): Single<List<ShortBankAccount>> {
        // Keeps active accounts that have no credit card. When an account has cards, at least one
        // of them must also be usable.
        return bankAccountService.getActiveBankAccounts().map { accountsList ->
            accountsList.filter { bankAccount ->
                val cards = bankAccount.cards

                if (cards == null || cards.isEmpty()) {
                    !bankAccount.hasCreditCard()
                } else {
                    !bankAccount.hasCreditCard() && cards.hasAvailableCards
                }
            }.map { bankAccount ->
                ShortBankAccount(
                    bankAccountId = bankAccount.id,
                    bankAccountNumber = bankAccount.number,
                    name = bankAccount.accountName,
                    shortCardNumber = bankAccount.numberSuffix,
                    availableSum = bankAccount.effectiveBalance,
                    isMainCheckingAccount = bankAccount.isMainAccount(),
                    isNominal = bankAccount.isNominalRko(),
                    isSelfEmployed = bankAccount.isNominalSelfEmployedAccount(),
                    isPhysicalAccount = bankAccount.isRkoFlCard(),
                )
            }
        }
    }

    override fun observeActiveAccounts(): Single<List<SelectableBankAccount>> {
        return bankAccountService.getBankAccountsByCurrency("RUR").map(RurAccountMapper)
    }

    /**
     * Declaring the mappers as objects makes each one a single shared function that is passed
     * straight to Single.map.
     */
    private object ActiveAccountMapper : (List<BankAccount>) -> List<SelectableBankAccount> {
        override fun invoke(accounts: List<BankAccount>): List<SelectableBankAccount> {
            return accounts.filter { it.isPhysical }.map { it.toSelectableBankAccount() }
        }
    }

    private object RurAccountMapper : (List<BankAccount>) -> List<SelectableBankAccount> {
        override fun invoke(accounts: List<BankAccount>): List<SelectableBankAccount> {
            // Since && binds tighter than ||, an account is dropped when it has card limitations.
            // It is also dropped when it is not a card-free, non-tax checking account and its
            // rkoType is not RKO_AND_CARD. For example, a checking account with cards and rkoType
            // RKO_AND_CARD, without limitations, is kept.
            return accounts.filterNot {
                (!it.isCheckingAccount() || it.hasCards() || it.isTaxAccount())
                        && it.rkoType != "RKO_AND_CARD" || it.isHasCardLimitations
            }.map { it.toSelectableBankAccount() }
        }
    }


    /**
     * True when any card is neither locked nor in a blocking process. A null blockingProcess
     * counts as no blocking, and an empty list gives false.
     */
    private val List<BankCard>.hasAvailableCards: Boolean
        get() {
            return map { bankCard ->
                val isExpired = bankCard.validThru?.let { it.time < Date().time } ?: false
                val isBlocked = bankCard.isLocked
                val hasLimit = bankCard.blockingProcess ?: false

                !isBlocked && !hasLimit
            }.any { it }
        }
}
