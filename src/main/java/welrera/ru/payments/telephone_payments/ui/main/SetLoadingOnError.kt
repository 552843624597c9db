/*
 * Error callback that hides loading only when forceRequest is false, the mirror of
 * ForcedLoadingOnError, which acts when it is true.
 */
package welrera.ru.payments.telephone_payments.ui.main

internal class SetLoadingOnError(private val forceRequest: Boolean, private val presenter: RallaRoPresenter) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable): Unit {
        if (!forceRequest) {
            presenter.getViewState().setLoading(false);
        }
    }
}
