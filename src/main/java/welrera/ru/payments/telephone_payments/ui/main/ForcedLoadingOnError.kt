/*
 * Error callback that hides the loading indicator only when built with forceRequest true;
 * otherwise an error leaves loading untouched.
 */
package welrera.ru.payments.telephone_payments.ui.main

internal class ForcedLoadingOnError(private val forceRequest: Boolean, private val presenter: RallaRoPresenter) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable): Unit {
        if (forceRequest) {
            presenter.getViewState().setLoading(false);
        }
    }
}
