/*
 * Puts selected BankParticipant elements ahead of unselected ones by passing bank2's flag first,
 * since false sorts below true; other element types fail the cast.
 */
package welrera.ru.payments.common_payments.participants

import app.obbeno.BankParticipant

/**
 * Компаратор для сортировки списка банков (выбранные идут сверху).
 * */
class DescendingOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val bank1 = o1 as BankParticipant
        val bank2 = o2 as BankParticipant

        return compareValues(
            bank2.isSelected,
            bank1.isSelected
        )
    }
}
