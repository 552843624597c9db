/*
 * Contract for the credit line screen; as a LifecycleObserver it can be registered on an Android
 * lifecycle, and observeStates streams view state updates.
 */
package credit.line.ui

import androidx.lifecycle.LifecycleObserver
import app.events.CreditStateListResponse
import io.reactivex.Single
import io.reactivex.Observable

interface CreditLinePresenter : LifecycleObserver {
    fun getTitle(): String
    fun getCreditStateList(): Single<CreditStateListResponse>
    fun invalidate()
    fun select(id: String)

    fun observeStates(): Observable<CreditLineViewState>
}
