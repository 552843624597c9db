/*
 * Lists the four selection states used in a mass transfer of tasks.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

enum class MassTransferState {
    NormalMassTransferState,
    SelectedMassTransferState,
    DeselectSelectedMassTransferState,
    NeutralMassTransferState,
}
