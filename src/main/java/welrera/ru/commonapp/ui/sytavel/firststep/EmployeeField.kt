/*
 * Enumerates eight employee data fields as constants with no properties.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

enum class EmployeeField {
    LASTNAME,
    NAME,
    SECOND_NAME,
    POSITION,
    BIRTH_DATE,
    BIRTH_PLACE,
    PHONE,
    EMAIL
}
