/*
 * Kinds of partial card update, read from the first element of a list payload in CardItem.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

enum class CardPayloadType {

    ShowCvcAndPan,
    ShowNotSecretData,
    ShowBlocking
}
