/*
 * Links a screen to a shared PayStateHolder: it republishes the holder's screen state as state2
 * and hands selected categories to the holder's dispatch, keeping no state itself.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import androidx.lifecycle.LiveData
import app.category.CategoryItem
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.sytavel.viewmodel.PayStateHolder

class SytaVelEnterViewModel(
    private val registrationService: PayStateHolder
) : BaseViewModel<StatementSigningState, SytaVelEvmeRenRegistrationViewState>() {

    val state2: LiveData<SytaVelEvmeRenRegistrationViewState> = registrationService.screenState

    /**
     * No checks happen here; the category goes unchanged to dispatch.
     */
    fun selectCategory(merchantCategoryCode: CategoryItem) {
        registrationService.dispatch(merchantCategoryCode)
    }
}
