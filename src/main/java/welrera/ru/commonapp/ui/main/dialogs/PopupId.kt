/*
 * Popup identifiers, each carrying a string value equal to its name.
 */
package welrera.ru.commonapp.ui.main.dialogs

enum class PopupId(val value: String) {
    ImsiDeferredAgreementPopup("ImsiDeferredAgreementPopup"),
}
