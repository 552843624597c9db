/*
 * Exposes the shared registration screen state as LiveData and accepts category items through
 * dispatch.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import app.category.CategoryItem

import androidx.lifecycle.LiveData

import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState

interface PayStateHolder {
    val screenState: LiveData<SytaVelEvmeRenRegistrationViewState>

    fun dispatch(item: CategoryItem)
}
