/*
 * Holds the statement selection: bank accounts, obdators, a date range and a repeat type, plus a
 * mutable default account. As a DocumentsProvider it turns that selection into a FilterDTO
 * request. Changes go through Builder: toBuilder copies the sets into it, the setters and removers
 * edit it, and build creates a new StatementFilter from the builder's current state.
 */
package app.statements

import company.Obdator
import app.payment.FilterBy
import app.payment.FilterDTO
import app.payment.FilterDate
import app.sytalio.DocumentsProvider
import documents.status.DocumentStatus
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.DateRange

data class StatementFilter(
    val bankAccountSet: Set<BankAccount> = linkedSetOf(),
    val obdatorSet: Set<Obdator> = linkedSetOf(),
    val dateRange: DateRange = DateRange.presets.defaultRange(),
    val repeatType: RepeatType = RepeatType.Monthly,
    var defaultBankAccount: BankAccount? = null,
) : DocumentsProvider {
    enum class RepeatType {
        Weekly, Monthly, Quarterly, Daily
    }

    /**
     * A new FilterDTO is built on every read. Its dates are copied from dateRange, only Executed
     * and Received statuses are requested, and it always uses a page size of 50.
     */
    override val documents: FilterDTO get() {
        // Только проведенные или принятые документы
        val statuses = arrayListOf(
            DocumentStatus.Executed.value,
            DocumentStatus.Received.value,
        )
        val filterDate = FilterDate(dateRange.dateFrom, dateRange.dateTo)
        // Account ids are deduplicated, while obdator ids are passed exactly as they are.
        val filterBy = FilterBy(
            bankAccounts = bankAccountSet.map { bankAccount -> bankAccount.id }.distinct(),
            syvinor = obdatorSet.map { obdator -> obdator.id },
            status = statuses,
            date = filterDate
        )

        return FilterDTO(bankCode = "Welrera", filterBy = filterBy, pageSize = 50)
    }

    /**
     * The sets are copied into new HashSets, so builder edits never touch this filter, but the
     * linked-set insertion order is not kept.
     */
    fun toBuilder() = Builder(
        HashSet(bankAccountSet),
        HashSet(obdatorSet),
        dateRange,
        repeatType,
        defaultBankAccount
    )

    /** The selected accounts and syvinor, under the names the statement screens read them by. */
    val bankAccounts: Set<BankAccount>
        get() = bankAccountSet
    val syvinor: Set<Obdator>
        get() = obdatorSet

    /**
     * The list holds each account's id, not a display name, in the set's iteration order.
     */
    val bankAccountNames: List<String>
        get() = bankAccountSet.map { bankAccount -> bankAccount.id }
    val obdatorNames: List<String>
        get() = obdatorSet.map { it.id }

    class Builder(
        private var bankAccountSet: MutableSet<BankAccount>,
        private var obdatorSet: MutableSet<Obdator>,
        private var dateRange: DateRange,
        private var repeatType: RepeatType,
        private var defaultBankAccount: BankAccount?,
    ) {
        fun addBankAccount(bankAccount: BankAccount) =
            apply { bankAccountSet.add(bankAccount) }

        fun addObdator(obdator: Obdator) =
            apply { obdatorSet.add(obdator) }

        /**
         * The builder keeps the caller's set itself, not a copy, so later add or remove calls also
         * change the caller's set.
         */
        fun setBankAccounts(bankAccountSet: MutableSet<BankAccount>) =
            apply { this.bankAccountSet = bankAccountSet }

        /**
         * The builder's own sets are handed over without copying, so builder edits made after
         * build are visible in the built filter.
         */
        fun build() = StatementFilter(
            bankAccountSet,
            obdatorSet,
            dateRange,
            repeatType,
            defaultBankAccount
        )

        // Удаляет из набора счета, не являющиеся основными; если не осталось ни одного,
        // добавляет счет по умолчанию
        fun filterAvailableAccounts(): Builder {
            // Removing through the iterator lets the set shrink during the loop without a
            // concurrent-modification failure.
            val iterator = bankAccountSet.iterator()
            while (iterator.hasNext()) {
                if (!iterator.next().isMainAccount()) {
                    iterator.remove()
                }
            }
            // The fallback is added only when the set ended up empty and a default exists, and it
            // is added without checking isMainAccount.
            if (bankAccountSet.isEmpty() && defaultBankAccount != null) {
                bankAccountSet.add(defaultBankAccount!!)
            }
            return this
        }

        fun clearSyvinor() = apply { obdatorSet.clear() }

        fun setSyvinor(obdatorSet: MutableSet<Obdator>) =
            apply { this.obdatorSet = obdatorSet }

        fun setDateRange(dateRange: DateRange) = apply { this.dateRange = dateRange }

        fun removeBankAccount(bankAccount: BankAccount) =
            apply { bankAccountSet.remove(bankAccount) }

        fun removeObdator(obdator: Obdator) =
            apply { obdatorSet.remove(obdator) }

        fun setRepeatType(repeatType: RepeatType) = apply { this.repeatType = repeatType }

    }

    /**
     * This is true only for exactly one account that equals defaultBankAccount, with no obdators
     * and a MONTH range. For example, a single default account with one obdator gives false.
     */
    val isSingleAccountMonthly: Boolean
        get() = bankAccountSet.size == 1 &&
            defaultBankAccount == bankAccountSet.first() &&
            obdatorSet.isEmpty() &&
            dateRange.rangeType == DateRange.RangeType.MONTH
}
