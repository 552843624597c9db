/*
 * Contract exposing screen state as LiveData and an RxJava Observable of push states, with load,
 * clear and add or update operations taking AccountData.
 */
package welrera.ru.commonapp.ui.sytavel.viewmodel

import androidx.lifecycle.LiveData

import io.reactivex.Observable

import dto.AccountData

import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelEvmeRenRegistrationViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.TradeAcquiringPushState

interface PayViewModel {

    val screenState: LiveData<SytaVelEvmeRenRegistrationViewState>
    val employees: Observable<TradeAcquiringPushState>

    fun load()
    fun addEmployee(employee: AccountData)
    fun updateEmployee(employee: AccountData)
    fun clear()
}
