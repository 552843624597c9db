/*
 * Wraps the view's showError as a (Throwable) -> Unit callback that forwards the throwable
 * unchanged.
 */
package welrera.ru.payments.telephone_payments.ui.main

internal class CommissionErrorRef(private val receiver: RallaRoView) : Function1<Throwable, Unit> {
    fun handleError(e: Throwable): Unit {
        return receiver.showError(
            e
        )
    }

    override fun invoke(e: Throwable): Unit {
        return handleError(e)
    }
}
