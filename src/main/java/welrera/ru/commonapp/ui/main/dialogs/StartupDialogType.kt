/*
 * Kinds of startup dialog, used to track which were shown or dismissed.
 */
package welrera.ru.commonapp.ui.main.dialogs

enum class StartupDialogType {
    PASSWORD,
    CODEWORD,
    INITIAL_VIRTUAL_CARD,
    IMSI_PERMISSION,
    STORIES
}
