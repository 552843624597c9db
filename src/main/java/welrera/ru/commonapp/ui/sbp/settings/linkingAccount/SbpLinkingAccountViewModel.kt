/*
 * Keeps the list of SBP brand subscriptions being linked, lets the user search it by legal name
 * and remove entries, and reports the result through view events. The screen's parameters arrive
 * through assisted injection, and provideFactory wraps the assisted factory so a ViewModelProvider
 * can build the view model. Setup fills the state once, or emits an error effect when there is
 * nothing to show. Searching writes a separate filteredItemsList, while fullItemsList stays the
 * source for filtering, removal and the emitted result.
 */
package welrera.ru.commonapp.ui.sbp.settings.linkingAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import welrera.ru.baseComponent.mvvm.BaseViewModel

class SbpLinkingAccountViewModel @AssistedInject constructor(
    @Assisted private val params: LinkingAccountParams
) : BaseViewModel<LinkingAccountEffect, SbpLinkingAccountViewState>() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: LinkingAccountParams): SbpLinkingAccountViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: SbpLinkingAccountViewModel.AssistedFactory,
            params: LinkingAccountParams
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Whatever modelClass is requested, the instance from the assisted factory is
                // returned through an unchecked cast.
                return assistedFactory.create(params) as T
            }
        }
    }

    init {
        params.subscriptions.let {
            // A null or empty list emits ShowErrorAndExit and sets no state here.
            if (it.isNullOrEmpty()) {
                getViewEvents().value = LinkingAccountEffect.ShowErrorAndExit
            } else {
                getState().value =
                    SbpLinkingAccountViewState(
                        fullItemsList = it.map { sub -> SbpBrandItem(sub) },
                        searchState = SearchState.NotSearching,
                    )
            }
        }
    }

    private fun filterAccounts(text: String) {
        val filteredList = mutableListOf<SbpBrandItem>()
        filteredList.addAll(
            getState().value?.fullItemsList.orEmpty().filter { item ->
                item.brand?.legalName?.contains(text, true) ?: true
            }
        )
        getState().value = getState().value?.copy(filteredItemsList = filteredList, searchState = SearchState.Searching)
    }

    fun emitAccountNumbers() {
        getViewEvents().value =
            LinkingAccountEffect.NavigateBackAndSetSubscriptionsList(getState().value?.fullItemsList?.mapNotNull { it.brand } ?: emptyList())
    }

    fun onSearchTextChanged(text: String) {
        // Empty text only resets searchState and leaves the previous filteredItemsList in place.
        if (text.length >= 1) {
            filterAccounts(text)
        } else {
            getState().value = getState().value?.copy(
                searchState = SearchState.NotSearching
            )
        }
    }

    fun removeAccount(subId: String?) {
        // A null subId is ignored.
        subId?.let { id ->
            val newList = getState().value?.fullItemsList
                ?.filter { id != it.brand?.subscriptionId }
            // Removing the last item, or having no state, navigates back with an empty list
            // instead of updating the state.
            if (newList.isNullOrEmpty()) {
                getViewEvents().value = LinkingAccountEffect.NavigateBackAndSetSubscriptionsList(emptyList())
            } else {
                getState().value?.let { state ->
                    getState().value = state.copy(
                        fullItemsList = newList,
                        filteredItemsList = state.filteredItemsList.orEmpty()
                            .filter { id != it.brand?.subscriptionId }
                            .toMutableList()
                    )
                }
            }
        }
    }
}
