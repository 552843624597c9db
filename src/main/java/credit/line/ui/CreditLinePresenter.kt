package credit.line.ui

import androidx.lifecycle.LifecycleObserver
import app.events.CreditStateListResponse
import io.reactivex.Single as A_2
import io.reactivex.Observable as r_2

/**
 * Presenter for the credit line; its LifecycleObserver base lets it observe a lifecycle.
 */
interface CreditLinePresenter : LifecycleObserver {
    fun getTitle(): String
    fun getCreditStateList(): A_2<CreditStateListResponse>
    fun invalidate()
    fun select(id: String)

    fun observeStates(): r_2<CreditLineViewState>
}
