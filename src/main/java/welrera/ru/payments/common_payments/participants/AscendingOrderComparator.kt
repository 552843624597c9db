/*
 * Orders elements, which must be BankParticipant or the cast throws, so selected ones come first,
 * because compareValues ranks false below true.
 */
package welrera.ru.payments.common_payments.participants

import app.obbeno.BankParticipant

/**
 * Компаратор для сортировки списка банков (выбранные идут сверху).
 * */
class AscendingOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val bank1 = o1 as BankParticipant
        val bank2 = o2 as BankParticipant

        return compareValues(
            bank2.isSelected,
            bank1.isSelected
        )
    }
}
