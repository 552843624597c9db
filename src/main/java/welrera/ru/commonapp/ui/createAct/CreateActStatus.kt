/*
 * A closed set of create-act screen states, where only the error state carries data.
 */
package welrera.ru.commonapp.ui.createAct

sealed class CreateActStatus {

    object IdleStatus : CreateActStatus()

    object ReadyStatus : CreateActStatus()

    object DoneStatus : CreateActStatus()

    data class ErrorLoadingCreateActStatus(
        val errorMessage: String,
    ) : CreateActStatus()
}
