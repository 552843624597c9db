/*
 * Sealed event type for the frame screen, with Initial its only case.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

sealed class ImageFrameActEvent {
    object Initial : ImageFrameActEvent()
}
