/*
 * Turns a stream of commission requests into calls to a calculation callback. Requests are
 * debounced by one second. attach must run first: the subject does not replay, so requests pushed
 * before subscribing are lost.
 */
package welrera.ru.payments.common_payments.delegates.commission

import app.subscriptions.SubscriptionOwner
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import welrera.ru.utils.applyObservableSchedulers

class CommissionDelegate : CommissionRequestStream {
    private lateinit var viewStateProvider: () -> CommissionView
    private var subscriptions: SubscriptionOwner? = null
    private lateinit var requestCalculateCommission: (CommissionRequest) -> Unit
    private val commissionRequestsSubject: PublishSubject<CommissionRequest> =
        PublishSubject.create()

    override fun commissionRequests(): PublishSubject<CommissionRequest> {
        return commissionRequestsSubject
    }

    private fun subscribeToRequests() {
        // The subscription is registered with the owner as persistent. If requests come at 0 ms
        // and 600 ms, only the second one reaches the callback, at about 1600 ms.
        subscriptions?.addToPersistent(
            commissionRequests()
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .applyObservableSchedulers()
                .subscribe { request -> requestCalculateCommission.invoke(request) }
        )
    }

    fun attach(
        getViewState: () -> CommissionView,
        subscriptionDelegate: SubscriptionOwner,
        requestCalculateCommission: (CommissionRequest) -> Unit
    ) {
        this.viewStateProvider = getViewState
        this.subscriptions = subscriptionDelegate
        this.requestCalculateCommission = requestCalculateCommission
        // This runs last, so the callback and the owner are set before any request can be
        // delivered.
        subscribeToRequests()
    }
}
