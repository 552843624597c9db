package welrera.ru.payments.telephone_payments.ui.main

import io.reactivex.disposables.Disposable as SubscriptionHandle

internal class ForcedLoadingOnSuccess(private val forceRequest: Boolean, private val presenter: RallaRoPresenter) : Function1<SubscriptionHandle, Unit> {
    fun onSuccess(c: SubscriptionHandle): Unit {
        // Inverse of SetLoadingOnSuccess: the loader is shown only when forceRequest is true.
        if (forceRequest) {
            presenter.getViewState().setLoading(true);
        }
    }

    override fun invoke(c: SubscriptionHandle): Unit {
        return onSuccess(c)
    }
}
