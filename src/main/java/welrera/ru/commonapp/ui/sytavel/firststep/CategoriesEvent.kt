/*
 * One-off screen events: loading began, loading ended, or category download failed with a message
 * to show.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class CategoriesEvent : ViewEvent {
    object LoadingStarted : CategoriesEvent()
    object LoadingFinished : CategoriesEvent()
    data class CategoriesDownloadingFailed(
        val text: String,
    ) : CategoriesEvent()
}
