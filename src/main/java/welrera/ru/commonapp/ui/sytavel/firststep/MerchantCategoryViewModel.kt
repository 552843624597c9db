/*
 * Backs the merchant category picker. It requests category groups from the API as soon as it is
 * created, and reports progress and failure as CategoriesEvent values. Filtering runs locally over
 * the categories field, which only setCategories fills, and publishes SytaVelCategoriesViewState
 * through getState(). A chosen item is dispatched to PayStateHolder, whose screenState is exposed
 * as uiState.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import androidx.lifecycle.LiveData
import app.api.EvmeRenApi
import app.category.CategoryGroup
import app.category.CategoryItem
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayStateHolder
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import zenlarex.SytaVelCategoriesViewState
import app.evmeren.registration.CategoriesState

class MerchantCategoryViewModel(
    private val registrationService: PayStateHolder,
    private val sytaVelInteractor: EvmeRenApi
) : BaseViewModel<CategoriesEvent, SytaVelCategoriesViewState>() {

    /**
     * This list is the source for every search; it starts empty, and the API load does not assign
     * it.
     */
    private var categories: List<CategoryGroup> = emptyList()
    val uiState: LiveData<SytaVelEvmeRenRegistrationViewState> = registrationService.screenState

    init {
        loadCategories()
    }

    private fun loadCategories() {
        sytaVelInteractor.getCategories()
            .applySingleSchedulers()
            .doOnSubscribe { sendEvent(CategoriesEvent.LoadingStarted) }
            .subscribe(
                {
                    sendEvent(CategoriesEvent.LoadingFinished)
                    // The new state starts from defaults, with only categories replaced by the
                    // loaded list.
                    getState().value = SytaVelCategoriesViewState().copy(
                        categories = it
                    )
                },
                {
                    sendEvent(CategoriesEvent.LoadingFinished)
                    // A failure with no message is reported with an empty string.
                    sendEvent(CategoriesEvent.CategoriesDownloadingFailed(it.message ?: ""))
                    warnThrowable(it)
                }
            ).attach()
    }

    fun searchCategories(query: String) {
        // A blank query such as "  " restores the full group list under Reset, with no subcategory
        // list.
        if (query.isNullOrBlank()) {
            getState().value = SytaVelCategoriesViewState(
                status = CategoriesState.Reset,
                filteredCategories = categories
            )
            return
        }


        val resultCategory = mutableListOf<CategoryGroup>()
        val resultSubCategory = mutableListOf<CategoryItem>()

        // Groups and items match independently, so an item can match when its group does not.
        // Names match case-insensitively; codes match by substring with case kept. For example,
        // "54" matches code "5411".
        categories
            .forEach { group ->
                if (group.name.contains(query, true)) {
                    resultCategory.add(group)
                }

                group
                    .subCategories
                    .forEach { item ->
                        if (item.name.contains(query, true) || item.code.contains(query)) {
                            resultSubCategory.add(item)
                        }
                    }
            }

        getState().value = SytaVelCategoriesViewState(
            status = CategoriesState.FilteredCategories(query),
            filteredCategories = resultCategory,
            filteredSubCategories = resultSubCategory
        )
    }

    fun selectCategoryCode(merchantCategoryCode: CategoryItem) {
        registrationService.dispatch(merchantCategoryCode)
    }

    fun setCategories(categories: List<CategoryGroup>) {
        // Categories are applied only once
        if (this.categories.isNotEmpty())
            return
        this.categories = categories
        // The first list is published at once with Reset, so the picker shows every group before
        // any search.
        getState().value = SytaVelCategoriesViewState(
            status = CategoriesState.Reset,
            filteredCategories = categories
        )
    }
}
