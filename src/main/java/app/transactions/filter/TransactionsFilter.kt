/*
 * Holds the criteria for filtering transactions: sets of bank accounts, Obdator entries, statuses
 * and transaction signs, plus a date range and an SBP flag. A filter is changed by calling
 * toBuilder, editing the Builder through its chained calls, and calling build, which yields a new
 * filter. The defaults select both signs and a date range wide enough to cover every transaction
 * in practice. Equality and hashing leave out defaultBankAccount, so two filters that differ only
 * in it count as equal.
 */
package app.transactions.filter

import app.payment.TransactionSign
import company.Obdator
import documents.status.DocumentStatus
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange
import java.util.Calendar
import java.util.Date

/**
 * это класс для хранение критериев фильтрации и поиска транзакций
 */
class TransactionsFilter(
    val bankAccountSet: Set<BankAccount> = mutableSetOf(),
    val obdatorSet: Set<Obdator> = mutableSetOf(),
    val dateRange: DateRange = getDefaultDateRange(),
    val transactionStatusSet: Set<DocumentStatus> = mutableSetOf(),
    val defaultBankAccount: BankAccount? = null,
    val outInComeSet: Set<TransactionSign> = getDefaultOutInComeSet(),
    val enableSbpTransactions: Boolean = true
) {

    /**
     * dateRange and defaultBankAccount are passed on as the same objects. The copied outInComeSet
     * is never edited in place later; setOutInComeSet replaces it as a whole.
     */
    fun toBuilder() = Builder(
        HashSet(bankAccountSet), //чтобы сконструированный Builder использовал новые сеты
        HashSet(obdatorSet),
        dateRange,
        HashSet(transactionStatusSet),
        defaultBankAccount,
        HashSet(outInComeSet),
        enableSbpTransactions
    )

    //defaultBankAccount в сравнении не участвует
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionsFilter) return false
        // Sets are compared by exact equality. For example, accounts {A} against {A, B} are
        // not equal.
        return (
                bankAccountSet == other.bankAccountSet &&
                        obdatorSet == other.obdatorSet &&
                        dateRange == other.dateRange &&
                        transactionStatusSet == other.transactionStatusSet &&
                        outInComeSet == other.outInComeSet &&
                        enableSbpTransactions == other.enableSbpTransactions
                )
    }

    /**
     * Uses the same six fields as equals, chained with the multiplier 31, so equal filters always
     * get equal hashes; defaultBankAccount is left out here too.
     */
    override fun hashCode(): Int {
        var result = bankAccountSet.hashCode()
        result = 31 * result + obdatorSet.hashCode()
        result = 31 * result + dateRange.hashCode()
        result = 31 * result + transactionStatusSet.hashCode()
        result = 31 * result + outInComeSet.hashCode()
        result = 31 * result + enableSbpTransactions.hashCode()
        return result
    }

    companion object {

        /**
         * Setting the time to zero first clears the millisecond field, which the multi-field set
         * below leaves unchanged; the result is midnight at the start of the year set below, in
         * the default time zone.
         */
        fun getStartDate(): Date {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = 0
            // This indexed assignment calls Calendar.set(year, month, day, hour, minute, second);
            // months start at 0, so 0 is January.
            calendar[2014, 0, 1, 0, 0] = 0
            return Date(calendar.timeInMillis)
        }

        /**
         * Same steps as getStartDate with a year a thousand later, which leaves the end of the
         * default range open in practice.
         */
        fun getEndDate(): Date {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = 0
            calendar[3014, 0, 1, 0, 0] = 0
            return Date(calendar.timeInMillis)
        }

        /**
         * Both signs are selected by default, so debit and credit transactions both pass until the
         * caller narrows the set.
         */
        fun getDefaultOutInComeSet() = mutableSetOf(TransactionSign.DEBET, TransactionSign.CREDIT)

        /**
         * Each call builds new Date objects, so default ranges made by different calls never share
         * an instance.
         */
        fun getDefaultDateRange() = DateRange.custom(getStartDate(), getEndDate())
    }

    /**
     * Unlike equals, the output includes defaultBankAccount, so two equal filters can print
     * differently.
     */
    override fun toString(): String {
        return "TransactionsFilter(" +
                "bankAccountSet=$bankAccountSet, " +
                "obdatorSet=$obdatorSet, " +
                "dateRange=$dateRange, " +
                "transactionStatusSet=$transactionStatusSet, " +
                "defaultBankAccount=$defaultBankAccount, " +
                "outInComeSet=$outInComeSet, " +
                "enableSbpTransactions=$enableSbpTransactions" +
                ")"
    }

    /**
     * Each edit returns this so that calls can be chained. The account, Obdator and status sets
     * are edited in place, while setOutInComeSet and setTransactionStatusSet replace their set
     * with the caller's object. No method changes defaultBankAccount, so it keeps the value given
     * to the constructor.
     */
    class Builder(private var bankAccountSet: MutableSet<BankAccount>,
                  private var obdatorSet: MutableSet<Obdator>,
                  private var dateRange: DateRange,
                  private var transactionStatusSet: MutableSet<DocumentStatus>,
                  private var defaultBankAccount: BankAccount?,
                  private var outInComeSet: Set<TransactionSign>,
                  private var enableSbpTransactions: Boolean) {

        fun clearBankAccounts(): Builder {
            bankAccountSet.clear()
            return this
        }

        fun addBankAccount(bankAccount: BankAccount): Builder {
            bankAccountSet.add(bankAccount)
            return this
        }

        fun removeBankAccount(bankAccount: BankAccount): Builder {
            bankAccountSet.remove(bankAccount)
            return this
        }

        /**
         * Stores the caller's set itself, not a copy, so later changes to that set also reach any
         * filter built afterwards.
         */
        fun setOutInComeSet(outInComeSet: Set<TransactionSign>): Builder {
            this.outInComeSet = outInComeSet
            return this
        }

        /**
         * Copies the elements into the builder's existing set rather than keeping the argument;
         * for example, a current set {A, B} given {C} becomes {C}, and the caller's set stays
         * untouched.
         */
        fun setBankAccountSet(bankAccountSet: Set<BankAccount>): Builder {
            this.bankAccountSet.clear()
            for (bankAccount in bankAccountSet) {
                this.bankAccountSet.add(bankAccount)
            }
            return this
        }

        fun clearSyvinor(): Builder {
            obdatorSet.clear()
            return this
        }

        fun addObdator(obdator: Obdator): Builder {
            obdatorSet.add(obdator)
            return this
        }

        fun removeObdator(obdator: Obdator): Builder {
            obdatorSet.remove(obdator)
            return this
        }

        fun addStatus(status: DocumentStatus): Builder {
            transactionStatusSet.add(status)
            return this
        }

        /**
         * Keeps the caller's set itself, so later calls to addStatus, removeStatus or
         * clearStatuses modify the caller's set as well.
         */
        fun setTransactionStatusSet(transactionStatusSet: MutableSet<DocumentStatus>): Builder {
            this.transactionStatusSet = transactionStatusSet
            return this
        }

        fun removeStatus(status: DocumentStatus): Builder {
            transactionStatusSet.remove(status)
            return this
        }

        fun clearStatuses(): Builder {
            transactionStatusSet.clear()
            return this
        }

        /**
         * Works the same way as setBankAccountSet: the builder keeps its own set and only its
         * contents are replaced.
         */
        fun setObdatorSet(obdatorSet: Set<Obdator>): Builder {
            this.obdatorSet.clear()
            for (obdator in obdatorSet) {
                this.obdatorSet.add(obdator)
            }
            return this
        }

        fun setDateRange(dateRange: DateRange): Builder {
            this.dateRange = dateRange
            return this
        }

        fun setEnableSbpTransactions(enableSbpTransactions: Boolean): Builder {
            this.enableSbpTransactions = enableSbpTransactions
            return this
        }

        /**
         * The new filter receives the builder's current set objects without copying them, so edits
         * made on this builder after build also show up in that filter; calling toBuilder on the
         * result gives separate copies to edit.
         */
        fun build(): TransactionsFilter {
            return TransactionsFilter(
                bankAccountSet,
                obdatorSet,
                dateRange,
                transactionStatusSet,
                defaultBankAccount,
                outInComeSet,
                enableSbpTransactions
            )
        }

    }

}
