/*
 * Error flags for a form with point name, address, selected code and minimum and maximum turnover.
 * Each flag defaults to false, and isValid is true only when every flag is false, so a default
 * instance counts as valid.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

data class FirstStepValidationState(
    val isNotValidPointName: Boolean = false,
    val isEmptyPointName: Boolean = false,
    val isEmptyPointAddress: Boolean = false,
    val isNotSelectedCode: Boolean = false,
    val isEmptyTurnoverMin: Boolean = false,
    val isEmptyTurnoverMax: Boolean = false,
    val isMinTurnoverBiggerThanMaxTurnover: Boolean = false,
) {
    /**
     * For example, a state where only isMinTurnoverBiggerThanMaxTurnover is true is invalid, even
     * with all fields filled.
     */
    val isValid: Boolean
        get() {
            return !isNotValidPointName &&
                    !isEmptyPointName &&
                    !isEmptyPointAddress &&
                    !isNotSelectedCode &&
                    !isEmptyTurnoverMin &&
                    !isEmptyTurnoverMax &&
                    !isMinTurnoverBiggerThanMaxTurnover
        }
}
