/*
 * Callback that receives the type of a startup dialog after dismissal.
 */
package welrera.ru.commonapp.ui.main.dialogs

interface StartupDialogListener {
    fun onDialogDismissed(dialog: StartupDialogType)
}
