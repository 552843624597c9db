package welrera.ru.commonapp.ui.chat.docsStorage.viewModel

import welrera.ru.bl.chat.model.message.ForwardedFile

/**
 * Sealed, so a when over it can cover every case without else.
 */
sealed class NavigationManager() {
    data class SelectTaskToForwardDocument(val file: ForwardedFile) : NavigationManager()

    /** Opens the document filter (categories) screen. */
    object DocumentsCategory : NavigationManager()

    /** Returns to the list of all documents. */
    object AllDocuments : NavigationManager()

    object Close : NavigationManager()

    object Back : NavigationManager()
}
