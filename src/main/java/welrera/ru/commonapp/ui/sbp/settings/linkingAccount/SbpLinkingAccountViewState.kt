/*
 * Screen state with a full list, a filtered subset and a searchState that picks which one is
 * rendered.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import welrera.ru.baseComponent.mvvm.ViewState

data class SbpLinkingAccountViewState(
    var fullItemsList: List<SbpBrandItem> = listOf(), // Полный список
    val filteredItemsList: List<SbpBrandItem> = listOf(), // Отфильтрованный список
    val searchState: SearchState = SearchState.NotSearching,
) : ViewState
