/*
 * Models the preview screen's states as a sealed set: an error carrying its message, loading,
 * empty and ready.
 */
package welrera.ru.commonapp.ui.createActPreview

sealed class CreateActPreviewStatus {
    data class ErrorLoadingCreateActPreviewStatus(val errorMessage: String) : CreateActPreviewStatus()
    object LoadingStatus : CreateActPreviewStatus()
    object EmptyStatus : CreateActPreviewStatus()
    object ReadyStatus : CreateActPreviewStatus()
}
