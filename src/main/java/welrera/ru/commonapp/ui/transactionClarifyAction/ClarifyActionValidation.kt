/*
 * Email error flags; defaults mean valid, either flag means invalid.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction

data class ClarifyActionValidation(
        var emptyEmail: Boolean = false,
        var incorrectEmail: Boolean = false
) {

    val isValid: Boolean get() = !(emptyEmail || incorrectEmail)

}
