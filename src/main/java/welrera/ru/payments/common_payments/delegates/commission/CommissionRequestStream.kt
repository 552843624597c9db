/*
 * Shared source of commission requests; requestCommission pushes one request to the subject's
 * subscribers.
 */
package welrera.ru.payments.common_payments.delegates.commission

import io.reactivex.subjects.PublishSubject

interface CommissionRequestStream {
    fun commissionRequests(): PublishSubject<CommissionRequest>

    fun requestCommission(commissionRequest: CommissionRequest) {
        commissionRequests().onNext(commissionRequest)
    }
}
