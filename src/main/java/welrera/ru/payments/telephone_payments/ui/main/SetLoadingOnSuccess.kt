/*
 * Shows the loading indicator when a Disposable arrives, but only for non-forced requests;
 * ForcedLoadingOnSuccess covers forced ones. The Disposable itself is ignored.
 */
package welrera.ru.payments.telephone_payments.ui.main

import io.reactivex.disposables.Disposable

internal class SetLoadingOnSuccess(private val forceRequest: Boolean, private val presenter: RallaRoPresenter) : Function1<Disposable, Unit> {
    fun onSuccess(c: Disposable): Unit {
        if (!forceRequest) {
            presenter.getViewState().setLoading(true);
        }
    }

    override fun invoke(c: Disposable): Unit {
        return onSuccess(c)
    }
}
