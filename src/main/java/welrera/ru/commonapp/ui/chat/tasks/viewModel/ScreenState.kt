/*
 * Screen mode: the normal list, or mass transfer selection; TasksViewState defaults to normal.
 */
package welrera.ru.commonapp.ui.chat.tasks.viewModel

enum class ScreenState {
    NormalScreenState,
    SelectedMassTransferScreenState,
}
