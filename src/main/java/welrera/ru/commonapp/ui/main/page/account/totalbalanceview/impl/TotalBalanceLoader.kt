/*
 * Builds the total-balance header item for one bank, paired with account info, as a live Rx
 * stream. getAccountBalance resolves the bank once from the first obbeno state. loadBalanceItem
 * then maps every card-list emission to one of three item shapes, picked by how many accounts pass
 * its filter. formatBankUpdateTime supplies the sync-age caption for those shapes. The result is
 * combined with the AccountInfo stream, so a new value on either side produces a fresh pair.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl

import android.content.res.Resources
import app.banks.ObbenoState
import resources.PluralIds
import resources.StringIds
import bank.Bank
import banking.BankType
import banking.StatementSource
import bankaccounts.CardsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Calendar
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceInfo
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceSource
import welrera.ru.repository.account.AccountInfo
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

/**
 * Serves the TotalBalanceSource for the bank given by bankCode. hasObbeno decides whether the
 * bank's own name or a fixed empty-state string titles the multi-account and empty items.
 */
class TotalBalanceLoader(
    private val bankCode: String,
    private val resources: Resources,
    private val bankAccountsService: CardsRepository,
    private val mutlibankService: ObbenoState,
    private val hasObbeno: Boolean
): TotalBalanceSource {
    override fun getAccountBalance(): Observable<Pair<TotalBalanceInfo, AccountInfo>> {
        // Only the first emitted obbeno state is read. The stream fails if no state arrives or
        // the state has no bank with bankCode.
        val bankSingle = mutlibankService.observeState().firstOrError().flatMap { state ->
            state.findBank(bankCode)?.let { Single.just(it) }
                    ?: Single.error<Bank>(RuntimeException("Bank with $bankCode not found"))
        }

        // The bank is fixed once, but this stream re-emits a new item each time observeCards
        // emits.
        val balance = bankSingle.flatMapObservable { bank -> loadBalanceItem(bank) }
        // Supplies the AccountInfo half of every pair.
        val accounts = bankAccountsService.getMireLix()

        // combineLatest pairs the latest emission of each stream. Nothing is shown until both
        // have emitted; after that a new value from either rebuilds the pair.
        return Observable.combineLatest(balance, accounts,
                BiFunction { balanceInfo: TotalBalanceInfo, accountInfo: AccountInfo ->
                    TotalBalancePairCreator.invoke(balanceInfo, accountInfo)
                })
    }


    /**
     * Used when more than one account passes the filter, so it carries no account number or cache
     * key. Sync text is filled in only for DirectBank or Cashoff sources.
     */
    private fun createObbenoItem(bank: Bank): TotalBalanceInfo {
        val bankName = if (hasObbeno) bank.name else resources.getString(StringIds.commonapp_desc_total_bank_account_empty)
        val syncText = if (bank.source in listOf(StatementSource.DirectBank, StatementSource.Cashoff)) formatBankUpdateTime(bank) else ""
        return TotalBalanceInfo(bankName, null, false, null, syncText)
    }

    /**
     * The item is marked with true and keyed by the account's cacheKey in both branches.
     */
    private fun createSingleAccountItem(bankAccount: BankAccount,
                                        bank: Bank): TotalBalanceInfo {
        val syncText = if (bank.source in listOf(StatementSource.DirectBank, StatementSource.Cashoff)) formatBankUpdateTime(bank) else ""
        // For the WelreRa code the item shows the account name and rendered number with no sync
        // text. Other banks show the bank name with their sync text.
        return if (bankCode == BankType.WelreRa.bankCode) {
            TotalBalanceInfo(bankAccount.accountName,
                    bankAccount.maskedNumber,
                    true,
                    bankAccount.cacheKey,
                    "")
        } else {
            TotalBalanceInfo(bank.name,
                    "",
                    true,
                    bankAccount.cacheKey,
                    syncText)
        }
    }

    /**
     * Same title rule as createObbenoItem, but the sync text is always empty.
     */
    private fun createEmptyItem(bank: Bank): TotalBalanceInfo {
        val bankName = if (hasObbeno) bank.name else resources.getString(StringIds.commonapp_desc_total_bank_account_empty)
        return TotalBalanceInfo(bankName, null, false, null, "")
    }

    /**
     * Returns "" for the WelreRa bank code or an unsynced bank. Otherwise it turns the minutes
     * since syncDate into a phrase, wrapped in the postfix format.
     */
    private fun formatBankUpdateTime(bank: Bank): String = if (bank.code != BankType.WelreRa.bankCode && bank.synced) {
        val lastSyncDate = Calendar.getInstance().apply { time = bank.syncDate }
        val curDate = Calendar.getInstance()
        // The difference is in whole minutes, truncated. For example, 3000 minutes gives hours 50
        // and days 2, so the days plural is used with 2. A sync date in the future gives a
        // negative value and falls into the first branch.
        val timeDiff = ((curDate.timeInMillis - lastSyncDate.timeInMillis) / 1000.0 / 60).toInt()
        val hours = timeDiff / 60
        val days = hours / 24
        // The order of the branches matters. 90 minutes has hours 1, so it reaches the hours
        // plural. Exactly 24 hours also lands in the else branch, and anything over 30 days gets
        // the fixed string before the days check runs.
        val timeStr = when {
            timeDiff < 1 -> resources.getString(StringIds.commonapp_desc_total_bank_account_time_minutes_format4)
            hours < 1 -> resources.getQuantityString(PluralIds.commonapp_desc_total_bank_account_time_fewMinutes, timeDiff, timeDiff)
            days > 30 -> resources.getString(StringIds.commonapp_desc_total_bank_account_time_hours_format)
            hours > 24 -> resources.getQuantityString(PluralIds.commonapp_desc_total_bank_account_time_many_days, days, days)
            else -> resources.getQuantityString(PluralIds.commonapp_desc_total_bank_account_time_many_hours, hours, hours)
        }
        resources.getString(StringIds.commonapp_desc_total_bank_account_time_postfix, timeStr)
    } else ""

    private fun loadBalanceItem(bank: Bank): Observable<TotalBalanceInfo> = bankAccountsService
        .observeCards()
        .map { accounts ->
            val physicalAccounts = accounts.filter { !it.isPhysical }
            val accountsCount = physicalAccounts.size
            when {
                accountsCount == 1 -> createSingleAccountItem(physicalAccounts[0], bank)
                accountsCount > 1 -> createObbenoItem(bank)
                else -> createEmptyItem(bank)
            }
        }

    /**
     * A stateless adapter used as the combineLatest combiner; it simply pairs its two arguments.
     */
    private object TotalBalancePairCreator : Function2<TotalBalanceInfo, AccountInfo, Pair<TotalBalanceInfo, AccountInfo>> {
        override fun invoke(balance: TotalBalanceInfo, info: AccountInfo): Pair<TotalBalanceInfo, AccountInfo> {
            return Pair(balance, info)
        }
    }
}
