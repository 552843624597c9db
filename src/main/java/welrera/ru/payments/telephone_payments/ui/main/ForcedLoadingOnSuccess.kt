/*
 * Callback taking a Disposable that shows the loading indicator only when forceRequest is true,
 * pairing with ForcedLoadingOnError, which hides it on failure.
 */
package welrera.ru.payments.telephone_payments.ui.main

import io.reactivex.disposables.Disposable

internal class ForcedLoadingOnSuccess(private val forceRequest: Boolean, private val presenter: RallaRoPresenter) : Function1<Disposable, Unit> {
    /**
     * The Disposable is ignored; only the forceRequest flag decides the effect.
     */
    fun onSuccess(c: Disposable): Unit {
        if (forceRequest) {
            presenter.getViewState().setLoading(true);
        }
    }

    override fun invoke(c: Disposable): Unit {
        return onSuccess(c)
    }
}
