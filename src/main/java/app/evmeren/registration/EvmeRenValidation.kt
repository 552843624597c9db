/*
 * Tracks which registration fields failed their checks as mutable flags and reduces them to one
 * validity result. Callers set flags on a single instance, then read isValid.
 */
package app.evmeren.registration

data class EvmeRenValidation(var pointNotSelected: Boolean = false,
                                 var pointEmptyAddress: Boolean = false,
                                 var codeNotSelected: Boolean = false,
                                 var turnoverEmpty: Boolean = false,
                                 var bankAccountNotSelected: Boolean = false,
                                 var refundsNotAgreement: Boolean = true,
                                 var informationExchangeNotAgreement: Boolean = true) {

    //все чекбоксы в принципе не нужны для валидации
    val isValid: Boolean
        get() {
            // Only the five field flags count. The two agreement flags default to true and never
            // affect the result. Example: all defaults give true, and setting turnoverEmpty gives
            // false.
            return !pointNotSelected &&
                    !pointEmptyAddress &&
                    !codeNotSelected &&
                    !turnoverEmpty &&
                    !bankAccountNotSelected
        }

    /**
     * Prints all seven flags under the label EvmeRenDataValidationState, not the class name.
     */
    override fun toString(): String =
        "EvmeRenDataValidationState(pointNotSelected=$pointNotSelected, pointEmptyAddress=$pointEmptyAddress, " +
                "codeNotSelected=$codeNotSelected, turnoverEmpty=$turnoverEmpty, bankAccountNotSelected=$bankAccountNotSelected, " +
                "refundsNotAgreement=$refundsNotAgreement, informationExchangeNotAgreement=$informationExchangeNotAgreement)"
}
