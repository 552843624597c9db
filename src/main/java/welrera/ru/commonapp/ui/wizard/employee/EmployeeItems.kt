/*
 * Returns a copy of items with a placeholder "other employee" row, marked unknown, appended.
 */
package welrera.ru.commonapp.ui.wizard.employee

import app.card2.UserForCardRequestDto

internal fun withOtherEmployee(items: Collection<EmployeeItem>) = items.toMutableList().apply {
    add(
        EmployeeItem(
            UserForCardRequestDto(
                "", "", "Другой сотрудник",
                "", false, false, listOf()
            ), true
        )
    )
}
