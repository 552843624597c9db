/*
 * Dialog kinds, each paired with a fixed string value.
 */
package security

enum class SecurityDialogType(val value: String) {

    MENU_SECURITY("Menu Security"),
    MODAL_DIALOG("Modal Dialog")
}
