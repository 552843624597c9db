/*
 * Two-value flag telling the fragment whether to show the filtered or the full brand list.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

sealed class SearchState {
    object Searching : SearchState()
    object NotSearching : SearchState()
}
