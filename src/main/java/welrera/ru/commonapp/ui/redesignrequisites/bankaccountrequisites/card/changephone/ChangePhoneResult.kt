/*
 * Two possible outcomes of a phone change: success or error.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

enum class ChangePhoneResult {
    SUCCESS,
    ERROR
}
