package welrera.ru.payments.common_payments.delegates.commission

import io.reactivex.subjects.PublishSubject as b_2

interface CommissionRequestStream {
    fun commissionRequests(): b_2<CommissionRequest>

    /**
     * Callers only push requests. Debouncing and calculation depend on the implementation.
     */
    fun requestCommission(commissionRequest: CommissionRequest) {
        commissionRequests().onNext(commissionRequest)
    }
}
