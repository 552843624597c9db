/*
 * Error flags for employee invitation data: name, last name, second name, position, birth date and
 * place, phone and email. Every flag defaults to false. A freshly built instance therefore reports
 * isValid as true until some check sets a flag.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

data class InvitationDataValidationState(
    val isNotValidEmployeeName: Boolean = false,
    val isEmptyEmployeeName: Boolean = false,
    val isEmptyEmployeeLastName: Boolean = false,
    val isNotValidEmployeeLastName: Boolean = false,
    val isNotValidEmployeeSecondName: Boolean = false,
    val isNotValidEmployeePosition: Boolean = false,
    val isEmptyEmployeeBirthDate: Boolean = false,
    val isEmptyEmployeeBirthPlace: Boolean = false,
    val isNotValidEmployeeBirthPlace: Boolean = false,
    val isEmptyEmployeePhone: Boolean = false,
    val isNotValidEmployeePhone: Boolean = false,
    val isEmptyEmployeeEmail: Boolean = false,
    val isNotValidEmployeeEmail: Boolean = false,
) {
    /**
     * True only when all thirteen flags are false; one true flag, such as isEmptyEmployeeEmail,
     * makes it false. Second name and position have only format flags, so blank values for them
     * are not flagged here.
     */
    val isValid: Boolean
        get() {
            return !isNotValidEmployeeName &&
                    !isEmptyEmployeeName &&
                    !isEmptyEmployeeLastName &&
                    !isNotValidEmployeeLastName &&
                    !isNotValidEmployeeSecondName &&
                    !isNotValidEmployeePosition &&
                    !isEmptyEmployeeBirthDate &&
                    !isEmptyEmployeeBirthPlace &&
                    !isNotValidEmployeeBirthPlace &&
                    !isEmptyEmployeePhone &&
                    !isNotValidEmployeePhone &&
                    !isEmptyEmployeeEmail &&
                    !isNotValidEmployeeEmail
        }
}
