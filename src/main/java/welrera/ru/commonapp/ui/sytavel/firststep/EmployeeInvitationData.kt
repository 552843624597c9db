/*
 * Holds one employee's invitation details in mutable properties; only middle name and position may
 * be null.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

data class EmployeeInvitationData(
    var name: String = "",
    var lastName: String = "",
    var middleName: String? = null,
    var employeePosition: String? = null,
    var birthDate: String = "",
    var birthPlace: String = "",
    var phone: String = "",
    var email: String = ""
)
